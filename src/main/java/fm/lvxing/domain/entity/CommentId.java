/*
 * Gson holder for a single comment_id value in a public field.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class CommentId {
	@SerializedName("comment_id")
	public int commentId;
}
