/*
 * Gson holder for a single answer_id value in a public field.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class AnswerId {

	@SerializedName("answer_id")
	public int answerId;
}
