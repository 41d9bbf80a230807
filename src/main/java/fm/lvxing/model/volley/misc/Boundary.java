package fm.lvxing.model.volley.misc;

import java.util.UUID;

/**
 * Multipart boundary; the starting form is "--boundary\r\n", the closing one "--boundary--\r\n".
 */
public class Boundary {
    private final String boundary = UUID.randomUUID().toString().replace("-", "");

    public String getBoundary() {
        return boundary;
    }

    public String getStartingBoundary() {
        return "--" + boundary + "\r\n";
    }

    public String getClosingBoundary() {
        return "--" + boundary + "--\r\n";
    }
}
