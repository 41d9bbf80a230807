/*
 * Static wrappers, one per server action, that return the raw response body for a handler to
 * parse; none of them parses, retries or checks the body. Each either forwards to a helper
 * inherited from RemoteApi or makes a new HttpClient for that single call, so no connection state
 * is shared between calls. Each picks get or post against one ApiConfig value, and IOException is
 * declared and left to the caller, which the shown handlers turn into NetworkException.
 */
package fm.lvxing.model.api.http;

import android.content.Context;

import fm.lvxing.model.api.ApiConfig;

import java.io.IOException;
import java.util.Map;

/**
 * The request helpers of RemoteApi under the names the handlers call.
 */
public class HttpApi extends RemoteApi {

    /**
     * Posts to groupAdd; editGroup below is the same call against groupEdit, so the two differ
     * only in the ApiConfig value.
     */
    public static String addGroup(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.groupAdd, params);
    }

    public static String editGroup(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.groupEdit, params);
    }

    /**
     * The question and answer create and edit helpers are four posts that differ only in the
     * ApiConfig value.
     */
    public static String addQuestion(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.questionAdd, params);
    }

    public static String editQuestion(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.questionEdit, params);
    }

    public static String createAnswer(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.answerAdd, params);
    }

    public static String editAnswer(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.answerEdit, params);
    }

    /**
     * Posts to groupTopicDelete, while topic add and edit are in ApiRequests.
     */
    public static String deleteTopic(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.groupTopicDelete, params);
    }

    /**
     * Forwards unchanged to the inherited updateUserProfile, so endpoint, behaviour and errors
     * come from RemoteApi.
     */
    public static String submitUserProfile(Context context, Map<String, String> params) throws IOException {
        return updateUserProfile(context, params);
    }

    /**
     * Takes no params and passes null as the map to HttpClient.get.
     */
    public static String getGroupIcon(Context context) throws IOException {
        return new HttpClient(context).get(ApiConfig.groupIcons, null);
    }

    public static String getLocationTitles(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.locationSearch, params);
    }

    public static String getRecommendStatistics(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.questionDashboard, params);
    }

    /**
     * Forwards to listUserBeenCities; listTogoCities below does the same with listUserToGoCities.
     */
    public static String listBeenCities(Context context, Map<String, String> params) throws IOException {
        return listUserBeenCities(context, params);
    }

    public static String listTogoCities(Context context, Map<String, String> params) throws IOException {
        return listUserToGoCities(context, params);
    }

    /**
     * Forwards to the inherited listComments, unlike requestHaowanComments, which calls get on
     * haowanComments itself.
     */
    public static String listHaowanComments(Context context, Map<String, String> params) throws IOException {
        return listComments(context, params);
    }

    public static String addTopicComment(Context context, Map<String, String> params) throws IOException {
        return addComment(context, params);
    }

    public static String listNearby(Context context, Map<String, String> params) throws IOException {
        return listNearbyLocationsV4(context, params);
    }

    public static String logout(Context context, Map<String, String> params) throws IOException {
        return signOut(context, params);
    }

    /**
     * Forwards to an inherited helper, while requestHaowanComments below builds its own get.
     */
    public static String requestHaowan(Context context, Map<String, String> params) throws IOException {
        return getHaowanDetail(context, params);
    }

    public static String requestHaowanComments(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.haowanComments, params);
    }

    /**
     * Adding and deleting a haowan comment are both posts, to haowanCommentAdd and
     * haowanCommentDelete.
     */
    public static String postHaowanComment(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.haowanCommentAdd, params);
    }

    public static String deleteHaowanComment(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.haowanCommentDelete, params);
    }

    /**
     * Posts the params map as given; no geo values are added or checked here.
     */
    public static String updateUserGeo(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.geoUpdate, params);
    }

    /**
     * Posts to collectionWatch; unwatchCollection below mirrors it with collectionUnwatch.
     */
    public static String watchCollection(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.collectionWatch, params);
    }

    /**
     * UnwatchRequest calls this on the subscribing thread; an empty body or an IOException from
     * here becomes a NetworkException there, and a non-zero ret becomes a ServerException.
     */
    public static String unwatchCollection(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.collectionUnwatch, params);
    }

    /**
     * Agree and unagree for a group topic are separate posts to two ApiConfig values, not one call
     * with a flag.
     */
    public static String agreeGroupTopic(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.groupTopicAgree, params);
    }

    public static String unagreeGroupTopic(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.groupTopicUnagree, params);
    }

    public static String listRecommendedApps(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.appRecommend, params);
    }

    /**
     * Reads the loczone for the geo params with a get; reportLoczoneChange below posts to a
     * different ApiConfig value.
     */
    public static String requestLoczone(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.loczoneByGeo, params);
    }

    public static String reportLoczoneChange(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.xingePushLoczone, params);
    }

    /**
     * Forwards to the inherited postLocalDaren unchanged.
     */
    public static String setLocalDaren(Context context, Map<String, String> params) throws IOException {
        return postLocalDaren(context, params);
    }

    public static String addEntryComment(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).post(ApiConfig.commentAdd, params);
    }

    public static String getEntryDetail(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.entryDetail, params);
    }

    /**
     * digEntry and deleteEntryComment both use get rather than post.
     */
    public static String digEntry(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.entryDig, params);
    }

    public static String deleteEntryComment(Context context, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(ApiConfig.commentDelete, params);
    }

    /**
     * Like getGroupIcon, takes no params and passes null to get; the token body is returned
     * unparsed.
     */
    public static String fetchCommentToken(Context context) throws IOException {
        return new HttpClient(context).get(ApiConfig.commentTokenUrl, null);
    }
}
