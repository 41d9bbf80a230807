/*
 * Extends CoterieEntity with interest-group fields mapped from snake_case JSON keys: built-in tags
 * and group id, cover URL, type, related collections and sections.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterestGroupBean extends CoterieEntity {
	@SerializedName("buildin_tags")
	public List<String> buildinTags;
	@SerializedName("buildin_group_id")
	public int buildinGroupId;
	@SerializedName("cover_url")
	public String coverUrl;
	public int type;
	@SerializedName("related_collections")
	public List<TitleValueBean> relatedCollections;
	public List<SectionBean> sections;
}
