/*
 * Holds the success_follows count from a batch follow reply. The no-argument constructor leaves it
 * at 0, while the other builds a result with a known count.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class BatchFollowResultEntity {
    @SerializedName("success_follows")
    private int successFollows;

    public BatchFollowResultEntity(){}

    public BatchFollowResultEntity(int successFollows){
        this.successFollows = successFollows;
    }

    public int getSuccessFollows() {
        return successFollows;
    }

    public void setSuccessFollows(int successFollows) {
        this.successFollows = successFollows;
    }
}
