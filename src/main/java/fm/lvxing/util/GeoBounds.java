/*
 * Axis-aligned latitude/longitude box that stores its corners as min/max pairs, so the order in
 * which corners are given does not matter. Equality and hashing use the four bounds.
 */
package fm.lvxing.util;

import fm.lvxing.domain.entity.Geo;

import java.io.Serializable;

public class GeoBounds implements Serializable {

	private static final long serialVersionUID = -7145192134410261076L;
	
	private double minLng;
	private double maxLng;
	private double minLat;
	private double maxLat;

	public GeoBounds(Geo corner, Geo otherCorner) {
		// The four-double constructor takes both latitudes first, then both longitudes.
		this(corner.getLat(), otherCorner.getLat(), corner.getLng(), otherCorner.getLng());
	}

	public GeoBounds(double lat1, double lat2, double lng1, double lng2) {
		this.minLng = Math.min(lng1, lng2);
		this.maxLng = Math.max(lng1, lng2);
		this.minLat = Math.min(lat1, lat2);
		this.maxLat = Math.max(lat1, lat2);
	}

	public Geo getNorthWest() {
		// North-west is the largest latitude with the smallest longitude; south-east is the
		// reverse.
		return new Geo(maxLat, minLng);
	}

	public Geo getSouthEast() {
		return new Geo(minLat, maxLng);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof GeoBounds) {
			final GeoBounds other = (GeoBounds) o;
			return minLat == other.minLat && minLng == other.minLng && maxLat == other.maxLat
					&& maxLng == other.maxLng;
		} else return false;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + doubleHash(minLat);
		result = 37 * result + doubleHash(maxLat);
		result = 37 * result + doubleHash(minLng);
		result = 37 * result + doubleHash(maxLng);
		return result;
	}

	/**
	 * Folds the 64 bits of the double into an int by XORing the high and low halves.
	 */
	private static int doubleHash(double d) {
		final long n = Double.doubleToLongBits(d);

		return (int) (n ^ (n >>> 32));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getNorthWest()).append(" -> ").append(getSouthEast());
		return sb.toString();
	}
}
