package fm.lvxing.haowan.tool.publish;

import android.os.Parcel;
import android.os.Parcelable;

import fm.lvxing.haowan.model.CropInfo;

/**
 * Size of the cropped photo and the crop chosen on screen (null: the whole photo).
 */
public class ImageCrop implements Parcelable {
	int width;
	int height;
	CropInfo cropInfo;

	public static final Parcelable.Creator<ImageCrop> CREATOR = new ImageCropCreator();

	public interface CropCallback {
		void onSuccess();
		void onFailure();
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public CropInfo getCropInfo() {
		return cropInfo;
	}

	public void setCropInfo(CropInfo cropInfo) {
		this.cropInfo = cropInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Same order ImageCropCreator reads: width, height, cropInfo.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeParcelable(cropInfo, flags);
	}
}
