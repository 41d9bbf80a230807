/*
 * Result of posting a talk: the new talk id, read from the "talk_id" key.
 */
package fm.lvxing.haowan.model;

import com.google.gson.annotations.SerializedName;

public class TalkPostResult {
	@SerializedName("talk_id")
	private int talkId;

	public int getTalkId() {
		return talkId;
	}

	public void setTalkId(int talkId) {
		this.talkId = talkId;
	}
}
