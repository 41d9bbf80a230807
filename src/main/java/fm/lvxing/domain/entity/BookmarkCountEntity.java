/*
 * Serializable bookmark total whose setter clamps negatives to zero, so setTotal(-1) stores 0.
 */
package fm.lvxing.domain.entity;

import java.io.Serializable;

public class BookmarkCountEntity implements Serializable {

	private int total;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = Math.max(total, 0);
	}

}
