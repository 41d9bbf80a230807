/*
 * Holds one text tag placed on a photo: position, size, text, direction, visibility and several
 * layout settings. It is Serializable, and PhotoBuilder writes its tag list with
 * writeSerializable, so every field travels with the photo when the builder is parcelled.
 * PhotoBuilder looks tags up by the generated id.
 */
package fm.lvxing.haowan.tool.publish;

import fm.lvxing.domain.entity.HaowanTag;

import java.io.Serializable;

public class PhotoTag implements Serializable {
	private String id;
	private int x;
	private int y;
	private int width;
	private int height;
	private String text;
	private HaowanTag.Direction direction;
	private int visibility;
	private int spacing;
	private double angle;
	private int padding;
	private int margin;
	private String name;
	private int sequence;
	private String label;
	private String format;
	
	/**
	 * Direction starts as POSITIVE and the id is generated here, so only position, size, text and
	 * visibility come from the caller.
	 */
	public PhotoTag(int x, int y, int width, int height, String text,
			int visibility) {
		super();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		this.visibility = visibility;
		direction = HaowanTag.Direction.POSITIVE;
		// The id is millis, a dash, then a random double below Integer.MAX_VALUE;
		// PhotoBuilder.findTag compares it with equals.
		id = System.currentTimeMillis() + "-" + Math.random() * Integer.MAX_VALUE;
	}
	
	public String getId() {
		return id;
	}
	
	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	public double getAngle() {
		return angle;
	}

	public void setAngle(double angle) {
		this.angle = angle;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	/**
	 * Visibility is an int code where 1 is visible and 0 hidden; any other value makes both
	 * isVisible and isHidden false.
	 */
	public boolean isVisible() {
		return visibility == 1;
	}

	public boolean isHidden() {
		return visibility == 0;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public String getText() {
		return text;
	}

	public HaowanTag.Direction getDirection() {
		return direction;
	}

	public void setDirection(HaowanTag.Direction direction) {
		this.direction = direction;
	}

}
