/*
 * Plain holder for one rush-buy entry with public fields plus getters and setters. The
 * four-argument constructor leaves EntryId at 0 until setEntryId is called. RushTimestamp is kept
 * as a String and never parsed here.
 */
package fm.lvxing.haowan.model;

public class RushBuy {
	public int Id;
	public String RushTimestamp;
	public String Title;
	public String Url;
	public int EntryId;

	public RushBuy(int id, String rushTimestamp, String title, String url) {
		Id = id;
		RushTimestamp = rushTimestamp;
		Title = title;
		Url = url;
	}

	public RushBuy() {
	}

	public String getTitle() {
		return Title;
	}

	public String getUrl() {
		return Url;
	}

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
