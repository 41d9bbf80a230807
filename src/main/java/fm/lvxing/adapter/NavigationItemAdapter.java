/*
 * Data holder for one navigation entry: title, icon resource, header and hidden flags, counter, id
 * and a right-side image. The constructors chain so that the counter defaults to 0 and the header
 * flag to false. Every new item starts not hidden with id −1.
 */
package fm.lvxing.adapter;

public class NavigationItemAdapter {
	/**
	 * Stays 0 until setRightImage is called.
	 */
	private int rightImage=0;
	public int icon, counter;
	public long id;
	public String title;
	public boolean isHeader, isHidden;

	public int getRightImage() {
		return rightImage;
	}

	public void setRightImage(int rightImage) {
		this.rightImage = rightImage;
	}

	public NavigationItemAdapter(String navTitle, int navIcon, boolean isHeader, int counterValue) {
		this.title = navTitle;
		this.icon = navIcon;
		this.isHeader = isHeader;
		this.counter = counterValue;
		this.isHidden = false;
		// Stays −1 until setId assigns a real id.
		this.id = -1;
	}

	public NavigationItemAdapter(String navTitle, int navIcon, boolean isHeader) {
		this(navTitle, navIcon, isHeader, 0);
	}

	public NavigationItemAdapter(String navTitle, int navIcon) {
		this(navTitle, navIcon, false);
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}

	public void setId(long id) {
		this.id = id;
	}
}
