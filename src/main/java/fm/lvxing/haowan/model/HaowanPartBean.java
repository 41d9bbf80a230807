/*
 * Describes one row of a detail list, where type decides which of the other fields matter. Each
 * constructor fills only its row kind's fields and sets type to match. For example, (id, Haowan)
 * gives a TYPE_PHOTO_V2 row, and (id, commentTotal) gives a TYPE_COMMENT_MORE row. setType can
 * relabel a row later without touching its data, so readers must expect fields the matching
 * constructor did not set to be null, false or 0.
 */
package fm.lvxing.haowan.model;

import com.google.gson.annotations.SerializedName;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.domain.entity.Vote;
import fm.lvxing.domain.entity.WatchedCollectionsBean;

import java.util.List;

public class HaowanPartBean {
    /**
     * Row kind codes; the values are not contiguous (0, 4 to 6, 12 to 15, 19 to 22, 24), so they
     * cannot serve as a dense index.
     */
    public static final int TYPE_USER = 0;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_COMMENT_MORE = 5;
    public static final int TYPE_ITEM_DECORATION = 6;
    public static final int TYPE_TITLE_V2 = 20;
    public static final int TYPE_PHOTO_V2 = 19;
    public static final int TYPE_OPERATE_V2 = 21;
    public static final int TYPE_CUSTOM_VOTE = 22;
    public static final int TYPE_PROVENANCE = 24;

    public static final int TYPE_PHOTO_SHARE = 12;
    public static final int TYPE_RECOMMENT_HEADER = 13;
    public static final int TYPE_RECOMMENT_ITEM = 14;
    public static final int TYPE_RECOMMENT_MORE = 15;
    private String title;
    private int poiId;
    /**
     * Public, and assigned only by the TYPE_PROVENANCE constructor.
     */
    public WatchedCollectionsBean watchedCollectionsBean;
    private String city;
    private Haowan haowanEntity;
    private int type;
    private int id;
    private User user;
    private String ctime;
    private String location;
    private String address;
    private Geo geo;
    private List<HaowanPhoto> photos;
    private Vote vote;
    /**
     * Gson fills this from the JSON key is_voted; no constructor sets it.
     */
    @SerializedName("is_voted") private boolean isVoted;
    private int position = 0;
    private int commentTotal;
    private HaowanComment haowanComment;
    private UserRecommendEntity userRecommendEntity;
    /**
     * Public flag, false by default; no method of this class reads or writes it.
     */
    public boolean isShowShare = false;

    private int talkSize;// 聊几句的数量

    public HaowanPartBean(int type) {
        this.type = type;
    }

    /**
     * Calls haowanEntity.getPhotos() at once, so a null entity throws; the row keeps whatever list
     * reference that call returns.
     */
    public HaowanPartBean(int id, Haowan haowanEntity) {
        this.id = id;
        this.photos = haowanEntity.getPhotos();
        this.haowanEntity = haowanEntity;
        this.type = TYPE_PHOTO_V2;
    }

    /**
     * The location argument goes into title, not location, so getLocation returns null for title
     * rows.
     */
    public HaowanPartBean(int id, String location) {
        this.id = id;
        this.title = location;
        this.type = TYPE_TITLE_V2;
    }

    /**
     * Stores the caller's type as given, with no check against the constants.
     */
    public HaowanPartBean(Haowan haowanEntity, int type) {
        this.haowanEntity = haowanEntity;
        this.type = type;
    }

    public HaowanPartBean(Haowan haowanEntity) {
        this.haowanEntity = haowanEntity;
        this.type = TYPE_OPERATE_V2;
    }

    public Haowan getHaowanEntity() {
        return haowanEntity;
    }

    /**
     * Only the TYPE_USER row sets user, ctime, location, address, geo and poiId, so poiId is 0 on
     * every other row.
     */
    public HaowanPartBean(int id, User user, String ctime, String location, String address, Geo geo, int poiId) {
        this.type = TYPE_USER;
        this.id = id;
        this.user = user;
        this.ctime = ctime;
        this.location = location;
        this.address = address;
        this.geo = geo;
        this.poiId = poiId;
    }


    /**
     * The (int, ...) overloads differ only in the second argument's static type, so a bare null
     * there fails to compile as ambiguous.
     */
    public HaowanPartBean(int id, HaowanComment haowanComment) {
        this.type = TYPE_COMMENT;
        this.id = id;
        this.haowanComment = haowanComment;
    }
    public HaowanPartBean(int id, WatchedCollectionsBean watchedCollectionsBean) {
        this.type = TYPE_PROVENANCE;
        this.id = id;
        this.watchedCollectionsBean = watchedCollectionsBean;
    }

    /**
     * commentTotal is nonzero only on rows built here.
     */
    public HaowanPartBean(int id, int commentTotal) {
        this.type = TYPE_COMMENT_MORE;
        this.id = id;
        this.commentTotal = commentTotal;
    }

    public HaowanPartBean(UserRecommendEntity userRecommendEntity) {
        this.userRecommendEntity = userRecommendEntity;
        this.type = TYPE_RECOMMENT_ITEM;
    }

    /**
     * Changes the row kind only; fields set for the old kind stay in place.
     */
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public UserRecommendEntity getUserRecommendEntity() {
        return userRecommendEntity;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    /**
     * For photo rows, this is the list taken at construction; setPhotos replaces it without
     * touching haowanEntity.
     */
    public List<HaowanPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<HaowanPhoto> photos) {
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public HaowanComment getHaowanComment() {
        return haowanComment;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Nothing in this class assigns talkSize, so it reads 0 unless field-level deserialization
     * such as Gson fills it.
     */
    public int getTalkSize() {
        return talkSize;
    }
}
