/*
 * Gson-mapped vote result carrying the id read from hw_id and the tag text, each with a getter and
 * setter.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class VoteTagResult {

	@SerializedName("hw_id")
	private int hwId;
	private String tag;

	public int getHwId() {
		return hwId;
	}

	public void setHwId(int hwId) {
		this.hwId = hwId;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
