/*
 * Rebuilds an ImageCrop from a parcel by reading width, then height, then the CropInfo parcelable;
 * whatever wrote the parcel must use that same order.
 */
package fm.lvxing.haowan.tool.publish;

import android.os.Parcel;
import android.os.Parcelable;

import fm.lvxing.haowan.model.CropInfo;

final class ImageCropCreator implements Parcelable.Creator<ImageCrop> {

	@Override
	public ImageCrop createFromParcel(Parcel in) {
		ImageCrop crop = new ImageCrop();
		crop.width = in.readInt();
		crop.height = in.readInt();
		crop.cropInfo = in.readParcelable(CropInfo.class.getClassLoader());
		return crop;
	}

	@Override
	public ImageCrop[] newArray(int size) {
		return new ImageCrop[size];
	}

}
