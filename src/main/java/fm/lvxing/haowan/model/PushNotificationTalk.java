/*
 * Gson model of a talk push notification, with the talk and topic ids, the topic text and type,
 * and the posting user as a nested TalkUser. Fields are read through getters only, and
 * @SerializedName maps the snake_case keys.
 */
package fm.lvxing.haowan.model;

import com.google.gson.annotations.SerializedName;

public class PushNotificationTalk {

	public TalkUser getTalkUser() {
		return talkUser;
	}

	public int getTalkId() {
		return talkId;
	}

	public int getTopicId() {
		return topicId;
	}

	public String getTopic() {
		return topic;
	}

	public String getTopicType() {
		return topicType;
	}

	@SerializedName("talk_user")
	private TalkUser talkUser;
	@SerializedName("talk_id")
	private int talkId;
	@SerializedName("topic_id")
	private int topicId;
	private String topic;
	@SerializedName("topic_type")
	private String topicType;

	/**
	 * Inner (non-static) class, so code outside needs an enclosing PushNotificationTalk instance
	 * to construct it.
	 */
	public class TalkUser {
		private int id;
		private String username;
		private String headimg;

		public int getId() {
			return id;
		}

		public String getUsername() {
			return username;
		}

		public String getHeadimg() {
			return headimg;
		}

	}

}
