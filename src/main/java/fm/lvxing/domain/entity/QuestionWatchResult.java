/*
 * Maps JSON "question_id" and "user_id" into private ints that have no accessors here.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class QuestionWatchResult {
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("user_id")
    private int userId;
}
