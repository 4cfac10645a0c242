/*
 * Keeps one process-wide Volley request queue: init builds it from an Android context and
 * getRequestQueue hands back that same queue, so init has to run first, since before that the
 * getter returns null, and a second init call replaces the queue.
 */
package ralsatix.cmpt.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Класс единственной очереди запросов volley
 */
public final class RequestQueueInstance {
    private static RequestQueue requestQueue;

    private RequestQueueInstance() {}

    /**
     * Создание очереди запросов
     * @param context - передается контекст Android
     */
    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Геттер для очереди запросов
     * @return RequestQueue requestQueue - возвращает очередь запросов
     */
    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
