/*
 * Reads facts about installed packages through the PackageManager: this app's version code, and
 * which of three known map apps are present. Each map app found is returned as an AppInfo holding
 * its label, package name, icon and a numeric tag.
 */
package fm.lvxing.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import fm.lvxing.haowan.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppPackageUtils {

    public static int getVersionCode(Context context) {
        // Returned as 1 when the lookup of this app's own package fails.
        int versionCode = 1;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static List<AppInfo> getMapApps(Context context) {
        List<PackageInfo> packages = null;
        List<AppInfo> list = new ArrayList<AppInfo>();

        PackageManager packageManager = context.getPackageManager();
        // Flag 0 requests no extra package details; the whole installed list is scanned once and
        // matched by exact package name.
        packages = packageManager.getInstalledPackages(0);

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            // Matching packages are tagged 2, 1 or 3, following the order of the cases. The result
            // follows the order of the installed-packages list, not the tags. An empty list means
            // none of the three packages is installed.
            switch (packageInfo.packageName) {
            case "com.autonavi.minimap":
                list.add(new AppInfo(packageInfo.applicationInfo.loadLabel(packageManager)
                        .toString(), packageInfo.packageName, packageInfo.applicationInfo
                        .loadIcon(packageManager), 2));
                break;
            case "com.baidu.BaiduMap":
                list.add(new AppInfo(packageInfo.applicationInfo.loadLabel(packageManager)
                        .toString(), packageInfo.packageName, packageInfo.applicationInfo
                        .loadIcon(packageManager), 1));
                break;
            case "com.google.android.apps.maps":
                list.add(new AppInfo(packageInfo.applicationInfo.loadLabel(packageManager)
                        .toString(), packageInfo.packageName, packageInfo.applicationInfo
                        .loadIcon(packageManager), 3));
                break;
            default:
                break;
            }
        }
        return list;
    }

}
