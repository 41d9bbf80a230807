package fm.lvxing.model.volley.multipart;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncodingHelper {
    /**
     * Url encodes a string.
     * @param content The content to be encoded.
     * @param charset The character set to use, ISO-8859-1 when null. It also decides the binary result of unsafe characters.
     * @return String The encoded string.
     */
    public static String encode(String content, String charset) {

        // Form encoding: a space becomes '+', not "%20". Unsafe characters are percent-encoded
        // from their bytes in the chosen charset.
        try {
            return URLEncoder.encode(content, charset != null ? charset : "ISO-8859-1");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // An unknown charset name is rethrown as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(unsupportedEncodingException);
        }
    }
}
