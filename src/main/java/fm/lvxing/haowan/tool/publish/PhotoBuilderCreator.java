/*
 * Rebuilds a PhotoBuilder from a Parcel, field by field, for Android's Parcelable machinery.
 * Values are read strictly in the order the writer must have emitted them: five path strings, the
 * crop, four packed flags, location, tags, paste items, geo points, four ints, the EXIF time,
 * label, upload entity, orientation, filter and EXIF info. Any change on either side shifts every
 * later read.
 */
package fm.lvxing.haowan.tool.publish;

import android.os.Parcel;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.haowan.model.ExifCustomInfo;
import fm.lvxing.haowan.model.FilterBean;

import java.util.ArrayList;

final class PhotoBuilderCreator implements android.os.Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readPhotoBuilder(parcel);
  }

  @Override
  public Object[] newArray(int i) {
    return newPhotoBuilderArray(i);
  }

  public PhotoBuilder readPhotoBuilder(Parcel parcel) {
    PhotoBuilder builder = new PhotoBuilder();
    builder.sourcePath = parcel.readString();
    builder.filterPath = parcel.readString();
    builder.publishPath = parcel.readString();
    builder.filterIconPath = parcel.readString();
    builder.cropPath = parcel.readString();
    builder.crop = parcel.readParcelable(ImageCrop.class.getClassLoader());
    // The four flags travel as one boolean array. readBooleanArray fills this preallocated
    // length-4 array and throws if the parcelled length differs, so the writer must send exactly
    // four values: cropped, filtered, geoTagged, autoCropEnabled.
    boolean[] flags = new boolean[4];
    parcel.readBooleanArray(flags);
    builder.cropped = flags[0];
    builder.filtered = flags[1];
    builder.geoTagged = flags[2];
    builder.autoCropEnabled = flags[3];
    builder.location = parcel.readParcelable(Geo.class.getClassLoader());
    builder.tags = (ArrayList)parcel.readSerializable();
    ArrayList pasteItems = new ArrayList();
    // Paste items are restored through PasteItem.CREATOR into a fresh list.
    parcel.readTypedList(pasteItems, PasteItem.CREATOR);
    builder.pasteItems = pasteItems;
    builder.geoPoints = (ArrayList)parcel.readSerializable();
    builder.pageIndex = parcel.readInt();
    builder.order = parcel.readInt();
    builder.baseWidth = parcel.readInt();
    builder.baseHeight = parcel.readInt();
    builder.exifTime = parcel.readLong();
    builder.label = parcel.readString();
    builder.uploadEntity = (PhotoUploadEntity)parcel.readSerializable();
    builder.orientation = parcel.readInt();
    builder.filter = parcel.readParcelable(FilterBean.class.getClassLoader());
    // The lock is not read from the parcel. Each restored builder gets its own new monitor, which
    // BitmapSaveTask synchronizes on.
    builder.lock = new Object();
    builder.exifInfo = (ExifCustomInfo)parcel.readSerializable();
    return builder;
  }

  public PhotoBuilder[] newPhotoBuilderArray(int i) {
    return new PhotoBuilder[i];
  }
}
