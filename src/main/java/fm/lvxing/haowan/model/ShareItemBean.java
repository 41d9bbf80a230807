package fm.lvxing.haowan.model;

import fm.lvxing.haowan.UiAction;

/**
 * Immutable triple of a UiAction, an int imgRid and a display name, fixed at construction with
 * getters only.
 */
public class ShareItemBean {
	 private UiAction action;
	private int imgRid;
	private String name;

	public ShareItemBean(UiAction action, int imgRid, String name) {
		this.action = action;
		this.imgRid = imgRid;
		this.name = name;
	}

    public UiAction getAction() {
		return action;
	}

	public int getImgRid() {
		return imgRid;
	}

	public String getName() {
		return name;
	}
}
