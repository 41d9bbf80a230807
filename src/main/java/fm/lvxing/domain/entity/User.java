/*
 * Serializable user record mapped by Gson. It holds profile fields, a follow flag from is_followed
 * and client-side flags such as selected and self. The avatar getters pass the stored path through
 * ImageUrlBuilder at fixed sizes, while getHeadimg returns it raw. setHeadImgUrl and setHeadimg
 * both write the same headimg field.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import fm.lvxing.domain.image.ImageUrlBuilder;

import java.io.Serializable;

/**
 * 用户信息
 */
public class User implements Serializable {

    private int id;
    private String username;
    private String headimg;
    /**
     * Starts as UNKNOW, but setSex accepts null, which getSex maps back to UNKNOW.
     */
    private Sex sex = Sex.UNKNOW;
    private String signature;
    private String location;
    private boolean selected;
    private int type;
    private boolean self;
    /**
     * 是否已关注
     */
    @SerializedName("is_followed")
    private boolean isFollowed;

    public User() {
    }

    public User(int type) {
        this.type = type;
    }

    /**
     * Leaves sex as UNKNOW and type as 0.
     */
    public User(int id, String username) {
        this.username = username;
        this.id = id;
    }

    public User(int id, String username, String headImgUrl) {
        this(id, username);
        this.headimg = headImgUrl;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    /**
     * @return 获取用户头像，小图
     */
    public String getHeadImgUrl() {
        // Builds a 120x120 URL; getHeadImgUrlAsLarge asks for 500x500 from the same stored path.
        return ImageUrlBuilder.buildUrl(this.headimg, 120, 120);
    }

    /**
     * @return 获取用户头像，大图
     */
    public String getHeadImgUrlAsLarge() {
        return ImageUrlBuilder.buildUrl(this.headimg, 500, 500);
    }

    public String getSignature() {
        return signature;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headimg = headImgUrl;
    }

    /**
     * Reads the is_followed flag; setFollowed only changes this field.
     */
    public boolean getIsFollowed() {
        return isFollowed;
    }

    public Sex getSex() {
        return sex == null ? Sex.UNKNOW : sex;
    }

    public String getLocation() {
        return location;
    }

    public int getType() {
        return type;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * Gson reads this enum as the strings "0", "1" and "2" through SerializedName, and value holds
     * the same number as an int.
     */
    public static enum Sex {
        @SerializedName("0")
        UNKNOW(0),
        @SerializedName("1")
        MALE(1),
        @SerializedName("2")
        FEMALE(2);

        private final int value;

        private Sex(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the three constants in order. Any other value, such as 3, returns null rather than
         * UNKNOW.
         */
        public static Sex findByValue(int value) {
            for (Sex val : Sex.values()) {
                if (val.value == value) {
                    return val;
                }
            }
            return null;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
