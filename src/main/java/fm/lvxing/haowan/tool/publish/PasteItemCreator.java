/*
 * Rebuilds PasteItem objects from a Parcel for Android's Parcelable machinery.
 */
package fm.lvxing.haowan.tool.publish;

import android.graphics.PointF;
import android.os.Parcel;

final class PasteItemCreator implements android.os.Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readPasteItem(parcel);
  }

  @Override
  public Object[] newArray(int i) {
    return newPasteItemArray(i);
  }

  /**
   * Fields are read in a fixed order: path, position, scale, rotation, id, then enabled. The
   * writing side must emit the same sequence, or every later field is read from the wrong slot.
   */
  public PasteItem readPasteItem(Parcel parcel) {
    PasteItem item = new PasteItem();
    item.path = parcel.readString();
    item.position = parcel.readParcelable(PointF.class.getClassLoader());
    item.scale = parcel.readFloat();
    item.rotation = parcel.readFloat();
    item.id = parcel.readString();
    // enabled travels as a boolean array, and only its first element is used.
    item.enabled = parcel.createBooleanArray()[0];
    return item;
  }

  public PasteItem[] newPasteItemArray(int i) {
    return new PasteItem[i];
  }
}
