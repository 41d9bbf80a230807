/*
 * Serializable record with an id, title, location, a User, an AnswerList, a watch counter and
 * three Gson-mapped values. Two flags can be changed locally: setIsAnswered writes its flag
 * directly, while setIsWatched also moves watch's total so the count follows the flag.
 */
package fm.lvxing.domain.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 问题
 */
public class RecommendEntity implements Serializable {
    private int id;
    private String title;
    private String location;
    private User user;
    private AnswerList answer;
    private CoterieWatchEntity watch;
    @SerializedName("is_answered")
    private boolean isAnswered;
    @SerializedName("is_watched")
    private boolean isWatched;
    @SerializedName("new_answers")
    private int newAnswers;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public User getUser() {
        return user;
    }

    public AnswerList getAnswer() {
        return answer;
    }

    public CoterieWatchEntity getWatch() {
        return watch;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(boolean isAnswered) {
        this.isAnswered = isAnswered;
    }

    public boolean isWatched() {
        return isWatched;
    }

    /**
     * Keeps the watcher count in step with the flag, as CoterieEntity does.
     */
    public void setIsWatched(boolean isWatched) {
        // Acts only on a real change. With isWatched false and total 5, passing true gives 6, and
        // passing true again leaves 6. watch must be non-null whenever the flag actually changes.
        if (this.isWatched != isWatched) {
            this.isWatched = isWatched;
            watch.setTotal(watch.getTotal() + (isWatched ? 1 : -1));
        }
    }

    public int getNewAnswers() {
        return newAnswers;
    }
}
