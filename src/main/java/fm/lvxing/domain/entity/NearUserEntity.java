/*
 * One nearby user with their haowans, total, last-update time and geo point. It also has a local
 * distance field that feeds a label. That label uses the same meters-or-kilometers rules as
 * NearAddrEntity.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class NearUserEntity {
	private User user;
	private List<HaowanBaseEntity> haowans;
	private int total;
	@SerializedName("last_update")
	private String lastUpdate;
	private Geo geo;
	// 以下自定义
	private float distance = -1;

	public User getUser() {
		return user;
	}

	public List<HaowanBaseEntity> getHaowans() {
		return haowans;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * For example, 1499 gives "1km" and 30 gives "30m"; the default -1 gives "未知".
	 */
	public String getDistanceLabel() {
		return (distance >= 0 && distance < 1000) ? new BigDecimal(distance)
				.setScale(0, BigDecimal.ROUND_HALF_UP) + "m"
				: ((distance >= 1000) ? new BigDecimal(distance / 1000)
						.setScale(0, BigDecimal.ROUND_HALF_UP)
						+ "km" : "未知");
	}
	public String getLastUpdate() {
		return lastUpdate;
	}
}
