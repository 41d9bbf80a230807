/*
 * Receives the bytes written so far and the expected total size.
 */
package fm.lvxing.model.volley;

public interface ProgressResponse$ProgressListener {
        void onProgress(long progress, long total);
    }
