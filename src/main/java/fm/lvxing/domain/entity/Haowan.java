/*
 * Holds one Haowan item mapped by Gson, plus client-side helpers. actionBeen and actionToGo flip
 * the isBeen or isTogo flag and then move the matching counter by one, so flag and total change
 * together. getPhoto and getPublishTimeLabel derive display values from photos and ctime, and
 * photoPosition is state the app sets itself.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 好玩
 */
public class Haowan {
    private int id;
    private User user;
    private String ctime;
    private String title;
    private String location;
    private String address;
    private Geo geo;
    @SerializedName("poi_id")
    private int poiId;
    private List<HaowanPhoto> photos;
    private Vote vote;
    @SerializedName("vote_tags")
    private VoteTags voteTags;
    private Comment comment;
    /**
     * Both counter objects must be non-null before actionBeen or actionToGo runs, because those
     * methods read and write their totals.
     */
    private BeenEntity been;
    private ToGoEntity togo;
    @SerializedName("is_been")
    private boolean isBeen;
    @SerializedName("is_togo")
    private boolean isTogo;
    @SerializedName("watched_collections")
    public WatchedCollectionsBean watchedCollections;
    /**
     * Because the field is transient, Gson skips it by default, so it only holds what
     * setPhotoPosition stored and starts at 0.
     */
    private transient int photoPosition;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getCtime() {
        return ctime;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public Geo getGeo() {
        return geo;
    }

    public int getPoiId() {
        return poiId;
    }

    public List<HaowanPhoto> getPhotos() {
        return photos;
    }

    /**
     * 封面图：第一张图片
     */
    public HaowanPhoto getPhoto() {
        // Returns null both when photos is missing and when it is empty, so callers need one null
        // check and otherwise get the first element.
        return photos == null || photos.isEmpty() ? null : photos.get(0);
    }

    public Vote getVote() {
        return vote;
    }

    public VoteTags getVoteTags() {
        return voteTags;
    }

    public Comment getComment() {
        return comment;
    }

    public BeenEntity getBeen() {
        return been;
    }

    public ToGoEntity getTogo() {
        return togo;
    }

    public boolean isBeen() {
        return isBeen;
    }

    public boolean isTogo() {
        return isTogo;
    }

    /**
     * 切换“去过”状态，返回新的去过人数
     */
    public int actionBeen() {
        // The flag is flipped first and the sign is taken from the new state. For example, isBeen
        // false with total 10 becomes true and 11, and a second call returns to false and 10.
        isBeen = !isBeen;
        been.setTotal(been.getTotal() + (isBeen ? 1 : -1));
        return been.getTotal();
    }

    /**
     * 切换“想去”状态，返回新的想去人数
     */
    public int actionToGo() {
        // Works the same way as actionBeen: with isTogo true and total 4, one call gives false and
        // returns 3.
        isTogo = !isTogo;
        togo.setTotal(togo.getTotal() + (isTogo ? 1 : -1));
        return togo.getTotal();
    }

    public int getPhotoPosition() {
        return photoPosition;
    }

    public void setPhotoPosition(int photoPosition) {
        this.photoPosition = photoPosition;
    }

    public String getHaowanUrl() {
        // Appends the numeric id and the .html suffix to a fixed prefix, so id 42 ends in 42.html.
        return "http://share.example/item/" + id + ".html";
    }

    /**
     * ctime ("yyyy-MM-dd HH:mm:ss", GMT+8) as a relative label; "" when it cannot be read.
     */
    public String getPublishTimeLabel() {
        String strTime = "";
        if (ctime != null) {
            // A new formatter is made on each call, since SimpleDateFormat keeps mutable state and
            // is not thread-safe.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // ctime is read as GMT+8 wall-clock time, so the label does not depend on the device's
            // time zone.
            df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                Date d = df.parse(ctime);
                // Age is in whole seconds, and a ctime in the future gives a negative value that
                // falls into the first branch.
                long diff = (new Date().getTime() - d.getTime()) / 1000;
                if (diff < 60) {
                    strTime = "刚刚";
                } else if (diff < 3600) {
                    // Integer division floors, so 150 seconds gives 2 minutes and 7500 seconds
                    // later gives 2 hours.
                    strTime = (int) (diff / 60) + "分钟前";
                } else if (diff < 86400) {
                    strTime = (int) (diff / 3600) + "小时前";
                } else {
                    strTime = (int) (diff / 86400) + "天前";
                }
            } catch (ParseException e) {
            }
        }
        // The result stays empty when ctime is null or fails to parse, because the ParseException
        // is caught with no action.
        return strTime;
    }

    /**
     * 自定义标签投票：总数与标签列表
     */
    public static class VoteTags {
        private int total;
        private List<VoteTagEntity> tags;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<VoteTagEntity> getTags() {
            return tags;
        }
    }
}
