/*
 * Builds and queues the library's three network calls with Volley. Each public method wraps its
 * data in a request object tagged with an ApiKeys name, turns it into JSON with Gson, and pairs it
 * with an ObjectRetrieval that parses the reply for that tag. getVolleyStringRequest then posts
 * the JSON as the single form field "data" to NetworkData.API_LINK, so all calls share one
 * endpoint and differ only by tag. The queue comes from RequestQueueInstance, which the
 * constructor initialises once with the first Context passed in.
 */
package ralsatix.cmpt.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralsatix.cmpt.data.ApiKeys;
import ralsatix.cmpt.data.NetworkData;
import ralsatix.cmpt.model.Score;
import ralsatix.cmpt.model.TopListItem;
import ralsatix.cmpt.model.User;
import ralsatix.cmpt.request.ScoreRequest;
import ralsatix.cmpt.request.TopRequest;
import ralsatix.cmpt.request.UserRequest;
import ralsatix.cmpt.response.ObjectRetrieval;
import ralsatix.cmpt.response.ObjectRetrievalListener;

/**
 * Класс клиента API
 */

public class ApiClient {
    /**
     * Single shared client, created on the first getInstance call and never reset here.
     */
    private static ApiClient instance;
    private Gson gson;

    /**
     * RequestQueueInstance.init has to run before any getRequestQueue call in the methods below,
     * so it is done once here rather than per request.
     */
    private  ApiClient(Context context){
        RequestQueueInstance.init(context);
        gson = new Gson();
    }

    public static ApiClient getInstance(Context context) {
        // Once the instance exists, later Context arguments are ignored.
        if (instance==null){
            instance =new ApiClient(context);
        }
        return instance;
    }

    /**
     * Метод регистрации пользователя
     *
     * @param user Информация о пользователе
     * @param objectRetrievalListener Коллбэк результата запроса на регистрацию
     */
    public void registerUser(User user, ObjectRetrievalListener<User> objectRetrievalListener) {
        RequestQueue queue = RequestQueueInstance.getRequestQueue();
        UserRequest data = new UserRequest(ApiKeys.REG_USER, user);
        String json = gson.toJson(data);
        // The tag given here is the REG_USER value ObjectRetrieval switches on, so the reply is
        // read from its "user" object.
        ObjectRetrieval<User> objectRetrieval = new ObjectRetrieval<>(objectRetrievalListener, User.class, data.getTag());
        StringRequest regStringRequest = getVolleyStringRequest(Request.Method.POST, json, objectRetrieval);
        queue.add(regStringRequest);
    }

    /**
     * Метод добавления результатов
     *
     * @param score Информация об итоговых очках
     * @param objectRetrievalListener Коллбэк результата добавления очков
     */
    public void addScore(Score score, ObjectRetrievalListener<Integer> objectRetrievalListener) {
        RequestQueue queue = RequestQueueInstance.getRequestQueue();
        ScoreRequest request = new ScoreRequest(ApiKeys.ADD_SCORE, score);
        String json = gson.toJson(request);
        // Integer.class only fixes the type here: for ADD_SCORE ObjectRetrieval takes the value
        // from the "score" key itself.
        ObjectRetrieval<Integer> objectRetrieval = new ObjectRetrieval<>(objectRetrievalListener, Integer.class, request.getTag());
        StringRequest scoreStringRequest = getVolleyStringRequest(Request.Method.POST, json, objectRetrieval);
        queue.add(scoreStringRequest);
    }

    public void getTopList(String dateFrom, String dateTo, ObjectRetrievalListener<TopListItem[]> objectRetrievalListener) {
        RequestQueue queue = RequestQueueInstance.getRequestQueue();
        // The reply for this tag is read from its "list" array.
        TopRequest request = new TopRequest(ApiKeys.GET_TOP, dateFrom, dateTo);
        String json = gson.toJson(request);
        ObjectRetrieval<TopListItem[]> objectRetrieval = new ObjectRetrieval<>(objectRetrievalListener, TopListItem[].class, request.getTag());
        StringRequest topStringRequest = getVolleyStringRequest(Request.Method.POST, json, objectRetrieval);
        queue.add(topStringRequest);
    }

    /**
     * Конфигуратор запроса volley
     *
     * @param method Метод отправки
     * @param body Тело запроса
     * @param objectRetrieval Коллбэк ответа на запрос
     *
     * @return Сконфигурированная сущность запроса stringRequest
     */
    private <T> StringRequest getVolleyStringRequest(int method, final String body, ObjectRetrieval<T> objectRetrieval) {
        final String url = NetworkData.API_LINK;
        // The same ObjectRetrieval is both success and error listener, so server replies and
        // Volley failures reach the caller's listener through one object.
        StringRequest myStringReq = new StringRequest(method, url, objectRetrieval, objectRetrieval) {
            public String getBodyContentType() {
                return NetworkData.CONTENT_TYPE;
            }

            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", NetworkData.CONTENT_TYPE);
                return headers;
            }

            // Volley form-encodes these params as the body, so the server receives the whole
            // request JSON, carrying tag and info, URL-encoded under the key data.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("data", body);
                return params;
            }
        };

        // Each attempt starts with a 15000 ms timeout and up to 3 retries follow; with the default
        // multiplier of 1 the timeout doubles each time, 15000, 30000, 60000, 120000 ms, before
        // onErrorResponse fires.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        myStringReq.setRetryPolicy(retryPolicy);
        return myStringReq;
    }

}
