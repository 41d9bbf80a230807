/*
 * Multipart entity that can report upload progress. When a listener is set, writeTo wraps the
 * target stream in OutputStreamProgress, using getContentLength as the total. Without a listener
 * it writes straight to the stream.
 */
package fm.lvxing.model.volley.multipart;

import fm.lvxing.model.volley.ProgressResponse$ProgressListener;

import java.io.OutputStream;

/**
 * A multipart entity that can report write progress to a listener.
 */
public class MultipartProgressEntity extends MultipartEntity {

    private ProgressResponse$ProgressListener listener;

    public MultipartProgressEntity() {
        super();
    }

    /**
     * Read only when writeTo runs, so a listener set later affects the next write only.
     */
    public void setListener(ProgressResponse$ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outputStream) {
        if (listener == null) {
            super.writeTo(outputStream);
        } else {
            super.writeTo(new OutputStreamProgress(outputStream, getContentLength(), listener));
        }
    }

}
