/*
 * Plain holder for a recommended app's name, download URL, description and icon, with getters and
 * setters. The no-arg constructor leaves all four fields null.
 */
package fm.lvxing.domain.entity;

/**
 * 描述：推荐应用实体类
 */
public class RecommendAppEntity {

    private String appName;
    private String appDownLoadUrl;
    private String appDescription;
    private String appLog;

    public RecommendAppEntity() {
    }

    /**
     * Parameters map as follows: downloadInfo becomes appDescription, downloadUrl becomes
     * appDownLoadUrl, icon becomes appLog, and name becomes appName.
     */
    public RecommendAppEntity(String downloadInfo, String downloadUrl, String icon, String name) {
        appDescription = downloadInfo;
        appDownLoadUrl = downloadUrl;
        appLog = icon;
        appName = name;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppDownLoadUrl() {
        return appDownLoadUrl;
    }

    public void setAppDownLoadUrl(String appDownLoadUrl) {
        this.appDownLoadUrl = appDownLoadUrl;
    }

    public String getAppLog() {
        return appLog;
    }

    public void setAppLog(String appLog) {
        this.appLog = appLog;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
