/*
 * Extends GroupEntity with the coterie data Gson reads: times, location, new topic count, icon id,
 * text, a topic, and watch and haowan statistics. It also carries an is_watched flag. Most members
 * are plain accessors. setIsWatched is the only one that ties two fields together, keeping the
 * nested watch total in step with the flag.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class CoterieEntity extends GroupEntity {
    private String ctime;
    @SerializedName("is_watched")
    private boolean isWatched;
    private String location;
    private String mtime;
    @SerializedName("new_topics")
    private int newTopics;
    private CoterieTopic topic;
    private CoterieWatchEntity watch;
    private HaowanStatistics haowan;
    @SerializedName("icon_id")
    private int iconId;
    private String content;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public boolean isWatched() {
        return isWatched;
    }

    /**
     * Moves the watch total only on a real change, so repeating a value does nothing. Starting
     * from false with total 3, setIsWatched(true) gives 4, and a second true leaves 4. watch must
     * be non-null whenever the flag changes.
     */
    public void setIsWatched(boolean isWatched) {
        if(this.isWatched != isWatched){
            this.isWatched =isWatched;
            watch.setTotal(watch.getTotal() + (isWatched? 1: -1));
        }
    }

    public HaowanStatistics getHaowan() {
        return haowan;
    }

    public void setHaowan(HaowanStatistics haowan) {
        this.haowan = haowan;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public int getNewTopics() {
        return newTopics;
    }

    public void setNewTopics(int newTopics) {
        this.newTopics = newTopics;
    }

    public CoterieTopic getTopic() {
        return topic;
    }

    public void setTopic(CoterieTopic topic) {
        this.topic = topic;
    }

    public CoterieWatchEntity getWatch() {
        return watch;
    }

    public void setWatch(CoterieWatchEntity watch) {
        this.watch = watch;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
