/*
 * Describes a picked image (its Uri, address string, opi string and latitude/longitude) and
 * carries it between Android components as a Parcelable. The position is kept in latLngArr as
 * [lat, lng]. writeToParcel and the Parcel constructor must use the same field order: uri,
 * address, opi, then the double array.
 */
package fm.lvxing.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class LocalImage implements Parcelable {
    /**
     * Parcel uses this creator to rebuild instances through the Parcel constructor.
     */
    public static final Creator<LocalImage> CREATOR = new LocalImageCreator();

    private String address;
    private String opi;
    private LatLng latLng;
    private double[] latLngArr;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpi() {
        return opi;
    }

    public void setOpi(String opi) {
        this.opi = opi;
    }

    public LatLng getLatLng() {
        // Reads index 0 as latitude and index 1 as longitude, building a new LatLng on each call.
        // It returns null when no array was set, for example after the no-argument constructor.
        if (latLngArr != null) return new LatLng(latLngArr[0], latLngArr[1]);
        else return null;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }


    private Uri uri;

    public LocalImage() {
    }

    public LocalImage(String address, String opi, Uri uri, double lat, double lng) {
        this.address = address;
        this.opi = opi;
        this.uri = uri;
        // Always stores a two-element array, so getLatLng can index it for instances built here.
        this.latLngArr = new double[]{lat, lng};
    }

    public double[] getLatLngArr() {
        return latLngArr;
    }

    public void setLatLngArr(double[] latLngArr) {
        this.latLngArr = latLngArr;
    }

    public LocalImage(Parcel in) {
        // Reads in the same order that writeToParcel writes. Reordering either side without the
        // other makes the fields read the wrong data.
        this.uri = in.readParcelable(ClassLoader.getSystemClassLoader());
        this.address = in.readString();
        this.opi = in.readString();
        // createDoubleArray gives back null when a null array was written, so an image without a
        // position still reads back as one without a position.
        this.latLngArr = in.createDoubleArray();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(address);
        dest.writeString(opi);
        dest.writeDoubleArray(latLngArr);
    }
}
