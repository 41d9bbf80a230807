/*
 * Named group of PoseEntity items with a hasNew flag, made Parcelable so it can be passed between
 * Android components. writeToParcel and the CREATOR must write and read the same fields in the
 * same order: name, then the typed list, then the flag as an int.
 */
package fm.lvxing.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 姿势分类
 */
public class PoseCategoryEntity implements Parcelable {
    private String name;
    private ArrayList<PoseEntity> poses;
    private boolean hasNew;

    public PoseCategoryEntity(String name, List<PoseEntity> poses, boolean hasNew) {
        this.name = name;
        // Copies the given list into a new ArrayList, so later changes to the caller's list do not
        // reach this object, and poses must be non-null.
        this.poses = new ArrayList<PoseEntity>(poses);
        this.hasNew = hasNew;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PoseEntity> getPoses() {
        return poses;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(poses);
        // The boolean goes over as 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeInt(hasNew ? 1 : 0);
    }

    public static final Creator<PoseCategoryEntity> CREATOR = new Creator<PoseCategoryEntity>() {
        @Override
        public PoseCategoryEntity createFromParcel(Parcel source) {
            String name = source.readString();
            ArrayList<PoseEntity> poses = source.createTypedArrayList(PoseEntity.CREATOR);
            return new PoseCategoryEntity(name, poses, source.readInt() == 1);
        }

        @Override
        public PoseCategoryEntity[] newArray(int size) {
            return new PoseCategoryEntity[size];
        }
    };
}
