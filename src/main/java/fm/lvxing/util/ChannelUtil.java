package fm.lvxing.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The publish channel is written into the app's manifest as meta-data "CHANNEL"; builds without
 * it are the official one.
 */
public class ChannelUtil {
    private static final String DEFAULT_CHANNEL = "offical";
    // Markets whose builds update through BDAutoUpdateSDK instead of the version endpoint.
    private static final String[] PARTNER_CHANNELS = {"baidu", "91", "hiapk"};
    private static String channel;

    public static String getChannel(Context context) {
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.get("CHANNEL") != null) {
                    value = String.valueOf(metaData.get("CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            channel = (value == null || value.length() == 0) ? DEFAULT_CHANNEL : value;
        }
        return channel;
    }

    public static boolean isPartnerChannel(String channel) {
        for (String partner : PARTNER_CHANNELS) {
            if (partner.equals(channel)) {
                return true;
            }
        }
        return false;
    }
}
