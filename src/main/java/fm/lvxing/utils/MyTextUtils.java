/*
 * Static helpers that turn lists, flags and ids into display text for listing cards. They join
 * location and date lists into single strings, build a styled title in which an optional category
 * label becomes a small colored badge, map a category id and sold-out or late state to a color,
 * and convert small strings. setCardTitleStyle calls SetCategoryColor for the badge background;
 * the other methods stand alone.
 */
package fm.lvxing.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import fm.lvxing.tejia.R;

import java.util.List;

public class MyTextUtils {

    /**
     * Joins at most two entries with one space and appends "..." when there are more. For example,
     * [A, B, C] gives "A B...", [A, B] gives "A B" and [A] gives "A". An empty list never enters
     * the loop and returns null.
     */
    public static String LocaTextTrans(List<String> TextArry) {
        String mLocFrom = null;
        int l = TextArry.size();
        for (int i = 0; i < l & l != 0; i++) {
            if (i == 0) {
                mLocFrom = TextArry.get(i);
            } else {
                mLocFrom = mLocFrom + " " + TextArry.get(i);
                // Fires right after the second entry is joined, so only lists of three or more
                // return through here.
                if (l > 2 && i == 1) {
                    mLocFrom = mLocFrom + "...";
                    return mLocFrom;
                }
            }
        }
        return mLocFrom;
    }

    /**
     * Joins every entry with four spaces, so [A, B, C] gives "A    B    C". An empty list returns
     * null, and a null element after the first is concatenated as the text "null".
     */
    public static String ProfileLocTrans(List<String> TextArry) {
        String mLocFrom = null;
        int l = TextArry.size();
        for (int i = 0; i < l & l != 0; i++) {
            if (i == 0) {
                mLocFrom = TextArry.get(i);
            } else {
                mLocFrom = mLocFrom + "    " + TextArry.get(i);
            }
        }
        return mLocFrom;
    }

