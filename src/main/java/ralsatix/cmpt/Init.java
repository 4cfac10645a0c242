/*
 * Public entry point of the library: each method packs its arguments into a model object, or
 * passes the date range straight on, and hands it to the shared ApiClient. ApiClient sends the
 * request asynchronously and reports back through the given listener. Init keeps no state besides
 * its lazily created single instance. Every call takes a Context so that ApiClient can be built on
 * first use.
 */
package ralsatix.cmpt;

import android.content.Context;

import ralsatix.cmpt.model.Score;
import ralsatix.cmpt.model.TopListItem;
import ralsatix.cmpt.model.User;
import ralsatix.cmpt.network.ApiClient;
import ralsatix.cmpt.response.ObjectRetrievalListener;

/**
 * Инициализатор библиотеки
 */

public class Init {
    private static Init instance;

    private Init(){

    }

    public static Init getInstance() {
        if (null == instance) {
            instance = new Init();
        }
        return instance;
    }

    /**
     * Регистрация пользователя
     * @param name - передается имя
     * @param phone - передается телефон
     * @param email - передается e-mail
     * @param userId - передается идентификатор пользователя
     * @param packageName  - передается наименование пакета приложения
     * @param context  - передается контекст Android
     * @param objectRetrievalListener  - коллбек результата
     */
    public void registerUser(String name, String phone, String email, String userId, String packageName, Context context, ObjectRetrievalListener<User> objectRetrievalListener) {
        // The Context only matters on the first ApiClient call anywhere in the library; later
        // calls reuse the client built then.
        ApiClient.getInstance(context).registerUser(new User(name, phone, email, userId, packageName), objectRetrievalListener);
    }

    /**
     * Добавление результата
     * @param userId - передается идентификатор пользователя
     * @param score - переданный count очков пользователя
     * @param packageName - переданное наименование пакета
     * @param level - переданный уровень игры
     * @param context - передается контекст Android
     * @param objectRetrievalListener - коллбек результата
     */
    public void addScore(String userId, String score, String packageName, String level, Context context, ObjectRetrievalListener<Integer> objectRetrievalListener) {
        // score and level travel as strings unchanged; the listener receives the integer the
        // server returns under "score".
        ApiClient.getInstance(context).addScore(new Score(userId, score, packageName, level), objectRetrievalListener);
    }

    /**
     * Получение списка топовых очков
     * @param dateFrom - передаваемое начало дат
     * @param dateTo - передаваемый конец дат
     * @param context - передается контекст Android
     * @param objectRetrievalListener - коллбек результата
     */
    public void getTopList(String dateFrom, String dateTo, Context context, ObjectRetrievalListener<TopListItem[]> objectRetrievalListener) {
        // Dates go to the server as given, with no parsing here; results arrive as a TopListItem
        // array.
        ApiClient.getInstance(context).getTopList(dateFrom, dateTo, objectRetrievalListener);
    }
}
