/*
 * Search result that can be a tag, a location or both. The is_tag and is_location flags tell
 * which, and poi_id and geo go with it.
 */
package fm.lvxing.haowan.model.search;

import com.google.gson.annotations.SerializedName;

import fm.lvxing.domain.entity.Geo;

public class TagLocation {
	private Geo geo;
	private String name;
	@SerializedName("is_tag")
	private boolean isTag;
	@SerializedName("is_location")
	private boolean isLocation;
	@SerializedName("poi_id")
	private int poiId;

	public Geo getGeo() {
		return geo;
	}

	public String getName() {
		return name;
	}

	public boolean isTag() {
		return isTag;
	}

	public boolean isLocation() {
		return isLocation;
	}

	public int getPoiId() {
		return poiId;
	}
}
