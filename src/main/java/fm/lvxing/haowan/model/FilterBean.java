package fm.lvxing.haowan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo filter: the name the filter engine knows it by and the title shown under its preview.
 */
public class FilterBean implements Parcelable {
    private String name;
    private String title;

    public FilterBean(String name, String title) {
        this.name = name;
        this.title = title;
    }

    protected FilterBean(Parcel in) {
        name = in.readString();
        title = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel in) {
            return new FilterBean(in);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };
}
