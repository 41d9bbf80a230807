/*
 * Holds an image entry's type flag, id and path, and lets it cross Android component boundaries as
 * a Parcelable. writeToParcel writes type, id, then path, and the Parcel constructor reads them
 * back in exactly that order, so the two must always change together.
 */
package fm.lvxing.haowan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerImage implements Parcelable {

    /**
     * Values meant for type; nothing in the class checks which one, if any, is set.
     */
    public static final int NEW = 1;
    public static final int OLD = 2;

    public int type;
    public int id;
    public String path;

    public AnswerImage(int type, int id, String path) {
        this.type = type;
        this.id = id;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeInt(id);
        out.writeString(path);
    }

    public static final Parcelable.Creator<AnswerImage> CREATOR = new Parcelable.Creator<AnswerImage>() {
        @Override
        public AnswerImage createFromParcel(Parcel in) {
            return new AnswerImage(in);
        }

        @Override
        public AnswerImage[] newArray(int size) {
            return new AnswerImage[size];
        }
    };

    protected AnswerImage(Parcel in) {
        type = in.readInt();
        id = in.readInt();
        path = in.readString();
    }
}
