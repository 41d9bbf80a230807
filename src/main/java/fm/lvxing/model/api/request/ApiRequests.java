/*
 * Two static aliases that forward the caller's Context and params to RemoteApi.listAnswers and
 * RemoteApi.listUserToGo, returning their reply text and passing on any IOException.
 */
package fm.lvxing.model.api.request;

import android.content.Context;

import fm.lvxing.model.api.http.RemoteApi;

import java.io.IOException;
import java.util.Map;

/**
 * The request helpers of RemoteApi under the names the handlers call.
 */
public class ApiRequests extends RemoteApi {

    public static String listQuestionAnswers(Context context, Map<String, String> params) throws IOException {
        return listAnswers(context, params);
    }

    public static String listUserTogo(Context context, Map<String, String> params) throws IOException {
        return listUserToGo(context, params);
    }
}
