/*
 * Read-only holder for one url string; no code here assigns it.
 */
package fm.lvxing.haowan.model;

public class HaowanSticker {
    private String url;
    public String getUrl() {
        return url;
    }
}
