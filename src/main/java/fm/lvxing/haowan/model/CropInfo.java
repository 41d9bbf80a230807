package fm.lvxing.haowan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A crop chosen on screen: the rectangle (x, y, width, height) in pixels of the shown bitmap of
 * size swidth x sheight, after turning the photo by degree.
 */
public class CropInfo implements Parcelable {
    public int x;
    public int y;
    public int width;
    public int height;
    public int swidth;
    public int sheight;
    public int degree;

    public CropInfo() {
    }

    protected CropInfo(Parcel in) {
        x = in.readInt();
        y = in.readInt();
        width = in.readInt();
        height = in.readInt();
        swidth = in.readInt();
        sheight = in.readInt();
        degree = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(swidth);
        dest.writeInt(sheight);
        dest.writeInt(degree);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropInfo> CREATOR = new Creator<CropInfo>() {
        @Override
        public CropInfo createFromParcel(Parcel in) {
            return new CropInfo(in);
        }

        @Override
        public CropInfo[] newArray(int size) {
            return new CropInfo[size];
        }
    };
}
