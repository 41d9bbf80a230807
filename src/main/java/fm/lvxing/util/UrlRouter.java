/*
 * Maps a web URL on appsite.example to the in-app screen that shows it and starts that Activity
 * with the id or decoded name taken from the path. routeUrl tries a fixed sequence of regular
 * expressions and launches on the first full match, so the order of checks decides which screen
 * wins when several patterns fit. Numeric ids go in the extra "INT", except on the generic entry
 * screen, which takes "tejiaid" plus the URL. True means an Activity was started; false leaves the
 * URL to the caller.
 */
package fm.lvxing.util;

import android.content.Context;
import android.content.Intent;

import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.HaowanTagActivity;
import fm.lvxing.haowan.ui.InAppBrowserActivity;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.coterie.CoterieDetailActivity;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.haowan.ui.recommend.AnswerDetailActivity;
import fm.lvxing.haowan.ui.recommend.QuestionDetailActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlRouter {
    /**
     * Delegates to routeUrl; push decides whether an unmatched URL still opens in the in-app
     * browser.
     */
    public static boolean open(Context context, String url, boolean push) {
        return routeUrl(context, url, push);
    }

    public static boolean routeUrl(Context context, String url, boolean push) {
        Intent intent;

        // The first five patterns accept http or https with a host that is exactly appsite.example
        // or ends in .appsite.example. A query string is allowed, but a fragment with no ? before
        // it stops the match. An id too large for int makes Integer.parseInt throw
        // NumberFormatException, which this method does not catch.
        Matcher m = Pattern.compile("^https?://([^/]+\\.)?appsite\\.example/collection/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String tagid = m.group(2);
            intent = new Intent(context, InterestGroupDetailActivity.class);
            intent.putExtra("INT", Integer.parseInt(tagid));
            context.startActivity(intent);
            return true;
        }
        m = Pattern.compile("^https?://([^/]+\\.)?appsite\\.example/group/topic/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String tag_id = m.group(2);
            intent = new Intent(context, TopicDetailActivity.class);
            intent.putExtra("INT", Integer.parseInt(tag_id));
            context.startActivity(intent);
            return true;
        }
        m = Pattern.compile("^https?://([^/]+\\.)?appsite\\.example/group/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String tag_id = m.group(2);
            intent = new Intent(context, CoterieDetailActivity.class);
            intent.putExtra("INT", Integer.parseInt(tag_id));
            context.startActivity(intent);
            return true;
        }
        m = Pattern.compile("^https?://([^/]+\\.)?appsite\\.example/question/answer/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String answerId = m.group(2);
            Intent i = new Intent(context, AnswerDetailActivity.class);
            i.putExtra("INT", Integer.parseInt(answerId));
            context.startActivity(i);
            return true;
        }
        m = Pattern.compile("^https?://([^/]+\\.)?appsite\\.example/question/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String id = m.group(2);
            Intent i = new Intent(context, QuestionDetailActivity.class);
            i.putExtra("INT", Integer.parseInt(id));
            context.startActivity(i);
            return true;
        }

        // From here on the host part is [^/]*, so any characters, or none, may come before
        // appsite.example. The segment is URL-decoded as UTF-8, which turns percent escapes into
        // characters and + into a space. False is returned only if UTF-8 is reported unsupported.
        m = Pattern.compile("^https?://[^/]*appsite\\.example/haowan/tag/([^/]+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String tag;
            try {
                tag = URLDecoder.decode(m.group(1), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return false;
            }
            intent = new Intent(context, HaowanTagActivity.class);
            intent.putExtra("tag", tag);
            context.startActivity(intent);
            return true;
        }

        m = Pattern.compile("^https?://[^/]*appsite\\.example/haowan/location/([^/]+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String location;
            try {
                location = URLDecoder.decode(m.group(1), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return false;
            }
            intent = new Intent(context, LocationActivity.class);
            intent.putExtra("location", location);
            context.startActivity(intent);
            return true;
        }

        m = Pattern.compile("^https?://[^/]*appsite\\.example/haowan/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String id = m.group(1);
            intent = new Intent(context, HaowanDetailActivity.class);
            intent.putExtra("INT", Integer.parseInt(id));
            context.startActivity(intent);
            return true;
        }

        m = Pattern.compile("^https?://[^/]*appsite\\.example/user/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String id = m.group(1);
            intent = new Intent(context, PersonalHomePageActivity.class);
            intent.putExtra("INT", Integer.parseInt(id));
            context.startActivity(intent);
            return true;
        }

        // This catch-all accepts any single path segment before a numeric page. It would also
        // match the haowan, user, question and collection URLs, so it must stay after those checks
        // to let them win.
        m = Pattern.compile("^https?://[^/]*appsite\\.example/[^/]+/(\\d+)\\.html(\\?.*)?$").matcher(url);
        if (m.matches()) {
            String id = m.group(1);
            intent = new Intent(context, EntryDetailActivity.class);
            intent.putExtra("tejiaid", Integer.parseInt(id));
            intent.putExtra("Url", url);
            context.startActivity(intent);
            return true;
        }

        // Unmatched URLs open in the in-app browser, flagged with from_push, only when push is
        // true; otherwise nothing is started and false is returned.
        if (push) {
            intent = new Intent(context, InAppBrowserActivity.class);
            intent.putExtra("Url", url);
            intent.putExtra("from_push", true);
            context.startActivity(intent);
            return true;
        }

        return false;
    }
}
