/*
 * Pairs a list of HaowanComment items with a total that is stored apart from the list, so it need
 * not equal the list's size.
 */
package fm.lvxing.domain.entity;

import java.util.List;

public class Comment {
	private List<HaowanComment> comments;
	private int total;
	public int getTotal() {
		return total;
	}


	public List<HaowanComment> getComments() {
		return comments;
	}

	public void setComments(List<HaowanComment> comments) {
		this.comments = comments;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
