/*
 * Read-only group record made of an int id, a title, an icon address that Gson maps from the
 * icon_url key, and a User.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 圈子基本信息
 */
public class GroupEntity {
    private int id;
    private String title;
    @SerializedName("icon_url")
    private String iconUrl;
    private User user;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public User getUser() {
        return user;
    }
}
