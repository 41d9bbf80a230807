package fm.lvxing.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fm.lvxing.haowan.App;
import fm.lvxing.model.api2.SessionCookies;

public class Utils {

	/**
	 * Time shown under the pull-to-refresh header of the lists.
	 */
	public static String getTime() {
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
	}

	/**
	 * The LXFMSUID/LXFMSSID session cookies, kept by SessionCookies in the user prefs.
	 */
	public static class SessionCookie {

		private static SessionCookies cookies() {
			return new SessionCookies(App.getInstance().getApplicationContext());
		}

		public static String getSUID() {
			return cookies().getUid();
		}

		public static String getSSID() {
			return cookies().getSid();
		}

		public static void setSUID(String uid) {
			cookies().setUid(uid);
		}

		public static void setSSID(String sid) {
			cookies().setSid(sid);
		}

		/**
		 * Only the two session cookies are kept; any other cookie is ignored.
		 */
		public static void update(String name, String value) {
			if ("LXFMSUID".equals(name) || "LXFMSSID".equals(name)) {
				cookies().put(name, value);
			}
		}
	}
}
