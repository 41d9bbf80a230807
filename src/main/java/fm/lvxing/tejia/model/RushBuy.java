/*
 * Plain data holder for one rush-buy article: two int ids, the title, the page URL and the rush
 * time kept as a string, in public fields that the getters and setters read and write directly.
 */
package fm.lvxing.tejia.model;

public class RushBuy {
	public int Id;
	public int EntryId;
	public String Title;
	public String Url;
	public String RushTimestamp;

	/**
	 * Leaves both ids at 0 and every string null.
	 */
	public RushBuy() {

	}

	/**
	 * Fills every field except EntryId, which stays 0 until setEntryId is called.
	 */
	public RushBuy(int Id,String RushTimestamp,String Title,String Url){
		this.Id = Id;
		this.RushTimestamp = RushTimestamp;
		this.Title = Title;
		this.Url = Url;
	}
	/**
	 * 发布的文章主题
	 * 
	 * @return 文章主题
	 */
	public String getTitle() {
		return Title;
	}

	/**
	 * 文章对应的页面地址
	 * 
	 * @return 页面地址
	 */
	public String getUrl() {
		return Url;
	}

	/**
	 * 抢购时间
	 * 
	 * @return 时间
	 */
	public String getRushTimestamp() {
		return RushTimestamp;
	}
	public int getId() {
		return Id;
	}
	public int getEntryId() {
		return EntryId;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setEntryId(int entryId) {
		EntryId = entryId;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public void setRushTimestamp(String rushTimestamp) {
		RushTimestamp = rushTimestamp;
	}



}
