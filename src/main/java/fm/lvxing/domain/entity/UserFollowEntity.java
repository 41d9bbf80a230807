/*
 * Data holder for one followed target. It holds a name, two flags read from is_tag and
 * is_location, and an int type that is stored and returned unchanged.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 关注实体关联
 */
public class UserFollowEntity {

    private String name;

    @SerializedName("is_tag")
    private boolean isTag;

    @SerializedName("is_location")
    private boolean isLocation;

    private int type;

    /**
     * Stores all four arguments as given; each one can be changed later through its setter.
     */
    public UserFollowEntity(String name, boolean isTag, boolean isLocation, int type) {
        this.name = name;
        this.isTag = isTag;
        this.isLocation = isLocation;
        this.type = type;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setIsLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setIsTag(boolean isTag) {
        this.isTag = isTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
