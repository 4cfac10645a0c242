/*
 * Carries the method tag that Gson serializes into each request body and that ObjectRetrieval
 * later switches on.
 */
package ralsatix.cmpt.request;

/**
 * Базовый класс полей для запросов
 */

public class BaseRequest {
    private String tag;

    BaseRequest(String tag){
        this.tag = tag;
    }

    /**
     * Геттер для наименования запроса
     * @return String tag - возвращает наименование запроса
     */
    public String getTag() {
        return tag;
    }
}
