/*
 * Persists user settings, one-time tip flags, the cached profile, location data and search history
 * in SharedPreferences. User data lives in the private "user_info" file and search history in a
 * separate file. Each setter opens an editor and calls commit(), which writes synchronously on the
 * calling thread, and each getter supplies a default for a missing key. Login validity combines
 * the stored user id, the uid and sid held by SessionCookies, and the last_login_update_time
 * stamped by saveUserBasicInfo; clearUserInfo resets these together. Search history is one
 * comma-joined string kept newest first.
 */
package fm.lvxing.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserProfileEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.model.UserProfile;
import fm.lvxing.model.api2.SessionCookies;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class UserPrefs {

    /**
     * commit() blocks until the write finishes, and its boolean result is ignored here, as in
     * every setter below.
     */
    public static void setNotificationSound(Context context, boolean ns) {
        getUserInfoPrefs(context).edit().putBoolean("notification_set_sound", ns).commit();
    }

    /**
     * Sound defaults to on and vibrate to off until the user changes them.
     */
    public static boolean getNotificationSound(Context context) {
        return getUserInfoPrefs(context).getBoolean("notification_set_sound", true);
    }

    public static void setNotificationVibrate(Context context, boolean nv) {
        getUserInfoPrefs(context).edit().putBoolean("notification_set_vibrate", nv).commit();
    }

    public static boolean getNotificationVibrate(Context context) {
        return getUserInfoPrefs(context).getBoolean("notification_set_vibrate", false);
    }

    /**
     * Writes the id under "user_guid", a different key from the "user_id" that getUserId reads. It
     * also removes any stored "user_pwd" entry in the same commit.
     */
    public static void saveUser(Context context,  String username, int uid, String password, long lastTime, String userface) {
        SharedPreferences.Editor editor = getUserInfoPrefs(context).edit();
        editor.putString("user_name", username);
        editor.remove("user_pwd");
        editor.putInt("user_guid", uid);
        editor.putLong("last_time", lastTime);
        editor.putString("user_avatar", userface);
        editor.commit();
    }

    /**
     * Central accessor for the private "user_info" file; several methods below open the same file
     * directly, so all of them share one store.
     */
    public static SharedPreferences getUserInfoPrefs(Context context) {
        return context.getSharedPreferences("user_info", context.MODE_PRIVATE);
    }

    public static void setFlyCity(Context context, String city) {
        getUserInfoPrefs(context).edit().putString("fly_city", city).commit();
    }

    /**
     * Falls back to the default city both when the key is absent and when the stored value is
     * empty.
     */
    public static String getFlyCity(Context context) {
        String city = getUserInfoPrefs(context).getString("fly_city", "北京");
        return StringUtils.isEmpty(city) ? "北京" : city;
    }

    public static void setRequireRecommendCity(Context context, String city) {
        getUserInfoPrefs(context).edit().putString("require_recomment_city", city).commit();
    }

    /**
     * Uses a three-step fallback: the stored recommend city, then getFlyCity, then the default
     * city. An empty stored value therefore defers to the chosen city.
     */
    public static String getRequireRecommendCity(Context context) {
        String city = getUserInfoPrefs(context).getString("require_recomment_city", "");
        if (StringUtils.isEmpty(city)) {
            city = getFlyCity(context);
        }
        return StringUtils.isEmpty(city) ? "北京" : city;
    }

    public static void setLocationCity(Context context, String locationCity) {
        getUserInfoPrefs(context).edit().putString("location_city", locationCity).commit();
    }

    /**
     * Same empty-value fallback as getFlyCity.
     */
    public static String getLocationCity(Context context) {
        String city = getUserInfoPrefs(context).getString("location_city", "北京");
        return StringUtils.isEmpty(city) ? "北京" : city;
    }

    public static void setHasNewPose(Context context, boolean hasNew) {
        getUserInfoPrefs(context).edit().putBoolean("hasNewPose", hasNew).commit();
    }

    /**
     * Keyed by the current user id, so each account has its own timestamp; a logged-out user uses
     * the key for id 0.
     */
    public static void recordHiddenRecommendUserTime(Context context) {
        getUserInfoPrefs(context).edit().putLong(String.format("%d:hiddenRecommendUserTime", getUserId(context)),
                System.currentTimeMillis()).commit();
    }

    /**
     * Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. With no record the
     * stored time is 0, so this returns true.
     */
    public static boolean isHiddenRecommendUserExpired(Context context) {
        long time = getUserInfoPrefs(context).getLong(
                        String.format("%d:hiddenRecommendUserTime", getUserId(context)), 0);
        return (System.currentTimeMillis() - time) >= (7 * 24 * 60 * 60 * 1000);
    }

    public static boolean getHasNewPose(Context context) {
        return getUserInfoPrefs(context).getBoolean("hasNewPose", false);
    }

    public static void setFrontCamera(Context context, boolean frontCamera) {
        getUserInfoPrefs(context).edit().putBoolean("front_camera", frontCamera).commit();
    }

    /**
     * The front-camera and flash flags both default to false.
     */
    public static boolean getFrontCamera(Context context) {
        return getUserInfoPrefs(context).getBoolean("front_camera", false);
    }

    public static void setFlash(Context context, boolean flash) {
        getUserInfoPrefs(context).edit().putBoolean("flash", flash).commit();
    }

    public static boolean getFlash(Context context) {
        return getUserInfoPrefs(context).getBoolean("flash", false);
    }

    /**
     * Tip flags default to false, meaning not yet shown, and each set...Shown method only ever
     * writes true. A tip therefore shows once until the user_info file is cleared; clearUserInfo
     * does not reset these flags.
     */
    public static boolean getPoseTips(Context context) {
        return getUserInfoPrefs(context).getBoolean("pose_tips", false);
    }

    public static void setPoseTipsShown(Context context) {
        getUserInfoPrefs(context).edit().putBoolean("pose_tips", true).commit();
    }

    public static boolean getSlideMenuTips(Context context) {
        return getUserInfoPrefs(context).getBoolean("slide_menu_tips", false);
    }

    public static void setSlideMenuTipsShown(Context context) {
        getUserInfoPrefs(context).edit().putBoolean("slide_menu_tips", true).commit();
    }

    public static boolean getPublishTips(Context context) {
        return getUserInfoPrefs(context).getBoolean("publish_tips", false);
    }

    public static void setPublishTipsShown(Context context) {
        getUserInfoPrefs(context).edit().putBoolean("publish_tips", true).commit();
    }

    public static boolean getTagTips(Context context) {
        return getUserInfoPrefs(context).getBoolean("tag_tips", false);
    }

    public static void setTagTipsShown(Context context) {
        getUserInfoPrefs(context).edit().putBoolean("tag_tips", true).commit();
    }

    public static boolean getPhotoProcessingTips(Context context) {
        return getUserInfoPrefs(context).getBoolean("photo_processing_tips", false);
    }

    public static void setPhotoProcessingTipsShown(Context context) {
        getUserInfoPrefs(context).edit().putBoolean("photo_processing_tips", true).commit();
    }

    public static void clearFirstOpen(Context context) {
        getUserInfoPrefs(context).edit().putBoolean("first_open", false).commit();
    }

    /**
     * Returns null, not "", when no album path is stored.
     */
    public static String getAlbumPath(Context context) {
        return getUserInfoPrefs(context).getString("album_path", null);
    }

    public static void setAlbumPath(Context context, String path) {
        getUserInfoPrefs(context).edit().putString("album_path", path).commit();
    }

    /**
     * Coordinates are narrowed to float, about seven significant digits, because SharedPreferences
     * has no double type.
     */
    public static void setGeoLastLocation(Context context, double lat, double lng) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit();
        editor.putFloat("geo_last_lat", (float) lat);
        editor.putFloat("geo_last_lng", (float) lng);
        editor.commit();
    }

    public static void setGeoLastZoneLocation(Context context, double lat, double lng){
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit();
        editor.putFloat("geo_last_zone_lat", (float) lat);
        editor.putFloat("geo_last_zone_lng", (float) lng);
        editor.commit();
    }

    public static void setGeoLastLocationZone(Context context, String zone){
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit();
        editor.putString("geo_last_location_zone", zone);
        editor.commit();
    }

    /**
     * Returns "lat,lng" built from widened floats, or "0.0,0.0" if never set. A widened float may
     * print extra digits; for example, 39.9 reads back as 39.900001525878906.
     */
    public static String getGeoLastLocation(Context context) {
        return getGeoLastLat(context) + "," + getGeoLastLng(context);
    }

    /**
     * getGeo, getLocation and getSelectedLocation simply forward to getGeoLastLocation,
     * getLocationCity and getFlyCity.
     */
    public static String getGeo(Context context) {
        return getGeoLastLocation(context);
    }

    public static String getLocation(Context context) {
        return getLocationCity(context);
    }

    public static String getSelectedLocation(Context context) {
        return getFlyCity(context);
    }

    public static double getGeoLastLat(Context context) {
        return getUserInfoPrefs(context).getFloat("geo_last_lat", 0);
    }

    public static double getGeoLastLng(Context context) {
        return getUserInfoPrefs(context).getFloat("geo_last_lng", 0);
    }

    /**
     * Zone coordinates are kept apart from the last location fix and also read 0 when unset.
     */
    public static double getGeoLastZoneLat(Context context){
        return getUserInfoPrefs(context).getFloat("geo_last_zone_lat", 0);
    }

    public static double getGeoLastZoneLng(Context context){
        return getUserInfoPrefs(context).getFloat("geo_last_zone_lng", 0);
    }

    public static String getGeoLastLocationZone(Context context){
        return getUserInfoPrefs(context).getString("geo_last_location_zone", "");
    }

    /**
     * Stored as a string, not a boolean; getIsFirst returns the string "true" when unset.
     */
    public static void setIsFirst(Context context, String _isFirst) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit();
        editor.putString("isfirst", _isFirst);
        editor.commit();
    }

    public static void markLoggedIn(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit();
        editor.putBoolean("loginSign", true);
        editor.commit();
    }


    public static String getIsFirst(Context context) {
        return getUserInfoPrefs(context).getString("isfirst", "true");
    }



    /**
     * Writes both values in one commit, so they change together.
     */
    public static void saveOpenIdAndToken(Context context, String openId, String accessToken) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit();
        editor.putString("openid", openId);
        editor.putString("access_token", accessToken);
        editor.commit();
    }

    public static void setQqExpiresAt(Context context, long expiresAt) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit();
        editor.putLong("qq_expires_at", expiresAt);
        editor.commit();
    }

    /**
     * Also stamps last_login_update_time with the current time, which isLoginStateValid compares
     * with its cutoff. userId is unboxed, so a null throws NullPointerException.
     */
    public static void saveUserBasicInfo(Context context, Integer userId, String avatarAddress, String nickname) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putInt("user_id", userId);
        editor.putString("avatar_address", avatarAddress);
        editor.putString("nikname", nickname);
        editor.putLong("last_login_update_time", System.currentTimeMillis());
        editor.commit();
    }


    public static void setAvatarAddress(Context context, String avatarAddress) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString("avatar_address", avatarAddress);
        editor.commit();
    }

    public static void setCoverAddress(Context context, String coverAddress) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString("cover_address", coverAddress);
        editor.commit();
    }

    public static String getCoverAddress(Context context) {
        return getUserInfoPrefs(context).getString("cover_address", "");
    }

    /**
     * Stores the enum's int value; getHeadimgType reads it back as UserProfileEntity.HeadimgType,
     * so both enums must agree on their values.
     */
    public static void setHeadimgType(Context context, UserProfile.HeadimgType headimgType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putInt("user_headimg_from", headimgType.getValue());
        editor.commit();
    }

    /**
     * A missing key reads 0, and if findByValue yields null the result is UNKNOW, so this never
     * returns null.
     */
    public static UserProfileEntity.HeadimgType getHeadimgType(Context context) {
        UserProfileEntity.HeadimgType headImgType = UserProfileEntity.HeadimgType.findByValue(
                getUserInfoPrefs(context).getInt("user_headimg_from", 0));
        return headImgType == null? UserProfileEntity.HeadimgType.UNKNOW: headImgType;
    }

    public static void setSex(Context context, User.Sex sex) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putInt("user_gender",  sex.getValue());
        editor.commit();
    }

    /**
     * Same int-to-enum round trip as getHeadimgType, defaulting to UNKNOW.
     */
    public static User.Sex getSex(Context context) {
        User.Sex sex = User.Sex.findByValue(getUserInfoPrefs(context).getInt("user_gender", 0));
        return sex == null? User.Sex.UNKNOW: sex;
    }

    public static void setUserLocation(Context context, String province, String city) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString("user_location_province", province);
        editor.putString("user_location_city", city);
        editor.commit();
    }

    /**
     * Index 0 is the province and index 1 the city, each "" when unset.
     */
    public static String[] getUserLocation(Context context) {
        return new String[] {
                getUserInfoPrefs(context).getString("user_location_province", ""),
                getUserInfoPrefs(context).getString("user_location_city", "")
        };
    }

    public static void setSignature(Context context, String signature) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString("user_signature",  signature);
        editor.commit();
    }

    public static String getSignature(Context context) {
        return getUserInfoPrefs(context).getString("user_signature", "");
    }

    /**
     * Each setter commits on its own, so the profile is written in five separate commits rather
     * than atomically. getUser() and getLocation() are dereferenced, so both must be non-null.
     */
    public static void saveUserProfile(Context context, UserProfile userProfile) {
        UserPrefs.saveUserBasicInfo(context, userProfile.getUser().getId(),
                userProfile.getUser().getHeadImgUrl(), userProfile.getUser().getUserName());
        UserPrefs.setHeadimgType(context, userProfile.getHeadimgType());
        UserPrefs.setSex(context, userProfile.getUser().getSex());
        UserPrefs.setUserLocation(context, userProfile.getLocation().getProvince(), userProfile.getLocation().getCity());
        UserPrefs.setSignature(context, userProfile.getUser().getSignature());
    }

    public static String getAvatarAddress(Context context) {
        return getUserInfoPrefs(context).getString("avatar_address", "");
    }

    /**
     * Returns true only when the stored user id is positive, both SessionCookies values are
     * non-empty, and the last login update is later than a fixed cutoff instant. That cutoff is
     * parsed by Timestamp.valueOf in the JVM's default time zone, so logins stamped before it
     * count as invalid.
     */
    public static boolean isLoginStateValid(Context context) {
        SessionCookies sessionCookies = new SessionCookies(context);
        String[] cookieValues = {sessionCookies.getUid(), sessionCookies.getSid()};
        long lastLoginUpdateTime = getUserInfoPrefs(context).getLong("last_login_update_time", 0);
        Timestamp base = Timestamp.valueOf("2014-09-22 15:00:00");
        return getUserId(context) > 0 && !cookieValues[0].equals("") && !cookieValues[1].equals("")
                && lastLoginUpdateTime > base.getTime();
    }

    /**
     * 判断是不是默认的昵称
     */
    public static boolean isNicknameDefault(Context context) {
        // Empty, either of the two placeholder names, or the user id as text (e.g. "1234" for id
        // 1234) all count as the default nickname.
        String name = getNickname(context);
        return TextUtils.isEmpty(name) || name.equals("TempUser") || name.equals("小玩子") || name.equals(Integer.toString(getUserId(context)));
    }


    public static String getNickname(Context context) {
        return getUserInfoPrefs(context).getString("nikname", "");
    }

    /**
     * Returns 0 when no user is stored; isLoginStateValid treats only values above 0 as logged in.
     */
    public static Integer getUserId(Context context) {
        return getUserInfoPrefs(context).getInt("user_id", 0);
    }

    /**
     * Uses the application context from App, so it needs no caller context. saveUserBasicInfo also
     * stamps a fresh last_login_update_time, so the zero user id and empty cookies are what make
     * isLoginStateValid fail afterwards. Tip flags, camera settings and locations are kept.
     */
    public static void clearUserInfo() {
        Context context = App.getInstance().getApplicationContext();
        UserPrefs.saveUserBasicInfo(context, 0, "", "");
        getUserInfoPrefs(context).edit().remove("user_pwd").commit();
        SessionCookies sessionCookies = new SessionCookies(context);
        sessionCookies.setSid("");
        sessionCookies.setUid("");
        UserPrefs.setHeadimgType(context, UserProfile.HeadimgType.UNKNOW);
        UserPrefs.setSex(context, User.Sex.UNKNOW);
        UserPrefs.setUserLocation(context, "", "");
        UserPrefs.setSignature(context, "");
    }

    /**
     * Splits the stored comma-joined string. A missing or empty value yields an empty mutable
     * list, and a keyword that contains a comma comes back as several entries.
     */
    public static List<String> getGlobalSearchHistory(Context mContext){
        SharedPreferences preferences = mContext.getSharedPreferences("GLOBAL_SEARCH_HISGORY", Context.MODE_PRIVATE);
        List<String> searchHistorys = new ArrayList<String>();
        String searchHistoryStr = preferences.getString("GLOBAL_SEARCH_HISGORY_KEY", null);
        if(!StringUtils.isEmpty(searchHistoryStr)) {
            String[] historys = TextUtils.split(searchHistoryStr, ",");
            for (String history : historys) {
                searchHistorys.add(history);
            }
        }
        return searchHistorys;
    }

    /**
     * Overwrites the whole history, so the value must already be comma-joined.
     */
    public static void setGlobalSearchHistory(Context context, String _history) {
        SharedPreferences.Editor editor = context.getSharedPreferences("GLOBAL_SEARCH_HISGORY", Context.MODE_PRIVATE).edit();
        editor.putString("GLOBAL_SEARCH_HISGORY_KEY", _history);
        editor.commit();
    }

    /**
     * Moves an existing keyword to the front instead of duplicating it; for example, [b, a] plus a
     * gives [a, b]. The list has no length cap.
     */
    public static void addGlobalSearchHistory(Context context, String keyWord){
        SharedPreferences preferences = context.getSharedPreferences("GLOBAL_SEARCH_HISGORY", Context.MODE_PRIVATE);
        List<String> searchHistorys = getGlobalSearchHistory(context);
        if(searchHistorys.contains(keyWord)) {
            searchHistorys.remove(keyWord);
        }
        searchHistorys.add(0, keyWord);
        String searchHistoryStr = TextUtils.join(",", searchHistorys);
        setGlobalSearchHistory(context, searchHistoryStr);
    }

    /**
     * Writes only when the keyword is present and leaves the store untouched otherwise.
     */
    public static void removeGlobalSearchHistory(Context context, String keyWord){
        SharedPreferences preferences = context.getSharedPreferences("GLOBAL_SEARCH_HISGORY", Context.MODE_PRIVATE);
        List<String> searchHistorys = getGlobalSearchHistory(context);
        if(searchHistorys.contains(keyWord)) {
            searchHistorys.remove(keyWord);
            String searchHistoryStr = TextUtils.join(",", searchHistorys);
            setGlobalSearchHistory(context, searchHistoryStr);
        }
    }
}
