package fm.lvxing.haowan.model;

/**
 * What CommonUtils.readExifInfo reads from a photo: GPS position (0, 0 when absent), capture time
 * in epoch milliseconds and the app's own user comment.
 */
public class ExifInfoEntity {
    private float lat;
    private float lon;
    private long datetime;
    private ExifCustomInfo info;

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public ExifCustomInfo getInfo() {
        return info;
    }

    public void setInfo(ExifCustomInfo info) {
        this.info = info;
    }
}
