/*
 * Holds two ints mapped by Gson from the answer_id and question_id keys, each exposed through a
 * getter only.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class DeleteAnswerResult {
    @SerializedName("answer_id")
    private int answerId;
    @SerializedName("question_id")
    private int questionId;

    public int getAnswerId() {
        return answerId;
    }

    public int getQuestionId() {
        return questionId;
    }
}
