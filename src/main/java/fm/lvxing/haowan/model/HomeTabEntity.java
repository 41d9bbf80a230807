/*
 * Pairs a page type with a tab name and an array of image resource ids, stored as passed.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.haowan.PageType;

public class HomeTabEntity {
    public PageType page;
    public String name;
    public int[] imgRid;

    public HomeTabEntity(PageType page, String name, int[] imgRid) {
        this.page = page;
        this.name = name;
        this.imgRid = imgRid;
    }
}
