package fm.lvxing.haowan.model;

import com.google.gson.annotations.SerializedName;

import fm.lvxing.domain.entity.User;

/**
 * Read-only notification data mapped by Gson: SerializedName ties snake_case keys such as
 * unread_count, hw_id and to_user_id to fields, while description and title map by their own
 * names. When a key is absent, the ints stay 0 and the users and strings stay null.
 */
public class PushNotification {

    @SerializedName("unread_count") private int unReadCount = 0;

    @SerializedName("cmt_id") private int cmtId;
    @SerializedName("hw_id") private int hwId;

    @SerializedName("hw_user") private User hwUser;
    @SerializedName("follower_user") private User followerUser;
    @SerializedName("comment_user") private User commentUser;
    @SerializedName("vote_user") private User voteUser;

    private String description;
    private String title;
    @SerializedName("to_user_id") private String toUserId;

    public int getCmtId() {
        return cmtId;
    }

    public User getCommentUser() {
        return commentUser;
    }

    public int getHwId() {
        return hwId;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public User getVoteUser() {
        return voteUser;
    }

    public String getDescription() {
        return description;
    }

    public User getFollowerUser() {
        return followerUser;
    }

    /**
     * The getter name differs from its field, which Gson fills from the hw_user key.
     */
    public User getHaowanUser() {
        return hwUser;
    }

    public String getTitle() {
        return title;
    }

    public String getToUserId() {
        return toUserId;
    }
}
