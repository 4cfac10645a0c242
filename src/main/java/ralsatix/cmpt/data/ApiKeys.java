/*
 * Method names sent as the tag of each request; ObjectRetrieval switches on the same constants to
 * choose how a successful reply is parsed.
 */
package ralsatix.cmpt.data;

/**
 * Класс констант для наименования methodName
 */
public final class ApiKeys {

    /**
     * Константа регистрации пользователя
     */
    public static final String REG_USER = "register_user";

    /**
     * Константа добавления очков
     */
    public static final String ADD_SCORE = "add_score";

    /**
     * Константа получения списка топовых очков
     */
    public static final String GET_TOP = "get_top_list";

    private ApiKeys() {}
}
