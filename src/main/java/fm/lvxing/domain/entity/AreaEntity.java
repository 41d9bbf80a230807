/*
 * Holds the simple city name that Gson fills from the city_simple JSON key.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 经纬度对应的城市
 */
public class AreaEntity {
    @SerializedName("city_simple")
    private String citySimple;

    public String getCitySimple() {
        return citySimple;
    }
}
