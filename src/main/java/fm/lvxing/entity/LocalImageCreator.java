package fm.lvxing.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind LocalImage.CREATOR. It also serves the nested readParcelable in HaowanContact.
 */
final class LocalImageCreator implements Parcelable.Creator<LocalImage> {

    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link android.os.Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public LocalImage createFromParcel(Parcel source) {
        // Delegates to the Parcel constructor, which must mirror the field order of writeToParcel.
        return new LocalImage(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     * <p/>
     * 大小
     */
    @Override
    public LocalImage[] newArray(int size) {
        return new LocalImage[size];
    }
}
