/*
 * User profile model: the User plus nested Location and Counters objects and a head-image source
 * enum. Location and Counters are non-static inner classes, so creating one directly takes
 * profile.new Location() or profile.new Counters(...). The enum's @SerializedName values let Gson
 * map "0" to "4" onto the head-image constants, and getHeadimgType turns a missing value into
 * UNKNOW.
 */
package fm.lvxing.haowan.model;

import com.google.gson.annotations.SerializedName;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.User;

public class UserProfile {
	private User user;
	private Location location;
	private Counters counters;
	/**
	 * Raw value from the JSON key of the same name; null when the key is absent.
	 */
	private HeadimgType headimg_from;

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

	public HeadimgType getHeadimgType() {
		// Falls back to UNKNOW, so callers of this getter never get null, unlike getHeadimg_from.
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

	/**
	 * votes has no setter, and the four-argument constructor leaves it at 0.
	 */
	public class Counters {
		private int votes;
		private int haowan;
		private int follows;
		private int followers;
		private int tags;

		public int getVotes() {
			return votes;
		}

		/**
		 * Reads the field haowan; the plural only appears in the accessor names.
		 */
		public int getHaowans() {
			return haowan;
		}

		public void setHaowans(int haowan) {
			this.haowan = haowan;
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

		public void setFollowers(int followers) {
			this.followers = followers;
		}

		public int getTags() {
			return tags;
		}

		public void setTags(int tags) {
			this.tags = tags;
		}

		public Counters() {
		}

		public Counters(int haowan, int follows, int followers, int tags) {
			this.haowan = haowan;
			this.follows = follows;
			this.followers = followers;
			this.tags = tags;
		}
	}

	/**
	 * country is stored but never used by toString.
	 */
	public class Location {
		private String country;
		private String province;
		private String city;
		private Geo geo;

		public String getContry() {
			return country;
		}

		public void setContry(String country) {
			this.country = country;
		}

		public String getProvince() {
			return province;
		}

		public void setProvince(String province) {
			this.province = province;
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

		@Override
		public String toString() {
			// Joins province and city with a comma, skipping null or empty parts and a city equal
			// to the province. For example, "A","B" gives "A,B"; "A","A" gives "A"; null,"B" gives
			// "B"; both empty gives "".
			StringBuffer buffer = new StringBuffer();
			if (province != null && province.length() > 0) {
				if (buffer.length() > 0) {
					buffer.append("," + province);
				} else {
					buffer.append(province);
				}
			}
			if (city != null && city.length() > 0 && !city.equals(province)) {
				if (buffer.length() > 0) {
					buffer.append("," + city);
				} else {
					buffer.append(city);
				}
			}
			return buffer.toString();
		}
	}

	public enum HeadimgType {
		/**
		 * Each constant carries a string name for Gson and an int value for findByValue.
		 */
		@SerializedName("0")
		UNKNOW(0), @SerializedName("1")
		CUSTOM(1), @SerializedName("2")
		QQ(2), @SerializedName("3")
		WEIBO(3), @SerializedName("4")
		WEIXIN(4);

		private final int value;

		private HeadimgType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Linear scan over the constants; a value with no match, such as 7, returns null instead
		 * of UNKNOW.
		 */
		public static HeadimgType findByValue(int value) {
			for (HeadimgType headimg_from : values()) {
				if (headimg_from.getValue() == value) {
					return headimg_from;
				}
			}
			return null;
		}
	}

}
