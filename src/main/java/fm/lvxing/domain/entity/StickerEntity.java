/*
 * Holds a catId int and an image string mapped by Gson, and it is made Parcelable so it can travel
 * between Android components.
 */
package fm.lvxing.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 贴纸
 */
public class StickerEntity implements Parcelable {
    @SerializedName("cat_id")
    private int catId;
    private String image;

    public int getCatId() {
        return catId;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, catId then image, must match the read order in createFromParcel.
        dest.writeInt(catId);
        dest.writeString(image);
    }

    public static final Creator<StickerEntity> CREATOR = new Creator<StickerEntity>() {
        @Override
        public StickerEntity createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor and sets the private fields directly,
            // which the anonymous class may do because it sits inside StickerEntity.
            StickerEntity entity = new StickerEntity();
            entity.catId = source.readInt();
            entity.image = source.readString();
            return entity;
        }

        @Override
        public StickerEntity[] newArray(int size) {
            return new StickerEntity[size];
        }
    };
}
