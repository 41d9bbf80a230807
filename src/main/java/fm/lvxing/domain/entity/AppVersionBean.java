package fm.lvxing.domain.entity;

/**
 * Read-only version record whose capitalised field names Gson matches as-is to Version,
 * VersionCode, VersionName and DownloadUrl keys; no setters exist.
 */
public class AppVersionBean {
    private String Version;

    private int VersionCode;

    private String VersionName;

    private String DownloadUrl;

    public String getVersion() {
        return Version;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }
}
