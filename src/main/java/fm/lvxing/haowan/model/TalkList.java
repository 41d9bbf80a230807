package fm.lvxing.haowan.model;

import java.util.List;

/**
 * total and pos stay 0 when the response leaves them out.
 */
public class TalkList {

	public List<TalkItem> getTalks() {
		return talks;
	}

	public int getTotal() {
		return total;
	}

	public long getPos() {
		return pos;
	}

	/**
	 * Null when the response has no talks list.
	 */
	private List<TalkItem> talks;
	private int total = 0;
	private long pos = 0;

	public String getSort() {
		return sort;
	}

	private String sort;
}
