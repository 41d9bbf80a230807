/*
 * Read-only audio record holding id, url, format, size, duration, sample rate and bit rate. The
 * snake_case fields are matched by their own names and exposed through camelCase getters.
 */
package fm.lvxing.domain.entity;

public class AudioUploadEntity {
    private String format;
    private int id;
    private int sample_rate;
    private int bit_rate;
    private int size;
    private double duration;
    private String url;

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public String getFormat() {
        return format;
    }

    public int getSize() {
        return size;
    }

    public double getDuration() {
        return duration;
    }

    public int getSampleRate() {
        return sample_rate;
    }

    public int getBitRate() {
        return bit_rate;
    }
}
