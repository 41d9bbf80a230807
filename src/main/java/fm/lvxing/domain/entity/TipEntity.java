/*
 * Holds one post with its title, content, ctime, a User, a GroupEntity, images, comment data and
 * an agree count, mostly filled by Gson. setIsAgreed keeps agree in step with isAgreed, setComment
 * lets code swap in new comment data, and the other fields are read-only.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 圈子帖子
 */
public class TipEntity {
    private int id;
    private String title;
    private String content;
    private String ctime;
    private User user;
    private GroupEntity group;
    private int agree;
    @SerializedName("is_agreed")
    private boolean isAgreed;
    private Comment comment;
    /**
     * Images reuse the nested HaowanPhoto.Image type.
     */
    private List<HaowanPhoto.Image> images;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public User getUser() {
        return user;
    }

    public GroupEntity getGroup() {
        return group;
    }

    public int getAgree() {
        return agree;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    /**
     * Keeps the agree count in step with the flag.
     */
    public void setIsAgreed(boolean isAgreed) {
        // Changes only on a real switch: agree 3 with isAgreed false becomes 4 on true, and a
        // repeated true leaves it at 4.
        if (this.isAgreed != isAgreed) {
            this.isAgreed = isAgreed;
            agree += isAgreed ? 1 : -1;
        }
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public List<HaowanPhoto.Image> getImages() {
        return images;
    }
}
