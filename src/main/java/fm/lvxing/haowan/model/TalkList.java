package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.TalkItemEntity;

import java.util.List;

/**
 * Read-only page of talk entities with a total count, a long pos cursor and a sort value.
 */
public class TalkList {

	public List<TalkItemEntity> getTalks() {
		return talks;
	}

	public int getTotal() {
		return total;
	}

	public long getPos() {
		return pos;
	}

	private List<TalkItemEntity> talks;
	/**
	 * Both default to 0, and talks stays null, when nothing sets them.
	 */
	private int total = 0;
	private long pos = 0;

	public String getSort() {
		return sort;
	}

	private String sort;
}
