/*
 * Holds one nearby place: its location, geo point, haowans, visit flags and a distance that
 * callers set. compareTo orders instances by that distance, ascending, so sorting a list puts the
 * nearest first.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearByEntity implements Comparable {
	private Geo geo;
	private List<Haowan> haowans;
	@SerializedName("is_been")
	private boolean isBeen;
	@SerializedName("is_togo")
	private boolean isTogo;
	private String location;
	@SerializedName("poi_id")
	private int poiId;
	private int total;
	private double distance;

	public double getDistance() {
		return distance;
	}

	public Geo getGeo() {
		return geo;
	}

	public List<Haowan> getHaowans() {
		return haowans;
	}

	public boolean isBeen() {
		return isBeen;
	}

	public boolean isTogo() {
		return isTogo;
	}

	public String getLocation() {
		return location;
	}

	public int getPoiId() {
		return poiId;
	}

	public int getTotal() {
		return total;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	@Override
	public int compareTo(Object another) {
		double diff = ((NearByEntity) another).getDistance();
		return this.distance == diff ? 0 : (this.distance > diff ? 1 : -1);
	}

}
