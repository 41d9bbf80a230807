/*
 * Carries a single talk id, read from the talk_id key.
 */
package fm.lvxing.domain.entity;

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
