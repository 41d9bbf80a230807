package fm.lvxing.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Server times are "yyyy-MM-dd HH:mm:ss" strings in GMT+8, as the entities read them.
 */
public class TimeUtil {

    private static Date parseServerTime(String time) {
        if (time == null) {
            return null;
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return df.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "M月d日" of a server time; "" when it cannot be read.
     */
    public static String formatMonthDay(String time) {
        Date d = parseServerTime(time);
        if (d == null) {
            return "";
        }
        DateFormat df = new SimpleDateFormat("M月d日");
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(d);
    }

    /**
     * Age of a server time: under a minute (or in the future) "刚刚", then whole minutes, hours
     * and days; "" when it cannot be read.
     */
    public static String formatRelativeTime(String time) {
        Date d = parseServerTime(time);
        if (d == null) {
            return "";
        }
        return formatRelativeTime(d.getTime(), System.currentTimeMillis());
    }

    static String formatRelativeTime(long millis, long now) {
        long diff = (now - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return (int) (diff / 60) + "分钟前";
        } else if (diff < 86400) {
            return (int) (diff / 3600) + "小时前";
        } else {
            return (int) (diff / 86400) + "天前";
        }
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in GMT+8, the form the server uses.
     */
    public static String formatTimestamp(long millis) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(new Date(millis));
    }

    /**
     * A timestamp string in epoch seconds, as formatTimestamp(long); "" when it is not a number.
     */
    public static String formatTimestamp(String seconds) {
        try {
            return formatTimestamp(Long.parseLong(seconds) * 1000);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
