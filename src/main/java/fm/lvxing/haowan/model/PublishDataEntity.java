/*
 * Collects what publishing and sharing an item needs: photo builders, location info, texts, the
 * item id and share settings. Several getters rewrite state. getShareTitle moves the summary into
 * an empty title and blanks the summary. getShareSummary fills an empty summary from info.
 * getShareUrl rebuilds the URL from haowanId on each call. Results therefore depend on call order:
 * with both texts null, calling the title getter first gives a null title and then a summary built
 * from info.
 */
package fm.lvxing.haowan.model;

import android.text.TextUtils;

import fm.lvxing.haowan.tool.publish.GeoInfo;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;

import java.util.List;

public class PublishDataEntity {
    private List<PhotoBuilder> builders;
    private GeoInfo info;
    private String title;
    private String desc;
    private String geoType;
    private String shareType;
    private String shareTitle;
    private String shareSummary;
    private String shareUrl;
    private String sharePicUrlWx;
    private int haowanId;
    private boolean isShareWeixin;

    public boolean isShareWeixin() {
        return isShareWeixin;
    }

    public void setIsShareWeixin(boolean isShareWeixin) {
        this.isShareWeixin = isShareWeixin;
    }

    public int getHaowanId() {
        return haowanId;
    }

    public void setHaowanId(int haowanId) {
        this.haowanId = haowanId;
    }

    public List<PhotoBuilder> getBuilders() {
        return builders;
    }

    public void setBuilders(List<PhotoBuilder> builders) {
        this.builders = builders;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    public GeoInfo getInfo() {
        return info;
    }

    public void setInfo(GeoInfo info) {
        this.info = info;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        // Example: a null title with summary "Nice view" returns "Nice view" and sets summary to
        // "", so a later getShareSummary call refills the summary from info.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = shareSummary;
            shareSummary = "";
        }
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        if (TextUtils.isEmpty(shareSummary)) {
            // info must be set first, or this throws NullPointerException; the district and
            // address are joined with no separator.
            shareSummary = info.getDistrict() + info.getAddress();
        }
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareUrl() {
        // Overwrites anything given to setShareUrl, so that setter never changes what this
        // returns.
        shareUrl = "http://share.example/item/" + haowanId + ".html";
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePicUrlWx() {
        return sharePicUrlWx;
    }

    public void setSharePicUrlWx(String sharePicUrlWx) {
        this.sharePicUrlWx = sharePicUrlWx;
    }
}
