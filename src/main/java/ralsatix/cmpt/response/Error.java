/*
 * Holds a numeric code and a message for a failed request, fixed at construction since there are
 * no setters; InitTest expects code 0 for a server refusal and -2 when no server answers.
 */
package ralsatix.cmpt.response;

/**
 * Класс ошибки запроса
 */
public class Error {
    private int code;
    private String message;

    /**
     * Конструктор класса
     * @param code - переданный код ошибки
     * @param message - переданное сообщение об ошибке
     */
    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Геттер для кода ошибки
     * @return int code - возвращает код ошибки
     */
    public int getCode() {
        return code;
    }

    /**
     * Геттер для сообщения об ошибке
     * @return String message - возвращает сообщение об ошибке
     */
    public String getMessage() {
        return message;
    }

}
