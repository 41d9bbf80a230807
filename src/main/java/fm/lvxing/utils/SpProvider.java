/*
 * Persists the app's user state in SharedPreferences: login identity, session cookie values,
 * location, per-tab filter selections, cached topic JSON and check timestamps. Most keys live in
 * the private "user_info" file. Some methods reach it through getUserInfoSharedPreferences and
 * others through an inline lookup of the same name and mode, so both paths read and write the same
 * entries. Every setter opens an editor and calls commit, which writes synchronously before
 * returning. getIsLoginFlag combines the stored QQ user id and update time with the in-memory
 * cookies in Utils.SessionCookie.
 */
package fm.lvxing.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import fm.lvxing.haowan.App;
import fm.lvxing.tejia.model.Zhuanti;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpProvider {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = "SpProvider";

    public String getDBName() {
        return "LVXINGFM_DB";
    }

    /**
     * Reads the "last_time" key, which setLastLoginTime, setUserInfo and setNewTime all write.
     * Returns 0 when the key was never stored.
     */
    public long getLastLoginTime(Context context) {
        return getUserInfoSharedPreferences(context).getLong("last_time", 0);
    }

    public void setLastLoginTime(Context context, long time) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putLong("last_time", time);
        editor.commit();
    }

    /**
     * Stores name, guid, time and avatar in one commit. The password argument is not written, and
     * any saved "user_pwd" is removed instead, so getPassWord then returns "none".
     */
    public static void setUserInfo(Context context, String username,
            int userid, String password, long time, String avatar) {
        SharedPreferences user_info = getUserInfoSharedPreferences(context);
        Editor editor = user_info.edit();
        editor.putString("user_name", username);
        editor.remove("user_pwd");
        editor.putInt("user_guid", userid);
        editor.putLong("last_time", time);
        editor.putString("user_avatar", avatar);
        editor.commit();

    }

    /**
     * Shared accessor for the private "user_info" file that every getter in this class except the
     * two timestamp readers uses.
     */
    public static SharedPreferences getUserInfoSharedPreferences(Context context) {
        return context.getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
    }

    /**
     * Uses a separate "app_config" file, so none of its keys clash with those in "user_info".
     */
    public SharedPreferences getAppInfoSharedPreferences(Context context) {
        return context.getSharedPreferences("app_config",
                Context.MODE_PRIVATE);
    }

    /**
     * Returns "none" when no password is stored, which is also the value clearPassword writes.
     */
    public static String getPassWord(Context context) {
        return getUserInfoSharedPreferences(context).getString("user_pwd",
                "none");
    }

    /**
     * Returns "none" when setUserInfo has not stored an avatar.
     */
    public static String getAvatar(Context context) {
        return getUserInfoSharedPreferences(context).getString("user_avatar",
                "none");
    }

    public static void setNewTime(Context context, long time) {
        SharedPreferences.Editor editor = getUserInfoSharedPreferences(context).edit();
        editor.putLong("last_time", time);
        editor.commit();
    }

    public static void setGeo(Context context, String geo) {
        SharedPreferences user_info = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_info.edit();
        editor.putString("geo", geo);
        editor.commit();
    }

    /**
     * Falls back to the fixed 无法获取当前位置信息 text when setGeo has not been called.
     */
    public static String getGeo(Context context) {
        return getUserInfoSharedPreferences(context).getString("geo",
                "无法获取当前位置信息");
    }

    /**
     * Coordinates are narrowed to float. Above 64 in magnitude, adjacent floats are about 7.6e-6
     * apart, so a longitude near 116 keeps only about five decimal places.
     */
    public static void setGeoLastLatLng(Context context, double lat,
            double lng) {
        SharedPreferences user_info = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_info.edit();
        editor.putFloat("geo_last_lat", (float) lat);
        editor.putFloat("geo_last_lng", (float) lng);
        editor.commit();
    }

    public static void setGeoLastLocationZone(Context context, String loczone) {
        SharedPreferences user_info = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_info.edit();
        editor.putString("geo_last_location_zone", loczone);
        editor.commit();
    }

    /**
     * Widens the stored float back to double. Returns 0 when unset, which reads the same as a real
     * zero coordinate.
     */
    public static double getGeoLastLat(Context context) {
        return getUserInfoSharedPreferences(context).getFloat(
                "geo_last_lat", 0);
    }

    public static double getGeoLastLng(Context context) {
        return getUserInfoSharedPreferences(context).getFloat(
                "geo_last_lng", 0);
    }

    /**
     * Returns "" when no zone has been stored.
     */
    public static String getGeoLastLocationZone(Context context) {
        return getUserInfoSharedPreferences(context).getString(
                "geo_last_location_zone", "");
    }

    /**
     * Reads through getAll, so the value comes back as text whatever type it was saved as. The
     * long written by the setters yields its decimal string, and an absent key yields null.
     */
    public String getLastTime(Context context) {
        Object lastTime = getUserInfoSharedPreferences(context).getAll().get("last_time");
        return lastTime == null ? null : String.valueOf(lastTime);
    }

    /**
     * Returns 0 until setUserInfo has stored a guid.
     */
    public static int getMyGuid(Context context) {
        return getUserInfoSharedPreferences(context).getInt("user_guid", 0);
    }

    public static void setIsFirst(Context context, String isfirst) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("isfirst", isfirst);
        editor.commit();
    }

    /**
     * Appends the tab index to the key, so tabindex 2 writes "filter_loc_from2". Each tab
     * therefore keeps its own filter text.
     */
    public static void setCurrentLocFromFilter(final Context context,
            String from, int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("filter_loc_from" + tabindex, from);
        editor.commit();
    }

    /**
     * Stores the selected position beside the filter text under "index_loc_from" plus the tab
     * index.
     */
    public static void setCurrentLocFromIndex(final Context context, int index,
            int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putInt("index_loc_from" + tabindex, index);
        editor.commit();
    }

    /**
     * Returns 0, the first position, for a tab with no stored index.
     */
    public static int getCurrentLocFromIndex(final Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getInt(
                "index_loc_from" + tabindex, 0);
    }

    /**
     * Same per-tab scheme under the "index_loc_to" prefix.
     */
    public static void setCurrentLocToIndex(final Context context, int index,
            int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putInt("index_loc_to" + tabindex, index);
        editor.commit();
    }

    public static int getCurrentLocToIndex(final Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getInt("index_loc_to" + tabindex,
                0);
    }

    /**
     * Same per-tab scheme under the "index_category" prefix.
     */
    public static void setCurrentCategoryIndex(final Context context, int index,
            int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putInt("index_category" + tabindex, index);
        editor.commit();
    }

    public static int getCurrentCategoryIndex(final Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getInt("index_category" + tabindex, 0);
    }

    /**
     * Same per-tab scheme under the "index_time" prefix.
     */
    public static void setCurrentTimeIndex(final Context context, int index,
            int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putInt("index_time" + tabindex, index);
        editor.commit();
    }

    public static int getCurrentTimeIndex(Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getInt("index_time" + tabindex, 0);
    }

    /**
     * Stores the destination filter text for one tab under "filter_loc_to" plus the tab index.
     */
    public static void setCurrentLocToFilter(final Context context, String to,
            int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("filter_loc_to" + tabindex, to);
        editor.commit();
    }

    /**
     * Stores the category filter text for one tab under "filter_category" plus the tab index.
     */
    public static void setCurrentCategoryFilter(final Context context,
            String category, int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("filter_category" + tabindex, category);
        editor.commit();
    }

    /**
     * Stores the time filter text for one tab under "filter_time" plus the tab index.
     */
    public static void setCurrentTimeFilter(final Context context, String time,
            int tabindex) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("filter_time" + tabindex, time);
        editor.commit();
    }

    /**
     * An unset filter reads as 全部, the same value resetFilter writes and MyTextUtils.filterTrans
     * maps to "".
     */
    public static String getCurrentLocFromFilter(Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getString(
                "filter_loc_from" + tabindex, "全部");
    }

    public static String getCurrentLocToFilter(Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getString("filter_loc_to" + tabindex,
                "全部");
    }

    public static String getCurrentTimeFilter(Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getString("filter_time" + tabindex,
                "全部");
    }

    public static String getCurrentCategoryFilter(Context context, int tabindex) {
        return getUserInfoSharedPreferences(context).getString("filter_category" + tabindex,
                "全部");
    }

    /**
     * Returns the string "true" until setIsFirst stores another value.
     */
    public static String getIsFirst(Context context) {
        return getUserInfoSharedPreferences(context).getString("isfirst",
                "true");
    }

    /**
     * Writes "none" instead of removing the key, which matches the default that getPassWord
     * returns.
     */
    public void clearPassword(Context context) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("user_pwd", "none");
        editor.commit();
    }

    /**
     * Stores both values in one commit, so a reader never sees one updated without the other.
     */
    public static void setOpenIdAndAccessToken(Context context, String openid,
            String access_token) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("openid", openid);
        editor.putString("access_token", access_token);
        editor.commit();
    }

    /**
     * Returns {openid, access_token} in that order. Each slot is null when never stored.
     */
    public static String[] getOpenIdAndAccessToken(Context context) {
        String openid = getUserInfoSharedPreferences(context).getString("openid",
                null);
        String access_token = getUserInfoSharedPreferences(context).getString("access_token",
                null);
        String[] result = {
                openid, access_token
        };
        return result;
    }

    public static void setQQExpiresAt(Context context, long expires_at) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putLong("qq_expires_at", expires_at);
        editor.commit();
    }

    /**
     * Returns 0 when no expiry has been saved.
     */
    public static long getQQExpiresAt(Context context) {
        return getUserInfoSharedPreferences(context).getLong("qq_expires_at",
                0);
    }

    /**
     * Persists both cookie values together under their own names as keys.
     */
    public static void setLXFMSUIDAndLXFMSSID(Context context, String LXFMSUID,
            String LXFMSSID) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("LXFMSUID", LXFMSUID);
        editor.putString("LXFMSSID", LXFMSSID);
        editor.commit();
    }

    /**
     * Persists only the names LXFMSUID and LXFMSSID. A null or any other name writes nothing.
     */
    public static void setSessionCookie(Context context, String cookiename,
            String value) {
        if (cookiename != null
                && (cookiename.equals("LXFMSUID") || cookiename.equals("LXFMSSID"))) {
            SharedPreferences user_config = context.getSharedPreferences(
                    "user_info", Context.MODE_PRIVATE);
            Editor editor = user_config.edit();
            editor.putString(cookiename, value);
            editor.commit();
        }
    }

    /**
     * Returns {LXFMSUID, LXFMSSID}, each "" when unset.
     */
    public static String[] getLXFMSUIDAndLXFMSSID(Context context) {
        String LXFMSUID = getUserInfoSharedPreferences(context).getString("LXFMSUID",
                "");
        String LXFMSSID = getUserInfoSharedPreferences(context).getString("LXFMSSID",
                "");
        String[] result = {
                LXFMSUID, LXFMSSID
        };
        return result;
    }

    /**
     * Unboxes user_id for putInt, so a null Integer throws NullPointerException. Also stamps
     * last_login_update_time with the current clock, which getIsLoginFlag compares against its
     * cutoff.
     */
    public static void setQQUserInfo(Context context, Integer user_id,
            String address, String nikname) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putInt("user_id", user_id);
        editor.putString("avatar_address", address);
        editor.putString("nikname", nikname);
        editor.putLong("last_login_update_time", System.currentTimeMillis());
        editor.commit();
    }

    public static String getQQUserAvatar(Context context) {
        return getUserInfoSharedPreferences(context).getString(
                "avatar_address", "");
    }

    /**
     * Takes the cookie values from Utils.SessionCookie, not from the copies this class stores.
     * Because setQQUserInfo writes the user id and the update time together, a record saved before
     * the cutoff counts as logged out even with valid cookies.
     */
    public static boolean getIsLoginFlag(Context context) {
        String[] cookies = {
                Utils.SessionCookie.getSUID(), Utils.SessionCookie.getSSID()
        };
        long last_login_update_time = getUserInfoSharedPreferences(context).getLong(
                "last_login_update_time", 0);
        // Timestamp.valueOf reads this text in the device's default time zone, so the cutoff in
        // epoch milliseconds depends on the zone.
        Timestamp ts = Timestamp.valueOf("2014-09-22 15:00:00");
        /* logged in if userid>0, both cookies are non-empty and the login info was updated after ts */
        return (getQqUserId(context) > 0 && !cookies[0].equals("")
                && !cookies[1].equals("") && last_login_update_time > ts
                    .getTime());
    }

    public static String getQQUserNikname(Context context) {
        return getUserInfoSharedPreferences(context).getString("nikname", "");
    }

    /**
     * Returns 0 when no QQ user is stored, which getIsLoginFlag treats as logged out.
     */
    public static Integer getQqUserId(Context context) {
        return getUserInfoSharedPreferences(context).getInt("user_id", 0);
    }

    /**
     * Uses the application context from App, so it can be called without a caller's context.
     * Zeroing the QQ id alone makes getIsLoginFlag false, even though setQQUserInfo refreshes the
     * update time at the same moment.
     */
    public static void setUserLogout() {
        setQQUserInfo(App.getInstance().getApplicationContext(), 0, "", "");
        Utils.SessionCookie.setSSID("");
        Utils.SessionCookie.setSUID("");
    }

    /**
     * Resets tabs 0 to 3 with one editor and a single commit. Keys for tab index 4 or above are
     * left as they were.
     */
    public static void resetFilter(Context context) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        for (int i = 0; i < 4; i++) {
            editor.putString("filter_category" + i, "全部");
            editor.putString("filter_time" + i, "全部");
            editor.putString("filter_loc_to" + i, "全部");
            editor.putString("filter_loc_from" + i, "全部");
            editor.putInt("index_loc_from" + i, 0);
            editor.putInt("index_loc_to" + i, 0);
            editor.putInt("index_category" + i, 0);
            editor.putInt("index_time" + i, 0);
        }
        editor.commit();

    }

    /**
     * Writes the same eight defaults as the loop above, for the given tab only.
     */
    public static void resetFilter(Context context, int i) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("filter_category" + i, "全部");
        editor.putString("filter_time" + i, "全部");
        editor.putString("filter_loc_to" + i, "全部");
        editor.putString("filter_loc_from" + i, "全部");
        editor.putInt("index_loc_from" + i, 0);
        editor.putInt("index_loc_to" + i, 0);
        editor.putInt("index_category" + i, 0);
        editor.putInt("index_time" + i, 0);
        editor.commit();

    }

    /**
     * Stores null as "". getZtList then fails to parse "" as a JSON array and returns an empty
     * list.
     */
    public static void setZtData(Context context, String jsonData) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putString("ztv2_json_data", jsonData == null ? "" : jsonData);
        editor.commit();
    }

    /**
     * A type of "entry" keeps only items whose "type" is "entry", and "list" keeps every item
     * whose type is not "entry". Any other type keeps nothing. Each Zhuanti gets the requested
     * type rather than its own, so an item of type "topic" read with "list" is stored as "list".
     */
    public static List<Zhuanti> getZtList(Context context, String type) {
        String jsonStr = getUserInfoSharedPreferences(context).getString("ztv2_json_data", "");
        List<Zhuanti> ztList = new ArrayList<>();
        if (type == null || jsonStr == null) {
            return ztList;
        }

        JSONArray list;
        // A parse error, or an item missing "type", "name" or "value", ends the loop. Items
        // already added are still returned.
        try {
            list = new JSONArray(jsonStr);
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                String t = item.getString("type");
                if (t != null && ((type.equals("entry") && type.equals(t))
                        || (type.equals("list") && !t.equals("entry")))) {
                    Zhuanti zhuanti = new Zhuanti();
                    zhuanti.setName(item.getString("name"));
                    zhuanti.setType(type);
                    zhuanti.setValue(item.getString("value"));
                    ztList.add(zhuanti);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ztList;
    }

    /**
     * Stores the selected topic's value, type and name together. The getters below return 0 or ""
     * until this is called.
     */
    public static void setZtInfo(Context context, int value, String type,
            String name) {
        SharedPreferences user_config = context.getSharedPreferences(
                "user_info", Context.MODE_PRIVATE);
        Editor editor = user_config.edit();
        editor.putInt("zt_value", value);
        editor.putString("zt_type", type);
        editor.putString("zt_name", name);
        editor.commit();
    }

    public static String getZtName(Context context) {
        return getUserInfoSharedPreferences(context).getString("zt_name", "");
    }

    public static String getZtType(Context context) {
        return getUserInfoSharedPreferences(context).getString("zt_type", "");
    }

    public static int getZtValue(Context context) {
        return getUserInfoSharedPreferences(context).getInt("zt_value", 0);
    }

    /**
     * Kept in its own "NEW_APP_CHECK" file. Returns 0 before the first update, which makes any
     * elapsed-time comparison against it large.
     */
    public static long getNewAppAvaiableLastCheckTime(Context context) {
        return context.getSharedPreferences("NEW_APP_CHECK",
                Context.MODE_PRIVATE).getLong("lastcheck_time", 0);
    }

    public static void updateNewAppAvaiableLastCheckTime(Context context,
            long current_time) {
        SharedPreferences check = context.getSharedPreferences(
                "NEW_APP_CHECK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = check.edit();
        editor.putLong("lastcheck_time", current_time);
        editor.commit();
    }

    /**
     * Uses the same key name as the app check, but in the separate "FILTER_PARAMS_FETCH_TIME"
     * file, so the two times never overwrite each other.
     */
    public static long getFilterParamsLastFetchTime(Context context) {
        return context.getSharedPreferences("FILTER_PARAMS_FETCH_TIME",
                Context.MODE_PRIVATE).getLong("lastcheck_time", 0);
    }

    /**
     * Being static synchronized, it locks on SpProvider.class, which orders concurrent calls to
     * this method only.
     */
    public static synchronized void updateFilterParamsLastFetchTime(
            Context context, long current_time) {
        SharedPreferences check = context.getSharedPreferences(
                "FILTER_PARAMS_FETCH_TIME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = check.edit();
        editor.putLong("lastcheck_time", current_time);
        editor.commit();
    }

}
