/*
 * Static request helpers, each returning the server's raw reply text for one endpoint. Some only
 * forward to RemoteApi methods under other names. The rest build a fresh package HttpClient from
 * the Context, GET or POST the caller's params to a URL constant of ApiConfig, and let any
 * IOException reach the caller. Nothing is cached or parsed here.
 */
package fm.lvxing.model.api.http;

import android.content.Context;

import fm.lvxing.model.api.ApiConfig;

import java.io.IOException;
import java.util.Map;

/**
 * The request helpers of RemoteApi under the names the handlers call.
 */
public class ServerApi extends RemoteApi {

    /**
     * The geo lookup is done by RemoteApi.resolveGeoLocation; only the name differs.
     */
    public static String convertGeoToLocationAlt(Context context, Map<String, String> params) throws IOException {
        return resolveGeoLocation(context, params);
    }

    /** 兴趣组详情 */
    public static String getCollectionDetail(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.collectionDetail, params);
    }

    /** 关注的标签和地点 */
    public static String listUserWatches(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.haowanWatchList, params);
    }

    /** 广告 */
    public static String listHaowanAds(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.haowanAdList, params);
    }

    /** 版本检查 */
    public static String checkAppUpdate(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.checkUpdate, params);
    }

    /**
     * Voting and unvoting go through RemoteApi with the same params.
     */
    public static String postHaowanVote(Context context, Map<String, String> params) throws IOException {
        return voteHaowan(context, params);
    }

    public static String postHaowanUnvote(Context context, Map<String, String> params) throws IOException {
        return unvoteHaowan(context, params);
    }

    /** 关注标签或地点 */
    public static String watchTagOrPlace(Context context, Map<String, String> params) throws IOException {
        // Watching and unwatching are POSTs, while the list and detail calls above are GETs, each
        // to its own ApiConfig URL.
        return new HttpClient(context).post(ApiConfig.haowanWatch, params);
    }

    public static String unwatchTagOrPlace(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.haowanUnwatch, params);
    }

    public static String fetchUserProfile(Context context, Map<String, String> params) throws IOException {
        return getUserProfile(context, params);
    }
}
