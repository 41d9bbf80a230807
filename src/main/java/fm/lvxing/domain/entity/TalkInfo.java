/*
 * Gson-mapped summary of one talk topic. It holds the talker and talk counts, the topic text, id
 * and type, the latest creation time as text, and the highest talk id. The snake_case keys map
 * through SerializedName, and every field has a plain getter and setter.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class TalkInfo {
	/**
	 * Kept as the raw string from the JSON; nothing here parses it.
	 */
	@SerializedName("last_ctime")
	private String lastCtime;
	/**
	 * Parsed as int from max_talk_id.
	 */
	@SerializedName("max_talk_id")
	private int maxTalkId;
	private int talkers;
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
