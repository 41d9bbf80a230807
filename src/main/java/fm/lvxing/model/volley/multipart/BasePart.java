package fm.lvxing.model.volley.multipart;

import fm.lvxing.model.volley.misc.Boundary;
import fm.lvxing.model.volley.misc.MultipartUtils;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

/**
 * Base class for parts.
 * Represents a header, related to a part.
 */
abstract class BasePart implements Part {

    /** Content's headers. */
    protected BasePart$IHeadersProvider headersProvider;
    /** The header constructed once to be efficiently reused. */
    private byte[] header;

    /**
     * Provides the header of this part.
     * <p>
     * The object might be computed the first time or reused.
     *
     * @param boundary
     *            the boundary used for the whole context of this part.
     * @return the header.
     */
    protected byte[] getHeader(final Boundary boundary) {
        // Built on the first call and then cached. Later calls return the same bytes even if a
        // different boundary is passed.
        if (header == null) {
            header = generateHeader(boundary);
        }
        return header;
    }

    /**
     * Creates the header bytes of this part.
     * <p>
     * The String is converted to ASCII bytes. This assumes that
     * valid HTTP header field values are used: 7-bit ASCII characters with
     * character codes &le;127.
     *
     * @param boundary
     *            the boundary used for the whole context of this part.
     *
     * @return the header.
     */
    private byte[] generateHeader(final Boundary boundary) {
        // A subclass must set headersProvider before the first header is requested.
        if (headersProvider == null)
            throw new RuntimeException("Uninitialized headersProvider");

        // Layout: starting boundary, Content-Disposition, CRLF, Content-Type, CRLF, then a second
        // CRLF that ends the header block. The transfer encoding from the provider is not written.
        // The buffer grows past 256 bytes when needed.
        ByteArrayBuffer headerBuf = new ByteArrayBuffer(256);
        append(headerBuf, boundary.getStartingBoundary());
        append(headerBuf, headersProvider.getContentDisposition());
        append(headerBuf, MultipartUtils.CRLF_BYTES);
        append(headerBuf, headersProvider.getContentType());
        append(headerBuf, MultipartUtils.CRLF_BYTES);
        append(headerBuf, MultipartUtils.CRLF_BYTES);

        return headerBuf.toByteArray();
    }

    /**
     * Appends the given String to the given byte buffer.
     * The String is converted to ASCII bytes. This assumes that
     * valid HTTP header field values are used: 7-bit ASCII characters with
     * character codes &le;127.
     *
     * @param target the byte buffer to append to
     * @param str the string to append
     */
    private static void append(final ByteArrayBuffer target, final String str) {
        append(target, EncodingUtils.getAsciiBytes(str));
    }

    /**
     * Appends the given bytes to the given byte buffer.
     *
     * @param target the byte buffer to append to
     * @param b value
     */
    private static void append(final ByteArrayBuffer target, final byte[] b) {
        target.append(b, 0, b.length);
    }
}
