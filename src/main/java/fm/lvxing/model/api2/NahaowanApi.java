/*
 * Static request helpers returning the server's raw reply text. Following and unfollowing forward
 * to RemoteApi. The listing and upload-token calls create a new HttpClient of this package from
 * the Context and GET the caller's params to an ApiConfig URL, leaving any IOException to the
 * caller.
 */
package fm.lvxing.model.api2;

import android.content.Context;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api.http.RemoteApi;

import java.io.IOException;
import java.util.Map;

/**
 * The request helpers of RemoteApi under the names the handlers call.
 */
public class NahaowanApi extends RemoteApi {

    public static String postFollow(Context context, Map<String, String> params) throws IOException {
        return followUser(context, params);
    }

    public static String postUnfollow(Context context, Map<String, String> params) throws IOException {
        return unfollowUser(context, params);
    }

    public static String listHaowans(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.haowanList, params);
    }

    public static String listInterestGroups(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.collectionList, params);
    }

    /**
     * The upload token is fetched with a plain GET, like the lists.
     */
    public static String requestUploadToken(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.uploadToken, params);
    }
}
