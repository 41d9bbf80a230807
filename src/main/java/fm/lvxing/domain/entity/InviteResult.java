/*
 * Result of an invite: the question id and the invite count, mapped from "question_id" and
 * "invite_count" through @SerializedName, with plain getters and setters.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class InviteResult {
	@SerializedName("question_id")
	private int questionId;
	@SerializedName("invite_count")
	private int inviteCount;

	public int getInviteCount() {
		return inviteCount;
	}

	public void setInviteCount(int inviteCount) {
		this.inviteCount = inviteCount;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
}
