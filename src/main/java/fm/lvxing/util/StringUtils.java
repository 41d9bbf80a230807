/*
 * Static string helpers: a blank check, a file URL prefix, Base64 round trips through Android's
 * Base64 with DEFAULT flags, and comma joining of a collection's elements.
 */
package fm.lvxing.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Collection;

public class StringUtils {

    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static boolean isEmpty(String s) {
        // Whitespace-only strings also count as empty, because the check is made on the trimmed
        // length.
        return s == null || s.trim().length() == 0;
    }

    public static String toFileUrl(String s) {
        return new StringBuffer("file://").append(s).toString();
    }


    public static String base64Encode(String input) {
        // getBytes() without an argument uses the platform default charset, and base64Decode
        // builds its String with that same charset.
        return Base64.encodeToString(input.getBytes(), Base64.DEFAULT);
    }

    public static String base64Decode(String input) {
        return new String(Base64.decode(input, Base64.DEFAULT));
    }

    /**
     * Joins the elements' string forms with commas.
     */
    public static String join(Collection col) {
        StringBuffer sb = new StringBuffer();
        // first keeps the comma off the front, so [a, b, c] gives "a,b,c"; an empty collection
        // gives an empty string.
        boolean first = true;
        for (Object t :col) {
            if (!first) sb.append(String.format(",%s", t.toString()));
            else {
                sb.append(t.toString());
                first = false;
            }
        }
        return sb.toString();
    }
}
