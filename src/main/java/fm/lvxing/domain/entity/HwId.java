/*
 * Holds a single haowan id read from a JSON "hw_id" field.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class HwId {
	@SerializedName("hw_id")
	public int hwId;
}
