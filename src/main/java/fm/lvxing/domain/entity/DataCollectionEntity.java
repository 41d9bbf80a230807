/*
 * Holds three TitleValueBean lists under the keys guonei, guowai and zhoubian, plus a list of Ad.
 * Alongside them it keeps per-list start indexes and collapse flags that callers set and read
 * back. The class only stores these values, and no method derives one from another. Any link
 * between an index and its list therefore rests with the caller.
 */
package fm.lvxing.domain.entity;

import java.util.List;

public class DataCollectionEntity {
    private List<TitleValueBean> guonei;
    private List<TitleValueBean> guowai;
    private List<TitleValueBean> zhoubian;
    /**
     * Start indexes default to 0 and are never checked against the list sizes here.
     */
    private int startGuoneiIndex;
    private int startZhoubianIndex;
    private int startGuoWanIndex;
    /**
     * All three collapse flags start true, so a new instance reports every list collapsed until a
     * setter changes it.
     */
    private boolean collapseZhoubian = true;
    private boolean collapseGuonei = true;
    private boolean collapseGuowai = true;
    private List<Ad> ad;

    public List<TitleValueBean> getGuonei() {
        return guonei;
    }

    public void setGuonei(List<TitleValueBean> guonei) {
        this.guonei = guonei;
    }

    public List<TitleValueBean> getGuowai() {
        return guowai;
    }

    public void setGuowai(List<TitleValueBean> guowai) {
        this.guowai = guowai;
    }

    public int getStartGuoneiIndex() {
        return startGuoneiIndex;
    }

    public void setStartGuoneiIndex(int startGuoneiIndex) {
        this.startGuoneiIndex = startGuoneiIndex;
    }

    public int getStartGuoWanIndex() {
        return startGuoWanIndex;
    }

    public void setStartGuoWanIndex(int startGuoWanIndex) {
        this.startGuoWanIndex = startGuoWanIndex;
    }

    public int getStartZhoubianIndex() {
        return startZhoubianIndex;
    }

    public void setStartZhoubianIndex(int startZhoubianIndex) {
        this.startZhoubianIndex = startZhoubianIndex;
    }

    public List<TitleValueBean> getZhoubian() {
        return zhoubian;
    }

    public void setZhoubian(List<TitleValueBean> zhoubian) {
        this.zhoubian = zhoubian;
    }

    public boolean isCollapseGuonei() {
        return collapseGuonei;
    }

    public void setCollapseGuonei(boolean collapseGuonei) {
        this.collapseGuonei = collapseGuonei;
    }

    public boolean isCollapseGuowai() {
        return collapseGuowai;
    }

    public void setCollapseGuowai(boolean collapseGuowai) {
        this.collapseGuowai = collapseGuowai;
    }

    public boolean isCollapseZhoubian() {
        return collapseZhoubian;
    }

    public void setCollapseZhoubian(boolean collapseZhoubian) {
        this.collapseZhoubian = collapseZhoubian;
    }

    public List<Ad> getAd() {
        return ad;
    }

    public void setAd(List<Ad> ad) {
        this.ad = ad;
    }
}
