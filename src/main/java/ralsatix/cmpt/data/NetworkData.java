/*
 * Connection constants shared by every request: the endpoint can be replaced through the
 * cmpt.api.link system property, read once when the class loads, and all bodies are form-encoded.
 */
package ralsatix.cmpt.data;

/**
 * Класс констант для подключения
 */
public final class NetworkData {
    /**
     * Константа ссылки API (системное свойство cmpt.api.link, по умолчанию адрес сервера)
     */
    public static final String API_LINK = System.getProperty("cmpt.api.link", "http://203.0.113.10/cmpt/public/ApiForApp");
    /**
     * Константа типа содержимого для отправки
     */
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    private NetworkData() {}
}
