/*
 * Serializable holder for a place: district, address and city strings, latitude and longitude, and
 * a name. Each constructor fills a different subset, and fields it leaves out keep Java defaults,
 * null for strings and 0.0 for coordinates.
 */
package fm.lvxing.haowan.tool.publish;

import java.io.Serializable;

public class GeoInfo implements Serializable {

    private String district;
    private String address;
    private String city;

    private double latitude;
    private double longitude;
    private String name;

    public GeoInfo() {
    }

    public GeoInfo(String district, String address, String city) {
        this.district = district;
        this.address = address;
        this.city = city;
    }


    /**
     * Sets coordinates only; district, address, city and name stay null.
     */
    public GeoInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Argument order is address then district, the reverse of the three-argument constructor, so
     * callers must match it.
     */
    public GeoInfo(String address, String district) {
        this.address = address;
        this.district = district;
    }

    /**
     * City has no setter; only the three-argument constructor gives it a value.
     */
    public String getCity() {
        return city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
