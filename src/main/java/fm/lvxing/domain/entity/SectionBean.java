/*
 * One section descriptor: group id, name, type and a haowan style code, mapped from snake_case
 * JSON keys.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class SectionBean {
	@SerializedName("group_id")
	public int groupId;
	public String name;
	public String type;
	@SerializedName("haowan_style")
	public int haowanStyle;
}
