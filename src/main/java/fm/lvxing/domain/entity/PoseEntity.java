/*
 * Describes a photo pose template: name and description, author and category, a preview icon, pose
 * size and orientation, pose and tips image URLs, and a creation time, with JSON keys mapped
 * through @SerializedName. It implements Parcelable so it can be passed in an Android Parcel.
 * writeToParcel writes the twelve fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package fm.lvxing.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fm.lvxing.domain.image.ImageUrlBuilder;

public class PoseEntity implements Parcelable {

	private int id;
	private String name;
	private String description;
	private String author;
	private String category; // 分类
	@SerializedName("preview")
	private String preview;// 图标
	@SerializedName("pose_width")
	private int poseWidth; // 宽度
	@SerializedName("pose_height")
	private int poseHeight; // 高度
	@SerializedName("pose_orientation")
	private int poseOrientation; // 方向
	@SerializedName("pose_image")
	private String poseImage; // 待拍照片
	@SerializedName("tips_image")
	private String tipsImage; // 提示图片
	@SerializedName("create_time")
	private String createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAuthor() {
		return author;
	}

	public String getCategory() {
		return category;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public int getPoseHeight() {
		return poseHeight;
	}

	public String getPoseImage() {
		return poseImage;
	}

	public int getPoseOrientation() {
		return poseOrientation;
	}

	public int getPoseWidth() {
		return poseWidth;
	}

	public String getPreview() {
		return preview;
	}

	/**
	 * 240×240 resized URL built from preview through ImageUrlBuilder.
	 */
	public String getPreViewSmall() {
		return ImageUrlBuilder.buildUrl(this.preview, 240, 240);
	}

	public String getTipsImage() {
		return tipsImage;
	}

	public String getCreateTime() {
		return createTime;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Reads must match writeToParcel exactly in order and type: an int, five strings, three ints,
	 * then three strings. A field added to one method must go at the same position in the other,
	 * or every later field is read wrongly.
	 */
	public PoseEntity(Parcel in) {
		super();
		this.id = in.readInt();
		this.name = in.readString();
		this.description = in.readString();
		this.author = in.readString();
		this.category = in.readString();
		this.preview = in.readString();
		this.poseWidth = in.readInt();
		this.poseHeight = in.readInt();
		this.poseOrientation = in.readInt();
		this.poseImage = in.readString();
		this.tipsImage = in.readString();
		this.createTime = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeString(author);
		dest.writeString(category);
		dest.writeString(preview);
		dest.writeInt(poseWidth);
		dest.writeInt(poseHeight);
		dest.writeInt(poseOrientation);
		dest.writeString(poseImage);
		dest.writeString(tipsImage);
		dest.writeString(createTime);
	}

	/**
	 * Android finds this static field by name to rebuild instances from a Parcel; newArray
	 * supplies typed arrays of the requested size.
	 */
	public static final Creator<PoseEntity> CREATOR = new Creator<PoseEntity>() {

		@Override
		public PoseEntity createFromParcel(Parcel source) {
			return new PoseEntity(source);
		}

		@Override
		public PoseEntity[] newArray(int size) {
			return new PoseEntity[size];
		}

	};

}
