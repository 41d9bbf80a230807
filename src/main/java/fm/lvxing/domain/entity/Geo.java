/*
 * Stores a point as float latitude and longitude with a coordinate-system tag, can be written to
 * an Android Parcel, and converts points to the Baidu system. getType reads a missing tag as WGS,
 * and the conversion uses it to pick a path. Baidu points pass through unchanged, GCJ points take
 * one conversion step, and WGS points go to GCJ first and then to Baidu. changeToBaidu writes the
 * result back into this object, while convertToBaidu only returns it.
 */
package fm.lvxing.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fm.lvxing.domain.image.CoordTransform;

import java.util.Locale;

/**
 * 地理位置
 *
 */
public class Geo implements Parcelable {
    /**
     * 纬度
     */
	float lat = 0;
    /**
     * 经度
     */
	float lng = 0;

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }


    /**
     * 坐标系类型
     */
    public enum Type {
        /**
         * GPS坐标系统
         */
        @SerializedName("wgs") WGS("wgs"),
        /**
         * 中国大陆的国测局标准坐标系统
         */
        @SerializedName("gcj") GCJ("gcj"),
        /**
         * 百度坐标系统
         */
        @SerializedName("baidu") BAIDU("baidu");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matches the exact lowercase value string and returns null, not WGS, when nothing
         * matches, for example for "WGS" or null.
         */
        public static Type findByValue(String value) {
            for (Type item : Type.values()) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }

            return null;
        }
    }

    Geo(){}

    public Geo(float lat, float lng, Type type) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }
    /**
     * Leaves type null, so getType treats the point as WGS; the doubles are narrowed to float.
     */
    public Geo(double lat, double lng) {
        this.lat = (float)lat;
        this.lng = (float)lng;
    }

    /**
     * 坐标系类型，默认为wgs坐标系
     */
    Type type;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Geo> CREATOR = new Parcelable.Creator<Geo>() {
        @Override
        public Geo createFromParcel(Parcel in) {
            // Reads fields back in the order writeToParcel writes them: lat, lng, then the type as
            // a Serializable.
            Geo geo = new Geo();
            geo.lat = in.readFloat();
            geo.lng = in.readFloat();
            geo.type = (Type)in.readSerializable();
            return geo;
        }

        @Override
        public Geo[] newArray(int size) {
            return new Geo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(lat);
        dest.writeFloat(lng);
        dest.writeSerializable(type);
    }

    public Type getType() {
        return (this.type == null) ? Type.WGS : this.type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Uses the device locale, so the decimal separator may be a comma. %f keeps six decimals,
        // giving text such as 39.904202,116.407394.
        return String.format(Locale.getDefault(), "%f,%f", lat, lng);
    }

    public float[] convertToBaidu() {
        float lat = 0;
        float lng = 0;
        switch (getType()) {
            case BAIDU:
                lat = this.lat;
                lng = this.lng;
                break;
            case GCJ: {
                double[] backCj = CoordTransform.Bd09Converter.gcjToBd09(this.lat, this.lng);
                lat = (float) backCj[0];
                lng = (float) backCj[1];
                break;
            }
            case WGS: {
                double[] back = CoordTransform.WgsToGcj.toGcj(this.lat, this.lng);
                double[] backCj = CoordTransform.Bd09Converter.gcjToBd09(back[0], back[1]);
                lat = (float) backCj[0];
                lng = (float) backCj[1];
                break;
            }
        }
        return new float[]{lat, lng};
    }

    public Geo changeToBaidu() {
        // Checks the raw field, so a null type is converted as WGS and then tagged BAIDU; a point
        // already tagged BAIDU is returned unchanged.
        if (type != Type.BAIDU) {
            float[] result = convertToBaidu();
            this.lat = result[0];
            this.lng = result[1];
            this.type = Type.BAIDU;
        }
        return this;
    }
}
