/*
 * Turns a Volley string reply into a typed result for an ObjectRetrievalListener. A reply is a
 * JSON object whose success field must equal 1; the stored functionName, an ApiKeys tag, then
 * picks which key holds the payload. Any other success value is passed on with the reply's
 * message. Parse failures and Volley errors become Error objects with codes -1 and -2.
 */
package ralsatix.cmpt.response;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ralsatix.cmpt.data.ApiKeys;
import ralsatix.cmpt.model.TopListItem;

/**
 * Объектизированный ответ
 */

public class ObjectRetrieval<T> implements Response.Listener<String>, Response.ErrorListener {

    private final String TAG = "ObjectRetrieval";

    private ObjectRetrievalListener<T> objectRetrievalListener;
    private Class<T> tClass;
    /**
     * An unknown tag falls to the default branch, which parses the whole reply as tClass.
     */
    private String functionName;

    public ObjectRetrieval(ObjectRetrievalListener<T> objectRetrievalListener, Class<T> tClass, String functionName) {
        this.tClass = tClass;
        this.objectRetrievalListener = objectRetrievalListener;
        this.functionName = functionName;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonResponse = new JSONObject(response);
            Gson gson = new Gson();

            // getInt throws if success is missing or not numeric, which lands in the catch with
            // code -1.
            if (jsonResponse.getInt("success") == 1) {
                switch (functionName) {
                    case ApiKeys.REG_USER: {
                        JSONObject object = jsonResponse.getJSONObject("user");
                        objectRetrievalListener.receivedObject(gson.fromJson(object.toString(), tClass));
                        break;
                    }
                    case ApiKeys.ADD_SCORE: {
                        Integer score = jsonResponse.getInt("score");
                        // The cast is unchecked, so this branch only fits an ObjectRetrieval
                        // created with T as Integer, as ApiClient.addScore does.
                        objectRetrievalListener.receivedObject((T) score);
                        break;
                    }
                    case ApiKeys.GET_TOP: {
                        JSONArray array = jsonResponse.getJSONArray("list");
                        ArrayList<TopListItem> items = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            if (array.get(i) != null) {
                                items.add(gson.fromJson(array.getJSONObject(i).toString(), TopListItem.class));
                            }
                        }
                        // An empty list gives a zero-length array rather than null.
                        TopListItem[] itemsArray = items.toArray(new TopListItem[items.size()]);
                        objectRetrievalListener.receivedObject((T) itemsArray);
                        break;
                    }
                    default:
                        objectRetrievalListener.receivedObject(new Gson().fromJson(response, tClass));
                        break;
                }
            } else {
                // Any success value other than 1, for example 0, is passed as the error code with
                // the server's message; a missing message throws and becomes code -1 instead.
                objectRetrievalListener.err(new Error(jsonResponse.getInt("success"),jsonResponse.getString("message")));
            }
        } catch (Exception e) {
            // Also reached if the listener's receivedObject throws, so the listener can get err
            // after its success callback has started.
            objectRetrievalListener.err(new Error(-1, e.getMessage()));
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley-level failures, such as timeouts after all retries, HTTP errors or no connection,
        // use code -2.
        objectRetrievalListener.err(new Error(-2, error.getMessage()));
    }
}
