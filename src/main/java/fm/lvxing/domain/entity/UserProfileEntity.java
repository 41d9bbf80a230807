/*
 * Gson-mapped profile of one user. It holds the User itself, a Location, a Counters block of
 * totals, a background image path and the avatar source as a HeadimgType. Location.toString joins
 * province and city into one display string. getHeadimgType turns a missing avatar source into
 * UNKNOW, while getHeadimg_from returns the raw value.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户简介
 */
public class UserProfileEntity {


    /**
     * Inner (non-static) class, so code outside this profile can create one only through an
     * enclosing instance, as in profile.new Counters().
     */
    public class Counters {
        private int haowan;
        private int follows;
        private int followers;
        private int tags;
        private int been;
        private int togo;

        /**
         * Only this counter is public and renamed. The others are private and read from keys equal
         * to their field names, such as haowan, even where the accessors say Haowans.
         */
        @SerializedName("group_topics")
        public int groupTopics;

        private int votes;

        public Counters() {
        }

        /**
         * Sets the six listed counters; votes and groupTopics stay 0.
         */
        public Counters(int haowans, int follows, int followers, int tags, int been, int togo) {
            this.haowan = haowans;
            this.follows = follows;
            this.followers = followers;
            this.tags = tags;
            this.been = been;
            this.togo = togo;
        }

        public int getVotes() {
            return votes;
        }

        public int getHaowans() {
            return haowan;
        }

        public void setHaowans(int haowans) {
            this.haowan = haowans;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public int getFollowers() {
            return followers;
        }

        public int getTogo() {
            return togo;
        }

        public void setTogo(int togo) {
            this.togo = togo;
        }

        public int getBeen() {
            return been;
        }

        public void setBeen(int been) {
            this.been = been;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }


        public int getTags() {
            return tags;
        }

        public void setTags(int tags) {
            this.tags = tags;
        }
    }

    /**
     * Also an inner class. country is read from the country key, though its accessors are named
     * getContry and setContry.
     */
    public class Location {
        private String country;
        private String province;
        private String city;
        private Geo geo;

        public String getContry() {
            return country;
        }

        public void setContry(String contry) {
            this.country = contry;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String procince) {
            this.province = procince;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Geo getGeo() {
            return geo;
        }

        public void setGeo(Geo geo) {
            this.geo = geo;
        }


        /**
         * 拼接省州、城市为一个地点
         */
        @Override
        public String toString() {
            // Country is not included. Examples: province A with city B gives "A,B"; a city equal
            // to its province gives just "A"; no province with city B gives "B"; both null or
            // empty give "".
            StringBuffer result = new StringBuffer();
            //添加省州
            if (province != null && province.length() > 0) {
                if (result.length() > 0) {
                    result.append("," + province);
                } else {
                    result.append(province);
                }
            }
            //添加城市
            if (city != null && city.length() > 0 && !city.equals(province)) {
                if (result.length() > 0) {
                    result.append("," + city);
                } else {
                    result.append(city);
                }
            }

            return result.toString();
        }
    }

    //头像来源类型
    public static enum HeadimgType {
        /**
         * Gson reads the source as the strings "0" to "4", and value holds the same number as an
         * int for findByValue.
         */
        @SerializedName("0")
        UNKNOW(0),
        @SerializedName("1")
        CUSTOM(1),
        @SerializedName("2")
        QQ(2),
        @SerializedName("3")
        WEIBO(3),
        @SerializedName("4")
        WEIXIN(4);

        private final int value;

        private HeadimgType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * 根据值查找对应关系
         */
        public static HeadimgType findByValue(int value) {
            // Returns null, not UNKNOW, for a value outside 0 to 4.
            for (HeadimgType val : HeadimgType.values()) {
                if (val.getValue() == value) {
                    return val;
                }
            }
            return null;
        }
    }

    /**
     * Location, counters and user stay null when their keys are absent from the JSON, so their
     * getters can return null.
     */
    private Location location;

    private Counters counters;

    private User user;

    //背景图片地址
    private String backgroundimage;

    /**
     * Read from the headimg_from key; it stays null when that key is absent.
     */
    private HeadimgType headimg_from;

    //getter/setter
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Counters getCounters() {
        return counters;
    }

    public void setCounters(Counters counters) {
        this.counters = counters;
    }

    public User getUser() {
        return user;
    }


    public String getBackgroundimage() {
        return backgroundimage;
    }

    public void setBackgroundimage(String backgroundimage) {
        this.backgroundimage = backgroundimage;
    }

    /**
     * Null-safe form of getHeadimg_from: a missing source reads as UNKNOW.
     */
    public HeadimgType getHeadimgType() {
        return headimg_from == null ? HeadimgType.UNKNOW : headimg_from;
    }

    public HeadimgType getHeadimg_from() {
        return headimg_from;
    }

    public void setHeadimg_from(HeadimgType headimg_from) {
        this.headimg_from = headimg_from;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
