package fm.lvxing.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind HaowanContact.CREATOR. Android finds it through that public static field when
 * unparcelling.
 */
final class HaowanContactCreator implements Parcelable.Creator<HaowanContact> {

    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link android.os.Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public HaowanContact createFromParcel(Parcel source) {
        // Delegates to the Parcel constructor, so reading stays in step with writeToParcel.
        return new HaowanContact(source);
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
    public HaowanContact[] newArray(int size) {
        return new HaowanContact[size];
    }
}