    /**
     * @description:设置标题文字样式
     */
    public static Spannable setCardTitleStyle(Context context,
            String categoryText, int Category_image, int pix, String titlep,
            int TitleColor, boolean isSoldout, boolean isLate) {
        // Builds the title through HTML. The title color and title_red are turned into hex font
        // tags, and the tagged text is parsed with Html.fromHtml. With a non-empty categoryText,
        // the result is the padded category as a white, 0.8-size badge on the color from
        // SetCategoryColor, followed by the title. Otherwise the result is the title alone.
        SpannableString category_string = null;
        SpannableString titlep_String = null;
        if ((categoryText != null) && (!categoryText.equals(""))) {
            // The leading non-breaking space survives Html.fromHtml, so the title keeps a gap
            // after the badge.
            titlep = "&nbsp; " + titlep;
            category_string = new SpannableString(" " + categoryText + " ");
        } else {
            // Gets styled below but is never appended, because the append step repeats the empty
            // check on categoryText.
            category_string = new SpannableString(" ");
        }

        int temp_color = context.getResources().getColor(TitleColor);
        // The mask drops the alpha byte, and %06x pads to six digits, so a color of 0xFF3366CC
        // becomes "3366cc" and the tag becomes <font color=#3366cc>.
        String TitleColorHex = String.format("%06x", (0xFFFFFF & temp_color));
        String TitleColorTag = String.format("<font color=#%s>", TitleColorHex);

        temp_color = context.getResources().getColor(R.color.title_red);
        String PriceColorHex = String.format("%06x", (0xFFFFFF & temp_color));
        String PriceColorTag = String.format("<font color=#%s>", PriceColorHex);

        // Each <em> closes the title font and opens the price font, and each </em> switches back.
        // For example, "Go <em>99</em> now" becomes "Go </font>PriceColorTag99</font>TitleColorTag
        // now".
        String title_no_em = titlep.replaceAll("<em>", "</font>"
                + PriceColorTag).replaceAll("</em>", "</font>" + TitleColorTag);

        // The outer title tag colors the text before the first <em>, and the final </font> closes
        // the tag opened by the last </em>, so the tags stay balanced.
        String title_fixed = String.format("%s%s</font>", TitleColorTag,
                title_no_em);

        titlep_String = new SpannableString(Html.fromHtml(title_fixed));
        category_string.setSpan(
                new ForegroundColorSpan(Color.WHITE),
                0, category_string.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        category_string.setSpan(new BackgroundColorSpan(SetCategoryColor(
                Category_image, context, isSoldout, isLate)), 0,
                category_string.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The category's spans take in the title appended after it, so the title clears the
        // category's background again.
        titlep_String.setSpan(
                new BackgroundColorSpan(Color.TRANSPARENT), 0,
                titlep_String.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The exclusive end keeps the shrink off the title appended after the badge, unlike the
        // inclusive color spans above.
        category_string.setSpan(new RelativeSizeSpan(0.8f), 0,
                category_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Puts a title_gray foreground span across the whole parsed title, on top of the HTML font
        // spans.
        if (isSoldout || isLate) {
            titlep_String.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(
                            R.color.title_gray)), 0, titlep_String.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        SpannableStringBuilder result = new SpannableStringBuilder();
        if (categoryText != null && !categoryText.equals("")) {
            result.append(category_string);
        }
        result.append(titlep_String);
        return result;
    }

    /**
     * Joins the entries with " / " and prefixes two spaces, so [Mon, Wed] gives "  Mon / Wed". An
     * empty list, or a list whose entries are all empty strings, returns null.
     */
    public static String TermsDateTrans(List<String> string_list) {
        String days = "";
        for (int i = 0; i < string_list.size(); i++) {
            days = days + string_list.get(i);
            if (i != (string_list.size() - 1)) {
                days = days + " / ";
            }
        }
        return days.equals("") ? null : "  " + days;
    }

    /**
     * Returns false only when the text ends with "false", so "false" gives false, while "true", ""
     * and any other text give true. A null argument throws NullPointerException.
     */
    public static boolean BooleanTrans(String boo) {
        return boo.endsWith("false") ? false : true;
    }

    /**
     * Maps the literal 全部 to an empty string. SpProvider uses that same literal as the default and
     * reset value for every filter. A null text throws NullPointerException.
     */
    public static String filterTrans(String text) {
        if (text.equals("全部")) {
            return "";
        } else {
            return text;
        }
    }

    /**
     * Returns a resolved color value, not a resource id. Sold-out or late overrides the id and
     * gives category_gray. Ids 8 and 11 share geili. Ids such as 0 or 10, which no case lists,
     * fall back to the jiudian color, the same as id 2.
     */
    public static int SetCategoryColor(int id, Context context,
            boolean isSoldout, boolean isLate) {
        int resource_id = 0;
        if (isSoldout || isLate) {
            resource_id = context.getResources().getColor(
                    R.color.category_gray);
        } else {
            switch (id) {
                case 1:// flight ticket
                    resource_id = context.getResources().getColor(R.color.jipiao);
                    break;
                case 2:// hotel
                    resource_id = context.getResources().getColor(R.color.jiudian);
                    break;
                case 3:// independent travel
                    resource_id = context.getResources().getColor(R.color.ziyouxing);
                    break;
                case 4:// admission ticket
                    resource_id = context.getResources()
                        .getColor(R.color.menpiao);
                    break;
                case 5:// hotel plus ticket
                    resource_id = context.getResources()
                        .getColor(R.color.jiudianjiamenpiao);
                    break;
                case 6:// visa
                    resource_id = context.getResources().getColor(R.color.qianzheng);
                    break;
                case 7:// group tour
                    resource_id = context.getResources().getColor(R.color.gentuanyou);
                    break;
                case 8:
                    resource_id = context.getResources().getColor(R.color.geili);
                    break;
                case 9:// other
                    resource_id = context.getResources().getColor(R.color.other);
                    break;
                case 11:
                    resource_id = context.getResources().getColor(R.color.geili);
                    break;
                default:// hotel
                    resource_id = context.getResources().getColor(R.color.jiudian);
            }

        }
        return resource_id;

    }

}
