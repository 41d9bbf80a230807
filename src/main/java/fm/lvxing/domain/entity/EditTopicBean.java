/*
 * Public topic_id and group_id fields mapped by Gson.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class EditTopicBean {

    @SerializedName("topic_id")
    public int topicId;

    @SerializedName("group_id")
    public int groupId;
}
