/*
 * Builds a multipart/form-data body from parts added in order. One random boundary, made with the
 * entity, is shared by the Content-Type header, every part's length and every part's write, so all
 * three agree. Add all parts before calling getContentLength or writeTo, since both walk the
 * current list.
 */
package fm.lvxing.model.volley.multipart;

import fm.lvxing.model.volley.misc.Boundary;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EncodingUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * multipart/form-data body made of parts written one after another, then the closing boundary.
 */
public class MultipartEntity {
    private final Boundary boundary = new Boundary();
    private final List<Part> parts = new ArrayList<Part>();

    public void addPart(Part part) {
        parts.add(part);
    }

    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary.getBoundary());
    }

    /**
     * The number of bytes writeTo emits: every part, then the closing boundary.
     */
    public long getContentLength() {
        long length = 0;
        for (Part part : parts) {
            length += part.getContentLength(boundary);
        }
        // The closing boundary is 38 ASCII bytes ("--", 32 hex characters, "--" and CRLF), so an
        // entity with no parts has length 38.
        return length + EncodingUtils.getAsciiBytes(boundary.getClosingBoundary()).length;
    }

    public void writeTo(OutputStream out) {
        try {
            for (Part part : parts) {
                part.writeTo(out, boundary);
            }
            out.write(EncodingUtils.getAsciiBytes(boundary.getClosingBoundary()));
        } catch (IOException e) {
            // Write failures become unchecked, and the stream is left open for the caller.
            throw new RuntimeException(e);
        }
    }
}
