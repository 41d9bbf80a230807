package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.User;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Holds a user, a Haowan and a ctime string, and turns ctime into a relative-time label measured
 * against the device clock.
 */
public class NotificationHaowanVote {
    private Haowan haowan;
    private User user;
    private String ctime;

    public String getCtime() {
        return ctime;
    }
    public User getUser() {
        return user;
    }
    public Haowan getHaowan() {
        return haowan;
    }

    public String getLikeTimeLabel() {
        String strTime = "";
        if (ctime != null) {
            // ctime is parsed as yyyy-MM-dd HH:mm:ss in GMT+8 whatever the device zone is; making
            // the formatter per call keeps an unsynchronized SimpleDateFormat out of shared state.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date d;
            try {
                d = df.parse(ctime);
                Date curDate = new Date();
                // Seconds elapsed; 7500 falls in the hours branch and yields 2 (7500/3600), and 90
                // yields 1 minute. A future ctime gives a negative diff and takes the first
                // branch.
                long diff = (curDate.getTime() - d.getTime()) / 1000;
                if (diff < 60) {
                    strTime = "刚刚";
                } else if (diff < 3600) {
                    strTime = (int) (diff / 60) + "分钟前";
                } else if (diff < 86400) {
                    strTime = (int) (diff / 3600) + "小时前";
                } else {
                    strTime = (int) (diff / 86400) + "天前";
                }
            } catch (ParseException e) {
            }
        }
        return strTime;
    }
}
