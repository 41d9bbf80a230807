/*
 * Plain holder that pairs an app's display name, package name and icon with one of the TYPE_
 * constants, all set by the constructor and left as public mutable fields.
 */
package fm.lvxing.haowan.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public static final int TYPE_BAIDU = 1;
    public static final int TYPE_AMAP = 2;
    public static final int TYPE_GOOGLE = 3;

    public String appName;
    public String packageName;
    public Drawable appIcon;
    public int type;

    public AppInfo(String appName, String packageName, Drawable appIcon, int type) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.type = type;
    }
}
