/*
 * Carries an author's numeric id, avatar address and name in a Serializable holder. It is filled
 * either by the three-argument constructor, or by the no-argument constructor followed by the
 * setters. No value is checked.
 */
package fm.lvxing.entity;

import java.io.Serializable;

public class AuthorEntity implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes previously serialized instances fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = -7203909500729028506L;
	private int mAuthorID;
    private String mAuthorAvatarAddress;
    private String mAuthorName;
    
    public AuthorEntity(int mAuthorID, String mAuthorAvatarAddress,
			String mAuthorName) {
		super();
		this.mAuthorID = mAuthorID;
		this.mAuthorAvatarAddress = mAuthorAvatarAddress;
		this.mAuthorName = mAuthorName;
	}

	/**
	 * Leaves the id at 0 and both strings null until the setters run.
	 */
	public AuthorEntity() {
    	
    }

	public int getmAuthorID() {
		return mAuthorID;
	}

	public void setmAuthorID(int mAuthorID) {
		this.mAuthorID = mAuthorID;
	}

	public String getmAuthorAvatarAddress() {
		return mAuthorAvatarAddress;
	}

	public void setmAuthorAvatarAddress(String mAuthorAvatarAddress) {
		this.mAuthorAvatarAddress = mAuthorAvatarAddress;
	}

	public String getmAuthorName() {
		return mAuthorName;
	}

	public void setmAuthorName(String mAuthorName) {
		this.mAuthorName = mAuthorName;
	}
    
    
}
