/*
 * Read-only record of an int type, a name, an image string and an int locations value, and nothing
 * in the class checks or limits the type value.
 */
package fm.lvxing.domain.entity;

/**
 * 发现页标签：type 0 为标签
 */
public class ExploreTagEntity {
    private int type;
    private String name;
    private String image;
    private int locations;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getLocations() {
        return locations;
    }
}
