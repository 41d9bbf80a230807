/*
 * Models one comment on a haowan and turns its raw fields into display text: a relative publish
 * time and Android Spannables in which mentions and the author name are colored. All three content
 * formatters pass through formatOneUser, which finds "@<digits><name>" markers and replaces each
 * one with a colored "@name". getFormatedComment also puts the author's name, colored with
 * authorColor, in front of the content. The two color fields are read when formatting runs, so a
 * color setter must be called before the getFormated* call it should affect.
 */
package fm.lvxing.domain.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

public class HaowanComment {
    private int id;
    private User user;
    private String ctime; //発帖時間
    private String content; //内容
    private int hw_id; //好玩id
    /**
     * Default color for the author name; setAuthorColor or setCommentColor replaces it for later
     * formatting calls.
     */
    private int authorColor = Color.parseColor("#ff5b53");
    private int commentTargetColor = Color.parseColor("#10bad3");


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getPublishTime() {
        return ctime;
    }

    public void setPublishTime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHaowanId() {
        return hw_id;
    }

    public void setHaowanId(int hw_id) {
        this.hw_id = hw_id;
    }

    public void setAuthorColor(int authorColor) {
        this.authorColor = authorColor;
    }

    public void setCommentTargetColor(int commentTargetColor) {
        this.commentTargetColor = commentTargetColor;
    }

    public void setCommentColor(int authorColor, int commentTargetColor) {
        this.authorColor = authorColor;
        this.commentTargetColor = commentTargetColor;
    }

    public String getFormatedPublishTime() {
        String retStr = "";
        if (ctime != null) {
            // ctime must be exactly "yyyy-MM-dd HH:mm:ss" and is read as GMT+8. Any other shape
            // throws ParseException, which is caught, so the method then returns the empty string,
            // as it also does for a null ctime.
            DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                Date d = dFormat.parse(ctime);
                Date now = new Date();
                // Age in whole seconds. For example, 7200 falls in the hour branch and gives
                // "2小时前", and 90000 gives "1天前". A time in the future gives a negative diff and so
                // lands in the first branch.
                long diff = (now.getTime() - d.getTime()) / 1000;
                if (diff < 60) {
                    retStr = "刚刚";
                } else if (diff < 3600) {
                    retStr = (int) (diff / 60) + "分钟前";
                } else if (diff < 3600 * 24) {
                    retStr = (int) (diff / 3600) + "小时前";
                } else {
                    retStr = (int) (diff / 3600 / 24) + "天前";
                }
            } catch (ParseException ignored) {
            }
        }
        return retStr;
    }

    public Spannable getFormatedContent() {
        return formatOneUser(getContent());
    }

    public Spannable getFormatedContent(String userName) {
        // The mention scan runs over the whole "name: content" string, so a marker inside userName
        // is converted too.
        return formatOneUser(String.format("%s: %s", userName, getContent()));
    }

    public Spannable getFormatedComment() {
        // Requires a non-null user; the name and its ": " separator are colored as one span.
        Spannable authorNameSpan = new SpannableString(String.format("%s: ", getUser().getUserName()));
        authorNameSpan.setSpan(new ForegroundColorSpan(authorColor), 0, authorNameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder commentContent = new SpannableStringBuilder();
        commentContent.append(authorNameSpan);
        commentContent.append(formatOneUser(getContent()));

        return commentContent;
    }

    // Colors each "@<id><name>" mention as "@name", recursing on the text before and after it
    private Spannable formatOneUser(String comment) {
        Spannable spannable;
        // The reluctant group stops at the first '>', so "@<7><Ann>" captures "Ann" and a name
        // can't contain '>'.
        Pattern pattern = Pattern.compile("@<\\d+><(.+?)>");
        Matcher matcher = pattern.matcher(comment);
        if (matcher.find()) {
            String source = matcher.group();
            // The name is HTML-unescaped before display, so "&amp;" shows as "&".
            Spannable commentTarget = new SpannableString("@" + StringEscapeUtils.unescapeHtml4(matcher.group(1)));

            commentTarget.setSpan(new ForegroundColorSpan(commentTargetColor), 0, commentTarget.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With a limit of 2, the split happens only at the first occurrence of the matched
            // text, which is the match find() located. Preserving tokens keeps two elements even
            // when the mention starts or ends the string, so "@<1><Bo> hi" gives "" and " hi".
            String[] result = StringUtils.splitByWholeSeparatorPreserveAllTokens(comment, source, 2);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            spannable = builder;
            // For "hey @<3><Li> and @<4><Wu>", this builds "hey ", then a colored "@Li", then the
            // result of recursing on " and @<4><Wu>".
            builder.append(formatOneUser(result[0])).append(commentTarget).append(formatOneUser(result[1]));
        } else {
            spannable = new SpannableString(comment);
        }
        return spannable;
    }
}
