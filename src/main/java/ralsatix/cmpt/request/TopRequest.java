/*
 * Holds the date range for a request for the top list of scores: the tag goes to BaseRequest, and
 * Gson writes the two dates under the names date_from and date_to, passing the strings on
 * unchecked.
 */
package ralsatix.cmpt.request;

import com.google.gson.annotations.SerializedName;

/**
 * Класс полей для запроса получения списка топовых очков
 */
public class TopRequest extends BaseRequest {
    @SerializedName("date_from")
    private String dateFrom;

    @SerializedName("date_to")
    private String dateTo;

    /**
     * Конструктор класса
     * @param tag - передается наименование запроса
     * @param dateFrom - передаваемое начало дат
     * @param dateTo - передаваемый конец дат
     */
    public TopRequest(String tag, String dateFrom, String dateTo) {
        super(tag);
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

}
