/*
 * Stores and reads the two push-session identifiers, LXFMSUID and LXFMSSID, in the app-private
 * "user_info" preferences file; getPrefs is the shared accessor used for every read.
 */
package fm.lvxing.model.network;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    public static SharedPreferences getPrefs(Context context){
        return  context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static void putUserInfo(Context ctx, String key, String value) {
        // Any other key, including null, is dropped without a write; commit writes synchronously
        // before returning.
        if (key == null || !(key.equals("LXFMSUID") || key.equals("LXFMSSID")))
            return;
        SharedPreferences.Editor editor = ctx.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns {uid, sid} in that order, with an empty string for each value not yet stored.
     */
    public static String[] getUserIds(Context context) {
        String uid = getPrefs(context).getString("LXFMSUID", "");
        String sid = getPrefs(context).getString("LXFMSSID", "");
        return new String[]{uid, sid};
    }

}
