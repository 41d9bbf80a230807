/*
 * Result of an audio upload: the file's url, id, format, size, duration, sample rate and bit rate.
 * The fields are private, with getters only and no setter or constructor that fills them.
 */
package fm.lvxing.haowan.model;

public class AudioUploadResult {
    private String url;
    private int id;
    private String format;
    private int size;
    private double duration;
    private int sample_rate;
    private int bit_rate;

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
