/*
 * Keeps a reference to a TejiaEntity alongside separate values for id, arr, from, termsDay, url,
 * category, title, and the up, down and comment counts. All of them are given to one
 * eleven-argument constructor. The separate fields are stored apart from the wrapped entity, so a
 * setter changes only this holder and does not touch the TejiaEntity. Nothing here reads values
 * out of the wrapped entity or checks that the two agree.
 */
package fm.lvxing.entity;

public class SimpleTejiaEntity {
	private TejiaEntity mTejiaEntity;
	private int mTejia_Id;
	private String mTejia_Arr;
	private String mTejia_From;
	private String mTejia_TermsDay;
	private String mTejia_Url;
	private String mTejia_Category;
	private String mTejia_Title;
	/**
	 * up, down and comment are plain ints with no range check, so negative values are kept as
	 * given.
	 */
	private int mTejia_Up;
	private int mTejia_Down;
	private int mTejia_Comment;
	
	/**
	 * Arguments map one to one onto the fields in declaration order, with the mTejia_ prefix
	 * dropped from the parameter names. No argument is checked, so any of the strings or the
	 * entity may be null.
	 */
	public SimpleTejiaEntity(TejiaEntity tejiaEntity, int id, String arr,
			String from, String termsDay, String url, String category,
			String title, int up, int down, int comment) {
		super();
		this.mTejiaEntity = tejiaEntity;
		this.mTejia_Id = id;
		this.mTejia_Arr = arr;
		this.mTejia_From = from;
		this.mTejia_TermsDay = termsDay;
		this.mTejia_Url = url;
		this.mTejia_Category = category;
		this.mTejia_Title = title;
		this.mTejia_Up = up;
		this.mTejia_Down = down;
		this.mTejia_Comment = comment;
	}

	/**
	 * Returns the same TejiaEntity reference that was passed in, so changes made through it affect
	 * every holder sharing it.
	 */
	public TejiaEntity getmTejiaEntity() {
		return mTejiaEntity;
	}

	public void setmTejiaEntity(TejiaEntity mTejiaEntity) {
		this.mTejiaEntity = mTejiaEntity;
	}

	public int getmTejia_Id() {
		return mTejia_Id;
	}

	public void setmTejia_Id(int mTejia_Id) {
		this.mTejia_Id = mTejia_Id;
	}

	public String getmTejia_Arr() {
		return mTejia_Arr;
	}

	public void setmTejia_Arr(String mTejia_Arr) {
		this.mTejia_Arr = mTejia_Arr;
	}

	public String getmTejia_From() {
		return mTejia_From;
	}

	public void setmTejia_From(String mTejia_From) {
		this.mTejia_From = mTejia_From;
	}

	public String getmTejia_TermsDay() {
		return mTejia_TermsDay;
	}

	public void setmTejia_TermsDay(String mTejia_TermsDay) {
		this.mTejia_TermsDay = mTejia_TermsDay;
	}

	public String getmTejia_Url() {
		return mTejia_Url;
	}

	public void setmTejia_Url(String mTejia_Url) {
		this.mTejia_Url = mTejia_Url;
	}

	

	public String getmTejia_Category() {
		return mTejia_Category;
	}

	public void setmTejia_Category(String mTejia_Category) {
		this.mTejia_Category = mTejia_Category;
	}

	public String getmTejia_Title() {
		return mTejia_Title;
	}

	public void setmTejia_Title(String mTejia_Title) {
		this.mTejia_Title = mTejia_Title;
	}

	public int getmTejia_Up() {
		return mTejia_Up;
	}

	public void setmTejia_Up(int mTejia_Up) {
		this.mTejia_Up = mTejia_Up;
	}

	public int getmTejia_Down() {
		return mTejia_Down;
	}

	public void setmTejia_Down(int mTejia_Down) {
		this.mTejia_Down = mTejia_Down;
	}

	public int getmTejia_Comment() {
		return mTejia_Comment;
	}

	public void setmTejia_Comment(int mTejia_Comment) {
		this.mTejia_Comment = mTejia_Comment;
	}
	
	
}
