/*
 * Static wrappers that each make one request and return the response body as a String, with
 * IOException left for the caller. Two forward to helpers inherited from RemoteApi; the rest
 * create a new HttpClient for the call and post or get against one ApiConfig value.
 */
package fm.lvxing.model.api.http;

import android.content.Context;

import fm.lvxing.model.api.ApiConfig;

import java.io.IOException;
import java.util.Map;

/**
 * The request helpers of RemoteApi under the names the handlers call.
 */
public class ApiRequests extends RemoteApi {

    public static String collectLocationData(Context context, Map<String, String> params) throws IOException {
        return submitLocationDataCollection(context, params);
    }

    public static String searchLocations(Context context, Map<String, String> params) throws IOException {
        return searchHaowanLocations(context, params);
    }

    public static String addGroupTopic(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.groupTopicAdd, params);
    }

    public static String editGroupTopic(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.groupTopicEdit, params);
    }

    /**
     * Uses get, not post, with the groupTopicDetail value.
     */
    public static String requestTip(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.groupTopicDetail, params);
    }
}
