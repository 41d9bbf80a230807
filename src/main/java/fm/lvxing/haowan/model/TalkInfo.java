/*
 * Summary of a discussion on a topic: the last time, the highest talk id, the numbers of talkers
 * and talks, and the topic's text, id and type, with plain getters and setters.
 */
package fm.lvxing.haowan.model;

import com.google.gson.annotations.SerializedName;

public class TalkInfo {
    /**
     * SerializedName gives the JSON key Gson uses for a field. So last_ctime, max_talk_id,
     * topic_id and topic_type map to camelCase fields, while talkers, talks and topic use their
     * own names.
     */
    @SerializedName("last_ctime")
    private String lastCtime;

    @SerializedName("max_talk_id")
    private int maxTalkId;

    /**
     * 参加讨论的人数
     */
    private int talkers;

    /**
     * 讨论的总数
     */
    private int talks;

    private String topic;

    @SerializedName("topic_id")
    private String topicId;

    @SerializedName("topic_type")
    private String topicType;

    public String getLastCtime() {
        return lastCtime;
    }

    public void setLastCtime(String lastCtime) {
        this.lastCtime = lastCtime;
    }

    public int getMaxTalkId() {
        return maxTalkId;
    }

    public void setMaxTalkId(int maxTalkId) {
        this.maxTalkId = maxTalkId;
    }

    public int getTalkers() {
        return talkers;
    }

    public void setTalkers(int talkers) {
        this.talkers = talkers;
    }

    public int getTalks() {
        return talks;
    }

    public void setTalks(int talks) {
        this.talks = talks;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
