/*
 * Holds a to-location name and an integer count. Both are set at construction and can be replaced
 * through setters, with no checks.
 */
package fm.lvxing.entity;

public class LocToEntity {
	private String mLocToName;
	private int count;
	
	public LocToEntity(String name, int count) {
		this.mLocToName = name;
		this.count = count;
	}

	public String getmLocToName() {
		return mLocToName;
	}

	public void setmLocToName(String mLocToName) {
		this.mLocToName = mLocToName;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
