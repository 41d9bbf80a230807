/*
 * Holds pose category names as an array, alongside the list of PoseEntity items.
 */
package fm.lvxing.domain.entity;

import java.util.List;

public class PoseListEntity {
	private String[] categories;
	private List<PoseEntity> list;

	public String[] getCategories() {
		return categories;
	}

	public List<PoseEntity> getList() {
		return list;
	}
}
