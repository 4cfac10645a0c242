/*
 * Score entry for an add-score request; Gson serializes it nested inside ScoreRequest, with the
 * annotations giving the snake_case keys sent to the server.
 */
package ralsatix.cmpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Класс полей для запроса
 */
public class Score implements Serializable {
    /**
     * Gson uses the SerializedName value as the JSON key, so renaming the Java field does not
     * change what is sent.
     */
    @SerializedName("user_id")
    private String userId;

    /**
     * The count is kept as a string and sent unchanged, so no numeric check happens on the client.
     */
    @SerializedName("score_count")
    private String scoreCount;

    @SerializedName("package_name")
    private String packageName;

    /**
     * No annotation, so it is sent under the key "level".
     */
    private String level;

    /**
     * Конструктор класса
     * @param userId - передается идентификатор пользователя
     * @param scoreCount - переданный count очков пользователя
     * @param packageName - переданное наименование пакета
     * @param level - переданный уровень игры
     */
    public Score(String userId, String scoreCount, String packageName, String level) {
        this.userId = userId;
        this.scoreCount = scoreCount;
        this.packageName = packageName;
        this.level = level;
    }

    /**
     * Геттер для идентификатора пользователя
     * @return String userId - возвращает идентификатор пользователя
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Геттер для count очков пользователя
     * @return String scoreCount - возвращает count очков пользователя
     */
    public String getScoreCount() {
        return scoreCount;
    }

    /**
     * Геттер для наименования пакета
     * @return String packageName - возвращает наименование пакета
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Геттер для уровня игры
     * @return String level - возвращает уровень игры
     */
    public String getLevel() {
        return level;
    }

}
