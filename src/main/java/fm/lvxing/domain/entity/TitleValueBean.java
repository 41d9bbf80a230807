/*
 * Public-field record of an id, a title, content and an icon URL read from icon_url.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class TitleValueBean {
	public int id;
	public String title;
	public String content;
	@SerializedName("icon_url")
	public String iconUrl;
	
	public TitleValueBean(){}
}
