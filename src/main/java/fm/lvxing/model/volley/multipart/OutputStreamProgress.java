/*
 * Wraps an output stream and forwards each write, then reports the running byte count and the
 * fixed total to the listener. flush and close are passed straight through.
 */
package fm.lvxing.model.volley.multipart;

import fm.lvxing.model.volley.ProgressResponse$ProgressListener;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream wrapper that reports the number of bytes written to a progress listener.
 */
public class OutputStreamProgress extends OutputStream {

    private final OutputStream outstream;
    private final ProgressResponse$ProgressListener progressListener;
    private final long totalSize;
    /**
     * Starts at zero for each instance and grows only when a listener is present.
     */
    private long bytesWritten = 0;

    public OutputStreamProgress(final OutputStream outstream, final long totalSize,
                                final ProgressResponse$ProgressListener progressListener) {
        this.outstream = outstream;
        this.totalSize = totalSize;
        this.progressListener = progressListener;
    }

    @Override
    public void write(int b) throws IOException {
        outstream.write(b);
        // Reported after the delegate write, so the count includes the byte just written; if the
        // write throws, nothing is reported.
        if (this.progressListener != null) {
            this.bytesWritten++;
            this.progressListener.onProgress(this.bytesWritten, this.totalSize);
        }
    }

    public void write(final byte[] b) throws IOException {
        this.outstream.write(b);
        if (this.progressListener != null) {
            // Forwards the whole array to the delegate, so the base write(byte[]) never reaches
            // the three-argument overload and nothing is counted twice. Writes of 400 and 600
            // bytes with a total of 1000 report 400/1000, then 1000/1000.
            this.bytesWritten += b.length;
            this.progressListener.onProgress(this.bytesWritten, this.totalSize);
        }
    }

    public void write(final byte[] b, int off, int len) throws IOException {
        this.outstream.write(b, off, len);
        if (this.progressListener != null) {
            // Counts len rather than b.length, so writing 100 bytes from offset 50 of a 4096-byte
            // buffer adds 100.
            this.bytesWritten += len;
            this.progressListener.onProgress(this.bytesWritten, this.totalSize);
        }
    }

    public void flush() throws IOException {
        this.outstream.flush();
    }

    public void close() throws IOException {
        this.outstream.close();
    }
}
