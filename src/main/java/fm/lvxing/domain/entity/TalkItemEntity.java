/*
 * Holds one talk message with its author and creation time, and renders both for display. The time
 * is stored as yyyy-MM-dd HH:mm:ss text in GMT+8, and getTimeDescription parses it back to pick a
 * short or long form relative to today. getFormatedContent turns each @<digits><name> mention in
 * the content into a colored @name span by splitting the text recursively. Messages built with the
 * three-argument constructor are stamped with the current time and flagged through isAddNow.
 */
package fm.lvxing.domain.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class TalkItemEntity {
    private long id;
    private String content;
    private String ctime;
    private User user;

    /**
     * True only for entries created by the three-argument constructor.
     */
    private boolean isAdd;

    public TalkItemEntity(){}

    public TalkItemEntity(int id, String content, String cTime, User user) {
        this.id = id;
        this.content = content;
        this.ctime = cTime;
        this.user = user;
    }


    public TalkItemEntity(int id, String content, User user) {
        this(id, content, getNowDescription(), user);
        this.isAdd = true;
    }


    /**
     * Uses the same pattern and zone that getTimeDescription parses, so a locally stamped time
     * reads back correctly.
     */
    private static String getNowDescription() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(new Date());
    }
    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String c) {
        this.ctime = c;
    }

    /**
     * Returns HH:mm for times after the start of today, MM月dd日 for times up to 31 days before it,
     * and the full date with year for older ones. An unparsable ctime leaves the empty string. The
     * output formatters use the device's default time zone, not GMT+8.
     */
    public String getTimeDescription() {
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date d = null;
        String time = "";
        try {
            d = df1.parse(ctime);
            long refT = d.getTime() / 1000;
            long nowT = new Date().getTime() / 1000;
            // Day start in the GMT+8 zone, as UTC seconds. Example: nowT 90000 gives nowDayT 57600.
            long offsetT = df1.getTimeZone().getOffset(nowT * 1000) / 1000;
            long nowDayT = nowT - ((nowT + offsetT) % (24 * 60 * 60));
            // Seconds from the message to the start of today; it is negative when the message is
            // from later than that start.
            long inteverDiff = nowDayT - refT;
            if (inteverDiff < 0) {
                time = new SimpleDateFormat("HH:mm").format(d);
            } else if (inteverDiff < 31 * 24 * 60 * 60) {
                time = new SimpleDateFormat("MM月dd日").format(d);
            } else {
                time = new SimpleDateFormat("yyyy年MM月dd日").format(d);
            }
        } catch (ParseException ignored) {
        }

        return time;
    }

    public Spannable getFormatedContent() {
        return formatOneUser(content);
    }

    private Spannable formatOneUser(String text) {
        // Group 1 is the shortest name inside the second pair of angle brackets; the digits are
        // matched but dropped.
        Matcher match = Pattern.compile("@<\\d+><(.+?)>").matcher(text);
        if (match.find()) {
            String domain = match.group();
            // HTML entities in the name are decoded before display, so &amp; shows as &.
            String name = StringEscapeUtils.unescapeHtml4(match.group(1));
            name = "@" + name;
            Spannable color = new SpannableString(name);
            color.setSpan(new ForegroundColorSpan(Color.parseColor("#10bad3")), 0, color.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A limit of 2 splits only at the first occurrence of the matched text and keeps empty
            // sides. Because that text was just found, arr has two elements.
            String[] arr = StringUtils.splitByWholeSeparatorPreserveAllTokens(text, domain, 2);
            SpannableStringBuilder ret = new SpannableStringBuilder();
            ret.append(formatOneUser(arr[0]));
            ret.append(color);
            ret.append(formatOneUser(arr[1]));
            return ret;
        } else {
            return new SpannableString(text);
        }
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }


    public boolean isAddNow() {
        return this.isAdd;
    }

}
