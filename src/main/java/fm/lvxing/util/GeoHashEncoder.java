/*
 * Encodes a latitude and longitude as a geohash of the requested length by repeatedly halving the
 * coordinate ranges. Instances come only from fromLocation.
 */
package fm.lvxing.util;

/**
 * Geohash of a point: longitude and latitude bits interleaved (longitude first), five bits per
 * base-32 character.
 */
public class GeoHashEncoder {
    /**
     * The geohash alphabet: the digits and lowercase letters without a, i, l and o.
     */
    private static final char[] BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz".toCharArray();
    private final String hash;

    private GeoHashEncoder(String hash) {
        this.hash = hash;
    }

    public static GeoHashEncoder fromLocation(double latitude, double longitude, int precision) {
        double[] lat = {-90.0, 90.0};
        double[] lng = {-180.0, 180.0};
        StringBuilder sb = new StringBuilder(precision);
        boolean even = true;
        int bit = 0;
        int ch = 0;
        // A precision of 0 or less gives an empty hash. For (0, 0) with precision 1, the five bits
        // are 1,1,0,0,0, so ch is 24 and the hash is "s".
        while (sb.length() < precision) {
            double[] range = even ? lng : lat;
            double value = even ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            // A value exactly at the midpoint goes to the upper half.
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                sb.append(BASE32[ch]);
                bit = 0;
                ch = 0;
            }
        }
        return new GeoHashEncoder(sb.toString());
    }

    public String toHashString() {
        return hash;
    }
}
