/*
 * Plain data holder for one bookmarked entry: an int id plus title, creation time, category and
 * cover picture URL as strings, in public fields that the getters and setters read and write
 * directly.
 */
package fm.lvxing.tejia.model;

public class UserBookmarkedEntry {
	public int Id;
	public String PicUrl;
	public String Title;
	public String Ctime;
	public String Category;

	/**
	 * Arguments come in the order id, title, ctime, category, picUrl, so the picture URL is last
	 * although PicUrl is declared second.
	 */
	public UserBookmarkedEntry(int id, String title, String ctime,
			String category, String picUrl) {
		this.Id = id;
		this.Title = title;
		this.Ctime = ctime;
		this.Category = category;
		this.PicUrl = picUrl;
	}

	public UserBookmarkedEntry() {
	}

	/**
	 * id
	 * 
	 * @return id
	 */
	public int getId() {
		return Id;
	}

	/**
	 * 标题
	 * 
	 * @return 标题
	 */
	public String getTitle() {
		return Title;
	}

	/**
	 * 发布时间
	 * 
	 * @return 时间
	 */
	public String getCtime() {
		return Ctime;
	}

	/**
	 * 类别
	 * 
	 * @return 类别
	 */
	public String getCategory() {
		return Category;
	}

	/**
	 * 封面图片
	 * 
	 * @return 封面图片
	 */
	public String getPicUrl() {
		return PicUrl;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setCtime(String ctime) {
		Ctime = ctime;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

}
