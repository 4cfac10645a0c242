/*
 * One row of the top list; ObjectRetrieval builds each from an element of the reply's "list" array
 * with Gson, which matches JSON keys to the annotated field names.
 */
package ralsatix.cmpt.model;

import com.google.gson.annotations.SerializedName;

/**
 * Класс полей для ответа получения списка топовых очков
 */
public class TopListItem {
    /**
     * Gson sets these fields directly from the JSON rather than through the constructor; a key
     * absent from the reply leaves its field null.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("package_name")
    private String packageName;

    /**
     * score_count stays a string, so ordering or comparing scores numerically is left to the
     * caller.
     */
    @SerializedName("score_count")
    private String scoreCount;
    /**
     * No annotation: read from the key "level".
     */
    private String level;

    /**
     * Конструктор класса
     * @param userId - переданный идентификатор пользователя
     * @param packageName - переданное наименование пакета
     * @param scoreCount - переданный count очков пользователя
     * @param level - переданный уровень игры
     */
    public TopListItem(String userId, String packageName, String scoreCount, String level) {
        this.userId = userId;
        this.packageName = packageName;
        this.scoreCount = scoreCount;
        this.level = level;
    }

    /**
     * Геттер для идентификатор пользователя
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

    /**
     * Геттер для count очков
     * @return String scoreCount - возвращает count очков
     */
    public String getScoreCount() {
        return scoreCount;
    }

    /**
     * Геттер для уровня игры
     * @return String level - возвращает уровень игры
     */
    public String getLevel() {
        return level;
    }

}
