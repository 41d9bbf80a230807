/*
 * Holds one int mapped by Gson from the comment_id key, exposed through a getter only.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class DeleteAnswerCommentResult {
    @SerializedName("comment_id")
    private int commentId;

    public int getCommentId() {
        return commentId;
    }
}
