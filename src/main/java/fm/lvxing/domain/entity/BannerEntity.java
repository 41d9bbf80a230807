/*
 * Adds a read-only url string to the fields inherited from HaowanBaseEntity.
 */
package fm.lvxing.domain.entity;

/**
 * 幻灯片
 */
public class BannerEntity extends HaowanBaseEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
