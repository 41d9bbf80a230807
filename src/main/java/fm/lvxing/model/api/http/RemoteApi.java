/*
 * Wraps each server endpoint in its own static method. Each method builds a new HttpClient from
 * the given Context, sends a GET or POST with the caller's parameter map, and returns the string
 * HttpClient gives back unchanged. No state is shared between calls: nothing is cached and each
 * call gets its own client, so the methods can be called in any order. Endpoints come either from
 * ApiConfig constants or from literal paths written in place, with version segments from v1 to v4.
 * Parsing the returned string and handling IOException are left to callers.
 */
package fm.lvxing.model.api.http;

import android.content.Context;

import fm.lvxing.model.api.ApiConfig;

import java.io.IOException;
import java.util.Map;

/**
 * Has no fields and every method is static and independent, so adding an endpoint means adding one
 * more method of the same shape.
 */
public class RemoteApi {
	
	/**
	 * [GET] 开关推送类型的接口
	 */
	public static String updateNotificationSetting(Context context,Map<String, String> params) throws IOException{
        // Uses a literal v4 path rather than an ApiConfig constant, so a host change means editing
        // this string as well as ApiConfig.
        HttpClient httpClient = new HttpClient(context);
        return httpClient.get("http://app.example/api/v4/user/notification/setting", params);
    }
    /**
     * [Get] 获取城市列表
     */
    public static String listCities(Context context) throws IOException {

        HttpClient httpClient = new HttpClient(context);
        // Passes null as the parameter map. The same null form is used by every no-argument GET
        // here: getCurrentUser, getUploadToken, listAllStickers, listPoses and listSquare.
        return httpClient.get("http://app.example/api/v3/city/list", null);
    }

    /**
     * Sends the map with GET to the geo-to-location path. resolveGeoLocation requests the same
     * literal path, so a path change has to be made in both.
     */
    public static String convertGeoToLocation(Context context, Map<String, String> params) throws IOException{
        HttpClient httpClient = new HttpClient(context);
        return httpClient.get("http://app.example/api/v3/geo2location", params);
    }

    /**
     * Takes the source from the "url" key and the destination from the "savePath" key. A missing
     * key hands null to HttpClient.download, since Map.get returns null for absent keys.
     */
    public static String downloadFile(Context context,Map<String, String> params) throws Exception {
    	// A null map is rejected up front with a bare Exception carrying no message, so callers
    	// must catch Exception and not only IOException.
    	if(params == null){
    		throw new Exception();
    	}
        HttpClient httpClient = new HttpClient(context);
        return httpClient.download(params.get("url"), params.get("savePath"));
    } 
    
    /**
     * Reads four keys, "url", "filePath", "token" and "contentType", and passes them to
     * HttpClient.upload in that order. The order must match upload's parameters, and any absent
     * key arrives as null.
     */
    public static String uploadFile(Context context,Map<String, String> params) throws Exception {
    	// Same guard as downloadFile: a null map throws a message-less Exception before any client
    	// is built.
    	if(params == null){
    		throw new Exception();
    	}
        HttpClient httpClient = new HttpClient(context);
        return httpClient.upload(
        		params.get("url"), 
        		params.get("filePath"),
        		params.get("token"),
        		params.get("contentType"));
    } 
    
    /**
     * Posts the single "str" value as a JSON body through postJson and ignores every other key.
     * There is no null check here, so a null map fails with NullPointerException at params.get.
     */
    public static String uploadStringPayload(Context context,Map<String, String> params) throws Exception {
        HttpClient httpClient = new HttpClient(context);
        return httpClient.postJson(ApiConfig.STRING_PAYLOAD_URL, params.get("str"));
    } 
    
    
    

