/*
 * Callbacks a library call ends in: the parsed value on success, otherwise an Error with code and
 * message.
 */
package ralsatix.cmpt.response;

/**
 * Интерфейс ответа, если без ошибок тогда вернется объект, если с ошибкой то вернется Error содержащий сообщение об ошибке
 */

public interface ObjectRetrievalListener<T> {
    void receivedObject(T value);
    void err(Error error);
}
