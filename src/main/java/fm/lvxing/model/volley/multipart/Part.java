package fm.lvxing.model.volley.multipart;

import fm.lvxing.model.volley.misc.Boundary;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One piece of a multipart body. getContentLength should equal the number of bytes writeTo emits
 * for the same boundary.
 */
public interface Part {

    /**
     * Returns the full length of all the data.
     * @param boundary
     *            the boundary used for the whole context of this part.
     * @return long The length of the whole data.
     */
    long getContentLength(Boundary boundary);

    /**
     * Writes the data to the given OutputStream.
     * @param out The output stream.
     * @param boundary
     *            the boundary used for the whole context of this part.
     * @throws IOException
     *             If an I/O error occurs.
     */
    void writeTo(OutputStream out, Boundary boundary) throws IOException;

}
