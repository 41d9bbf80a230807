/*
 * Describes one sticker image placed on a photo: file path, centre position, scale, rotation, a
 * generated id and an enabled flag. It is parcelable, so the sticker list can travel with
 * PhotoBuilder. PhotoBuilder finds items by id and draws them onto the exported image, taking the
 * position as the sticker's centre.
 */
package fm.lvxing.haowan.tool.publish;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class PasteItem implements Parcelable {

	String id;
	String path;
	PointF position;
	float scale;
	float rotation;
	boolean enabled = true;
	
	public PasteItem(String path, float x, float y, float scale, float rotation) {
		this(path, new PointF(x, y), scale, rotation);
	}
	
	public PasteItem(String path, PointF position, float scale, float rotation) {
		super();
		this.path = path;
		this.position = position;
		this.scale = scale;
		this.rotation = rotation;
		// The id is the time in millis, a dash, then a random double below Integer.MAX_VALUE;
		// findPasteItem matches on it with equals.
		id = System.currentTimeMillis() + "-" + Math.random() * Integer.MAX_VALUE;
	}

	public PointF getPosition() {
		return position;
	}

	public float getX() {
		return position.x;
	}
	
	public float getY() {
		return position.y;
	}

	public void setPosition(PointF position) {
		// Stores a copy, so later changes to the caller's PointF do not move the item, unlike the
		// constructor, which keeps the passed point.
		this.position = new PointF(position.x, position.y);
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Whether the sticker is the one being placed now (its view is the source of its transform)
	 * rather than one restored from what was saved; the same flag as enabled.
	 */
	public void setEditable(boolean editable) {
		setEnabled(editable);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel order is path, position, scale, rotation, id, enabled, and the reader must follow
		// it; enabled goes as a one-element boolean array.
		dest.writeString(path);
		dest.writeParcelable(position, flags);
		dest.writeFloat(scale);
		dest.writeFloat(rotation);
		dest.writeString(id);
		dest.writeBooleanArray(new boolean[] {enabled});
	}
	
	public static final Parcelable.Creator<PasteItem> CREATOR
	= new PasteItemCreator();
	
	/**
	 * Leaves every field unset except enabled, so the fields can be filled in one by one.
	 */
	PasteItem() {
		super();
	}
}
