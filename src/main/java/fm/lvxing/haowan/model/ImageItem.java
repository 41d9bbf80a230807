package fm.lvxing.haowan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the device's gallery (id, thumbnail, file, date modified in epoch seconds), or,
 * by type, a cell that is not a picture (the camera or add button of a picker grid). The picker
 * marks it selected.
 */
public class ImageItem implements Parcelable {
    private String id;
    private String thumbnailPath;
    private String imagePath;
    private String date;
    private int type;
    private boolean selected;

    public ImageItem(int type) {
        this.type = type;
    }

    public ImageItem(String id, String thumbnailPath, String imagePath) {
        this(id, thumbnailPath, imagePath, null);
    }

    public ImageItem(String id, String thumbnailPath, String imagePath, String date) {
        this.id = id;
        this.thumbnailPath = thumbnailPath;
        this.imagePath = imagePath;
        this.date = date;
    }

    protected ImageItem(Parcel in) {
        id = in.readString();
        thumbnailPath = in.readString();
        imagePath = in.readString();
        date = in.readString();
        type = in.readInt();
        selected = in.readByte() != 0;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(thumbnailPath);
        dest.writeString(imagePath);
        dest.writeString(date);
        dest.writeInt(type);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
