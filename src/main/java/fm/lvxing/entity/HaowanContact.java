package fm.lvxing.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a single LocalImage.
 */
public class HaowanContact implements Parcelable {
    public static final Creator<HaowanContact> CREATOR = new HaowanContactCreator();

    public LocalImage getLocalImage() {
        return localImage;
    }

    public void setLocalImage(LocalImage localImage) {
        this.localImage = localImage;
    }

    private LocalImage localImage;


    public HaowanContact(){
    }

    public HaowanContact(LocalImage localImage){
        this.localImage = localImage;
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
        // Writes only the image. The Parcel constructor must read back exactly this one field.
        dest.writeParcelable(localImage, flags);
    }

    public HaowanContact(Parcel in){
        // The LocalImage class loader lets the nested type be resolved. A null image written here
        // comes back null.
        this.localImage=in.readParcelable(LocalImage.class.getClassLoader());
    }
}
