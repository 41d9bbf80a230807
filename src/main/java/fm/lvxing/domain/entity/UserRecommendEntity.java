/*
 * Gson-mapped recommendation of one user, with that user's HaowanBaseEntity list and a reason read
 * from recommend_reason.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户推荐
 */
public class UserRecommendEntity {
    private User user;
    private List<HaowanBaseEntity> haowans;
    /**
     * Starts as an empty string, so the reason stays non-null when the key is absent.
     */
    @SerializedName("recommend_reason")
    private String recommendReason = "";

    public User getUser() {
        return user;
    }

    public List<HaowanBaseEntity> getHaowans() {
        return haowans;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

}
