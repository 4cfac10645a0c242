/*
 * User record sent in a registration request and also the type handed back from it. ApiClient
 * wraps it in UserRequest for sending, and ObjectRetrieval turns the reply's "user" object back
 * into a User.
 */
package ralsatix.cmpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Класс полей для ответа регистрации пользователя
 */
public class User implements Serializable {
    /**
     * Unannotated fields use their own names as JSON keys; any of them missing from the reply
     * stays null in the parsed User.
     */
    private String name;
    private String phone;
    private String email;

    /**
     * The caller supplies userId at registration; the returned User carries whatever the server
     * sends under user_id.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("package_name")
    private String packageName;

    /**
     * Конструктор класса
     * @param name - переданное имя
     * @param phone - переданный телефон
     * @param email - переданный e-mail
     * @param userId - переданный идентификатор пользователя
     * @param packageName - переданное наименование пакета
     */
    public User(String name, String phone, String email, String userId, String packageName) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.userId = userId;
        this.packageName = packageName;
    }

    /**
     * Геттер для имени
     * @return String name - возвращает имя
     */
    public String getName() {
        return name;
    }

    /**
     * Геттер для телефона
     * @return String phone - возвращает телефон
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Геттер для e-mail
     * @return String email - возвращает e-mail
     */
    public String getEmail() {
        return email;
    }

    /**
     * Геттер для идентификатора пользователя
     * @return String userId - возвращает идентификатор пользователя
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Геттер для наименования пакета
     * @return String packageName - возвращает наименование пакета
     */
    public String getPackageName() {
        return packageName;
    }

}
