/*
 * One nearby address: a geo point, a location name, a POI id, a total and the haowans found there.
 * It also has a local distance field used only to build a human-readable label. Apart from that
 * label, the class is plain getters.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class NearAddrEntity {
	private Geo geo;
	private List<HaowanBaseEntity> haowans;
	private String location;
	@SerializedName("poi_id")
	private int poiId;
	private int total;
	//以下属性自定义
	private float distance = -1;

	public Geo getGeo() {
		return geo;
	}

	public List<HaowanBaseEntity> getHaowans() {
		return haowans;
	}

	public String getLocation() {
		return location;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Values from 0 up to below 1000 are rounded half-up with an "m" suffix, and 1000 and above
	 * are divided by 1000 with a "km" suffix. So 250.4 gives "250m", 999.6 gives "1000m" and 1500
	 * gives "2km". Negative values, including the default -1, give "未知".
	 */
	public String getDistanceLabel() {
		return (distance >= 0 && distance < 1000) ? new BigDecimal(distance)
				.setScale(0, BigDecimal.ROUND_HALF_UP) + "m"
				: ((distance >= 1000) ? new BigDecimal(distance / 1000)
						.setScale(0, BigDecimal.ROUND_HALF_UP)
						+ "km" : "未知");
	}

	/**
	 * @return the poiId
	 */
	public int getPoiId() {
		return poiId;
	}
}
