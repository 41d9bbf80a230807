package fm.lvxing.model.api2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.model.network.UserPrefs;

/**
 * In-memory copy of session cookie values, with every new or changed value also written to
 * UserPrefs.
 */
public class SessionCookies {

    private HashMap<String, String> cookies;
    private Context context;

    public SessionCookies(Context context) {
        this.cookies = new HashMap<>();
        this.context = context;
    }

    /**
     * Only keys that are new or whose value differs are stored and persisted, so repeated
     * identical values cause no UserPrefs writes.
     */
    public synchronized void putAll(Map<String, String> cookies) {
        for (String k : cookies.keySet()) {
            String v = cookies.get(k);
            if (!this.cookies.containsKey(k) || !this.cookies.get(k).equals(v)) {
                this.cookies.put(k, v);
                UserPrefs.putUserInfo(context, k, v);
            }
        }
    }

    /**
     * Goes through putAll so that single puts get the same locking and persistence.
     */
    public void put(String key, String value) {
        Map<String, String> cookie = new HashMap<>();
        cookie.put(key, value);
        putAll(cookie);
    }

    public void setUid(String uid) {
        put("LXFMSUID", uid);
    }

    public void setSid(String sid) {
        put("LXFMSSID", sid);
    }

    /**
     * If either id is missing, both are reloaded from UserPrefs, into the map only: writing back
     * what was read would undo a session saved meanwhile by another thread. The live internal map
     * is returned, not a copy.
     */
    public synchronized Map<String, String> getCookies() {
        if (!cookies.containsKey("LXFMSSID") || !cookies.containsKey("LXFMSUID")) {
            String[] ids = UserPrefs.getUserIds(context);
            cookies.put("LXFMSUID", ids[0]);  //uid
            cookies.put("LXFMSSID", ids[1]);  //sid
        }
        return cookies;
    }

    public String getUid() {
        return getCookies().get("LXFMSUID");
    }

    public String getSid() {
        return getCookies().get("LXFMSSID");
    }
}
