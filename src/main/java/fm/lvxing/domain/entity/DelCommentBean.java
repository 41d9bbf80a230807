/*
 * Public fields Gson maps from the topic_id, group_id and comment_id keys.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class DelCommentBean {

    @SerializedName("topic_id")
    public int topicId;

    @SerializedName("group_id")
    public int groupId;

    @SerializedName("comment_id")
    public int commentId;
}
