/*
 * Menu item ids as constants: three come from the app's R.id resources and HOME from
 * android.R.id.home.
 */
package fm.lvxing.utils;

import android.annotation.SuppressLint;

import fm.lvxing.R;

public class Menus {
    public static final int USER_CALENDAR = R.id.user_calendar;
	public final static int UPDATE = R.id.update;
	public final static int ADD = R.id.menu_add;
    @SuppressLint("InlinedApi")
	public static final int HOME = android.R.id.home;
}