    /**
     * Settings changes go out with post, while getUserSettings reads through get on the separate
     * USER_SETTINGS_URL constant.
     */
    public static String updateUserSettings(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.USER_SETTINGS_UPDATE_URL, params);
	}

	/**
	 * The map is forwarded whole, so whatever keys the server expects must already be in it.
	 */
	public static String getUserSettings(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_SETTINGS_URL, params);
	}

	/**
	 * Reads a profile with GET, and updateUserProfile is the matching POST. The two use distinct
	 * ApiConfig constants, so changing one endpoint leaves the other untouched.
	 */
	public static String getUserProfile(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_PROFILE_URL, params);
	}

	/**
	 * The user list calls from here through listUserNotifications all use GET and differ only in
	 * the ApiConfig constant they pass.
	 */
	public static String listUserHaowans(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_HAOWANS_URL, params);
	}

	public static String listUserVotes(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_VOTES_URL, params);
	}

	public static String listUserCollections(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_COLLECTIONS_URL, params);
	}

	public static String listUserMessages(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_MESSAGES_URL, params);
	}

	public static String listUserNotifications(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_NOTIFICATIONS_URL, params);
	}

	/**
	 * Profile edits are POSTed. The caller's map is the whole form, and nothing here adds or
	 * removes fields.
	 */
	public static String updateUserProfile(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.USER_PROFILE_UPDATE_URL, params);
	}

	/**
	 * Like the other list calls, the result comes back as the raw string, with no check for an
	 * error reply.
	 */
	public static String listUserTimeline(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_TIMELINE_URL, params);
	}

	/**
	 * Uses post with the plain string map rather than the file-path upload route used by
	 * uploadFile.
	 */
	public static String updateUserAvatar(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.USER_AVATAR_UPDATE_URL, params);
	}

	/**
	 * Follow, unfollow and block are three separate POST calls of the same shape, each sending the
	 * map unchanged to its own ApiConfig constant.
	 */
	public static String followUser(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.FOLLOW_URL, params);
	}

	public static String unfollowUser(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.UNFOLLOW_URL, params);
	}

	public static String blockUser(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.BLOCK_URL, params);
	}

	/**
	 * Sign-in and sign-out are both POSTs that take the caller's map. Neither method reads or
	 * writes any local session state.
	 */
	public static String signIn(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.SIGN_IN_URL, params);
	}

	public static String signOut(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.SIGN_OUT_URL, params);
	}

	/**
	 * Has no map argument, so callers cannot narrow this request; it always sends null.
	 */
	public static String getCurrentUser(Context context)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.CURRENT_USER_URL, null);
	}

	/**
	 * Vote and unvote are separate POSTs to two ApiConfig constants rather than one toggle, so
	 * callers choose which to send from their own state.
	 */
	public static String voteHaowan(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.HAOWAN_VOTE_URL, params);
	}

	/**
	 * Adding goes out as a POST whose whole payload is the string map; no file is handled here.
	 */
	public static String addHaowan(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.HAOWAN_ADD_URL, params);
	}

	/**
	 * Detail lookup uses GET with the caller's map forwarded unchanged.
	 */
	public static String getHaowanDetail(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.HAOWAN_DETAIL_URL, params);
	}

	public static String unvoteHaowan(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.HAOWAN_UNVOTE_URL, params);
	}

	/**
	 * Delete and report are POSTs to their own constants. Nothing here asks for confirmation or
	 * inspects the response.
	 */
	public static String deleteHaowan(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.HAOWAN_DELETE_URL, params);
	}

	public static String reportHaowan(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.HAOWAN_REPORT_URL, params);
	}

	/**
	 * Comment add and delete are POSTs, and listComments reads comments back with GET.
	 */
	public static String addComment(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.COMMENT_ADD_URL, params);
	}

	/**
	 * Fetches with GET and null parameters. uploadFile never calls this, so any token it needs
	 * must be fetched and put in its map by the caller.
	 */
	public static String getUploadToken(Context context)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.UPLOAD_TOKEN_URL, null);
	}

	public static String deleteComment(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.COMMENT_DELETE_URL, params);
	}

	public static String listComments(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.COMMENTS_URL, params);
	}

	/**
	 * Tag and location listings both use GET with ApiConfig constants.
	 */
	public static String listTagHaowans(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.TAG_HAOWANS_URL, params);
	}

	public static String listLocationHaowans(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.LOCATION_HAOWANS_URL, params);
	}

	/**
	 * Feedback is a POST carrying the caller's map as the full form.
	 */
	public static String sendFeedback(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.FEEDBACK_URL, params);
	}

	/**
	 * Kept apart from getUserProfile: it uses a different ApiConfig constant, though both send GET
	 * with a forwarded map.
	 */
	public static String getUserInfo(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.USER_INFO_URL, params);
	}

	/**
	 * Nearby listing on an ApiConfig constant, whereas listNearbyLocationsV3 and V4 below use
	 * literal paths.
	 */
	public static String listNearbyHaowans(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.NEARBY_HAOWANS_URL, params);
	}

	/**
	 * Bind and unbind are POSTs to two constants, and listBoundAccounts reads the result with GET.
	 */
	public static String bindAccount(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.ACCOUNT_BIND_URL, params);
	}

	public static String unbindAccount(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.ACCOUNT_UNBIND_URL, params);
	}

	public static String listBoundAccounts(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.BOUND_ACCOUNTS_URL, params);
	}

	public static String getLocationInfo(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.LOCATION_INFO_URL, params);
	}

	/**
	 * Uses MESSAGES_URL, which is separate from the USER_MESSAGES_URL used by listUserMessages, so
	 * the two calls are not interchangeable.
	 */
	public static String listMessages(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.MESSAGES_URL, params);
	}

	/**
	 * City reads in this run use GET, while addLocation and updateLocation between them are POSTs.
	 */
	public static String getCityDetail(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.CITY_DETAIL_URL, params);
	}

	public static String listCityUsers(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.CITY_USERS_URL, params);
	}

	/**
	 * Adding and updating a location are POSTs to separate constants. No defaults are filled in,
	 * so the map must carry every field the server needs.
	 */
	public static String addLocation(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.LOCATION_ADD_URL, params);
	}

	public static String updateLocation(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post(ApiConfig.LOCATION_UPDATE_URL, params);
	}

	public static String listCityHaowans(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.CITY_HAOWANS_URL, params);
	}

	public static String listCityLocations(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.CITY_LOCATIONS_URL, params);
	}

	public static String listCityTags(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.CITY_TAGS_URL, params);
	}

	/**
	 * searchTags below sends its search terms inside the map like any other key.
	 */
	public static String listHotTags(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.HOT_TAGS_URL, params);
	}

	public static String searchTags(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.TAG_SEARCH_URL, params);
	}

	public static String listHotCities(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.HOT_CITIES_URL, params);
	}

	/**
	 * From here on most endpoints are literal strings instead of ApiConfig constants, so a host or
	 * version change must also be made in each literal.
	 */
	public static String listNearbyUsers(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/nearby/users", params);
	}

	/**
	 * Takes no map and fetches the full sticker list with null parameters.
	 */
	public static String listAllStickers(Context context) throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/sticker/alllist", null);
	}

	/**
	 * Follows and followers are two separate v2 GET paths with the same map forwarding.
	 */
	public static String listUserFollows(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/user/follows/list", params);
	}

	public static String listUserFollowers(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/user/followers/list", params);
	}

	public static String listPoses(Context context)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/pose/list", null);
	}

	/**
	 * V3 and V4 nearby-location calls have identical signatures and differ only in the version
	 * segment, so callers choose the server version by choosing the method.
	 */
	public static String listNearbyLocationsV3(Context context, Map<String, String> params) throws IOException {
        HttpClient httpClient = new HttpClient(context);
        return httpClient.get("http://app.example/api/v3/haowan/nearby/locations", params);
    }
	
	public static String listNearbyLocationsV4(Context context, Map<String, String> params) throws IOException {
        HttpClient httpClient = new HttpClient(context);
        return httpClient.get("http://app.example/api/v4/haowan/nearby/locations", params);
    }
	
	public static String listSquare(Context context) throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/square", null);
	}

	public static String listSquareUsers(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/square/users", params);
	}

	/**
	 * Recommended users come from a v3 GET path, unlike the v2 square listings around it.
	 */
	public static String listRecommendedUsers(Context context, Map<String, String> params) throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/recommend/users", params);
	}

	public static String listSquareCollections(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/square/collections", params);
	}

	public static String listVotes(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/vote/list", params);
	}

	/**
	 * Uses the ApiConfig.QUESTION_URL constant, while getQuestionInfo below requests a literal v1
	 * detail path. They are separate methods and may point at different endpoints.
	 */
	public static String getQuestionDetail(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.QUESTION_URL, params);
	}

	/**
	 * Removes a tag vote with GET on its own path. unvoteTag further down POSTs to a different
	 * path, so the two are separate endpoints.
	 */
	public static String deleteVoteTag(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/vote-tag-delete", params);
	}

	/**
	 * Tag votes are added with POST, and listVoteTags reads the current set with GET.
	 */
	public static String voteTag(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/vote-tag", params);
	}

	public static String listVoteTags(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/vote-tags", params);
	}

	/**
	 * Been and to-go marks each have an add and a remove POST (been/unbeen, togo/untogo), so
	 * undoing a mark means sending the opposite call.
	 */
	public static String addBeen(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/been", params);
	}

	public static String addToGo(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/togo", params);
	}

	public static String removeBeen(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/unbeen", params);
	}

	public static String removeToGo(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/untogo", params);
	}

	/**
	 * Lists users who marked a place as been or to-go, both with GET.
	 */
	public static String listBeenUsers(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/been/users", params);
	}

	public static String listTogoUsers(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/togo/users", params);
	}

	/**
	 * User search sends its query inside the map to a v2 GET path.
	 */
	public static String searchUsers(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v2/haowan/user/search", params);
	}

	/**
	 * Talk add and delete are POSTs, and listTalks reads talks with GET.
	 */
	public static String addTalk(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/talk/add", params);
	}

	public static String listExploreTags(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/explore-tags", params);
	}

	public static String deleteTalk(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/talk/delete", params);
	}

	public static String listTalks(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/talk/list", params);
	}

	/**
	 * One of the two calls in this later run that still use an ApiConfig constant.
	 */
	public static String listFriendFeed(Context context, 
			Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get(ApiConfig.FRIEND_FEED_URL, params);
	}

	/**
	 * Same literal path and GET as convertGeoToLocation, so both return the same kind of string
	 * for the same map.
	 */
	public static String resolveGeoLocation(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/geo2location", params);
	}

	/**
	 * Batch follow is a single POST. How many users go into the string map, and how they are
	 * packed, is left to the caller.
	 */
	public static String followBatch(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v2/haowan/follow-batch", params);
	}

	public static String unvoteTag(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/unvote-tag", params);
	}

	/**
	 * Four user history reads follow, covering cities and entries for both been and to-go, all
	 * with GET on v3 literals.
	 */
	public static String listUserBeenCities(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/user/been/citys", params);
	}

	public static String listUserToGoCities(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/user/togo/citys", params);
	}

	public static String listUserBeen(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/user/been", params);
	}

	public static String listUserToGo(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/user/togo", params);
	}

	/**
	 * Question endpoints sit under v1. Reads use GET and each state change is a POST.
	 */
	public static String listQuestions(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/question/list", params);
	}

	public static String getQuestionInfo(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/question/detail", params);
	}

	public static String listAnswers(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/question/answers", params);
	}

	/**
	 * Watch and unwatch are separate POSTs, not a toggle.
	 */
	public static String watchQuestion(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/watch", params);
	}

	public static String unwatchQuestion(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/unwatch", params);
	}

	public static String getAnswerDetail(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/question/answer/detail", params);
	}

	public static String listAnswerComments(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/question/answer/comments", params);
	}

	public static String bookmarkAnswer(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/bookmark", params);
	}

	public static String unbookmarkAnswer(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/unbookmark", params);
	}

	/**
	 * Agree and disagree each have their own undo path, four POSTs in all. Nothing here keeps them
	 * exclusive, so any such rule lives with the caller or the server.
	 */
	public static String agreeAnswer(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/agree", params);
	}

	public static String unagreeAnswer(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/unagree", params);
	}

	public static String disagreeAnswer(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/disagree", params);
	}

	public static String undisagreeAnswer(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/undisagree", params);
	}

	/**
	 * Answer comment add and delete are POSTs with the map forwarded unchanged.
	 */
	public static String addAnswerComment(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/comment/add", params);
	}

	public static String deleteAnswerComment(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/comment/delete", params);
	}

	public static String deleteAnswer(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/answer/delete", params);
	}

	/**
	 * Posts to a v3 user path, forwarding the map unchanged.
	 */
	public static String postLocalDaren(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v3/haowan/user/local-daren", params);
	}

	/**
	 * Inviting and marking a question checked are both POSTs under the v1 question prefix.
	 */
	public static String inviteToQuestion(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/invite", params);
	}

	public static String markQuestionChecked(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/question/checked", params);
	}

	/**
	 * POI detail is read with GET on a v3 literal path.
	 */
	public static String getPoiDetail(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v3/haowan/poi/detail", params);
	}

	/**
	 * Group endpoints under v1 follow the same split: list, detail and topics use GET, and
	 * checked, watch and unwatch use POST.
	 */
	public static String listGroups(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/group/list", params);
	}

	public static String getGroupDetail(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/group/detail", params);
	}

	public static String listGroupTopics(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/group/topics", params);
	}

	public static String markGroupChecked(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/group/checked", params);
	}

	public static String watchGroup(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/group/watch", params);
	}

	public static String unwatchGroup(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/group/unwatch", params);
	}

	/**
	 * Location data collection is a POST, and searchHaowanLocations below reads with GET under the
	 * same v1 location prefix.
	 */
	public static String submitLocationDataCollection(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.post("http://app.example/api/v1/location/data-collection-1", params);
	}

	public static String searchHaowanLocations(Context context, Map<String, String> params)
			throws IOException {
		HttpClient httpClient = new HttpClient(context);
		return httpClient.get("http://app.example/api/v1/location/search-haowan-locations", params);
	}

}
