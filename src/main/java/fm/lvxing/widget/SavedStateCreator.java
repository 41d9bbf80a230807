/*
 * Parcelable creator callbacks that rebuild CoverViewPager.SavedState from a parcel with the given
 * class loader and allocate typed arrays; the raw methods delegate to the typed ones.
 */
package fm.lvxing.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return createSavedState(source, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return createSavedStateArray(size);
    }


    public CoverViewPager.SavedState createSavedState(Parcel in, ClassLoader loader) {
        return new CoverViewPager.SavedState(in, loader);
    }


    public CoverViewPager.SavedState[] createSavedStateArray(int size) {
        return new CoverViewPager.SavedState[size];
    }

}
