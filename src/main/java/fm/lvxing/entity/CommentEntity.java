/*
 * Holds one comment's data, set once by the constructor and read back through getters; there are
 * no setters, so an instance doesn't change after it is built.
 */
package fm.lvxing.entity;

/**
 * One of the user's comments on a deal, as listed by the my-comments API.
 */
public class CommentEntity {
	private int commentid;
	private int entryid;
	private String entryTitle;
	private String contentHtml;
	private String ctime;
	private String username;
	private String headimg;

	/**
	 * Stores every argument as given, with no null or range checks; five String parameters sit
	 * side by side, so callers must keep this exact order, because swapped arguments still
	 * compile.
	 */
	public CommentEntity(int commentid, int entryid, String entryTitle, String contentHtml, String ctime,
			String username, String headimg) {
		this.commentid = commentid;
		this.entryid = entryid;
		this.entryTitle = entryTitle;
		this.contentHtml = contentHtml;
		this.ctime = ctime;
		this.username = username;
		this.headimg = headimg;
	}

	public int getCommentid() {
		return commentid;
	}

	public int getEntryid() {
		return entryid;
	}

	public String getEntryTitle() {
		return entryTitle;
	}

	public String getContentHtml() {
		return contentHtml;
	}

	public String getCtime() {
		return ctime;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadimg() {
		return headimg;
	}
}
