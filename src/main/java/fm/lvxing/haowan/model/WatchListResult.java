/*
 * Watch-list page holding a total count and a list of Watch tags.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.Watch;

import java.util.ArrayList;
import java.util.List;

public class WatchListResult {
	private int total = 0;
	private List<Watch> tags;

	public int getTotal() {
		return total;
	}

	public WatchListResult() {
		// Starts with an empty list, so getTags is non-null on a freshly constructed instance.
		tags = new ArrayList<Watch>();
	}

	public List<Watch> getTags() {
		return tags;
	}

}
