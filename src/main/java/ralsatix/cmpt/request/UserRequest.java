/*
 * Request body for registration: Gson serializes the inherited tag together with the User.
 */
package ralsatix.cmpt.request;

import ralsatix.cmpt.model.User;

/**
 * Класс полей для запроса добавления пользователя
 */
public class UserRequest extends BaseRequest {
    /**
     * Serialized as the nested info object, using User's own annotated key names.
     */
    private User info;

    /**
     * Конструктор класса
     * @param tag - передается наименование запроса
     * @param info - передается информация о пользователе
     */
    public UserRequest(String tag, User info) {
        super(tag);
        this.info = info;
    }

    /**
     * Геттер для информации о пользователе
     * @return User info - возвращает информацию о пользователе
     */
    public User getInfo() {
        return info;
    }

}
