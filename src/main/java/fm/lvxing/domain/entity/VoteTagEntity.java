/*
 * Tag with a vote count and two Gson-mapped flags, where setTag and setVoted are the only
 * mutators.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 好玩的自定义标签及投票数
 */
public class VoteTagEntity {
    private String tag;
    private int count;
    @SerializedName("is_voted")
    private boolean voted;
    @SerializedName("is_fixed")
    private boolean fixed;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    public boolean isVoted() {
        return voted;
    }

    /**
     * Keeps the vote count in step with the flag.
     */
    public void setVoted(boolean voted) {
        // Guarded like TipEntity.setIsAgreed: count 7 unvoted becomes 8 on true and returns to 7
        // on false, while repeated values change nothing.
        if (this.voted != voted) {
            this.voted = voted;
            count += voted ? 1 : -1;
        }
    }

    public boolean isFixed() {
        return fixed;
    }
}
