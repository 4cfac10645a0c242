/*
 * Request body for adding a score: Gson serializes the inherited tag together with the Score.
 */
package ralsatix.cmpt.request;

import ralsatix.cmpt.model.Score;

/**
 * Класс полей для запроса добавления очков
 */
public class ScoreRequest extends BaseRequest {
    /**
     * Serialized as the nested info object, using Score's own annotated key names.
     */
    private Score info;

    /**
     * Конструктор класса
     * @param tag - передается наименование запроса
     * @param info - передается информация об очках
     */
    public ScoreRequest(String tag, Score info) {
        super(tag);
        this.info = info;
    }

    /**
     * Геттер для информации об очках
     * @return Score info - возвращает информацию об очках
     */
    public Score getInfo() {
        return info;
    }

}
