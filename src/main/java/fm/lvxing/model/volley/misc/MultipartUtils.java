/*
 * Holds the two-byte CR LF line break as raw bytes for writing to streams.
 */
package fm.lvxing.model.volley.misc;

public class MultipartUtils {
    public static final byte[] CRLF_BYTES = {'\r', '\n'};
}
