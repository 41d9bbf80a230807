/*
 * Pairs a from-location name with a list of sub-entry strings, both stored by reference.
 */
package fm.lvxing.entity;

import java.util.List;

public class LocFromEntity {
	private String mLocFromName;
	private List<String> mLocFromSubs;
	
	/**
	 * Arguments come list first, then name. The name's accessors are named getmLocName and
	 * setmLocName.
	 */
	public LocFromEntity(List<String> subs, String name) {
		this.mLocFromSubs = subs;
		this.mLocFromName = name;
		
	}

	public List<String> getmLocFromSubs() {
		return mLocFromSubs;
	}

	public void setmLocFromSubs(List<String> mLocFromSubs) {
		this.mLocFromSubs = mLocFromSubs;
	}

	public String getmLocName() {
		return mLocFromName;
	}

	public void setmLocName(String mLocFromName) {
		this.mLocFromName = mLocFromName;
	}
}
