/*
 * Models an answer to a question, with vote, bookmark and comment counters alongside agreed,
 * disagreed and bookmarked flags. The vote methods flip a flag and move the matching count in
 * step. setIsBookmarked moves the nested bookmark total, so the shown numbers follow each change
 * without refetching.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AnswerEntity implements Serializable {
	private int agree;
	private String content;
	private String ctime;
	private int disagree;
	private int id;
	private List<HaowanPhoto.Image> images;
	private String mtime;
	@SerializedName("question_id")
	private int questionId;
	private User user;
	@SerializedName("is_agreed")
	private boolean isAgreed;
	@SerializedName("is_bookmarked")
	private boolean isBookmarked;
	@SerializedName("is_disagreed")
	private boolean isDisagreed;
	private BookmarkCountEntity bookmark;
	private CommentCountEntity comment;

	public int getAgree() {
		return agree;
	}

	public void setAgree(int agree) {
		this.agree = agree;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public int getDisagree() {
		return disagree;
	}

	public void setDisagree(int disagree) {
		this.disagree = disagree;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<HaowanPhoto.Image> getImages() {
		return images;
	}

	public void setImages(List<HaowanPhoto.Image> images) {
		this.images = images;
	}

	public String getMtime() {
		return mtime;
	}

	public void setMtime(String mtime) {
		this.mtime = mtime;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean isAgreed() {
		return isAgreed;
	}

	/**
	 * Toggles rather than sets: starting from not agreed with agree 5, one call gives true and 6,
	 * and a second gives false and 5 again.
	 */
	public void setAgreed() {
        isAgreed = !isAgreed;
        agree += isAgreed? 1: -1;
	}

	public boolean isBookmarked() {
		return isBookmarked;
	}

	/**
	 * The total moves by one on every call, not only when the flag changes. bookmark must be
	 * non-null, and BookmarkCountEntity stops the total at zero.
	 */
	public void setIsBookmarked(boolean isBookmarked) {
		this.isBookmarked = isBookmarked;
		if(isBookmarked()){
			bookmark.setTotal(bookmark.getTotal() + 1);
		}else{
			bookmark.setTotal(bookmark.getTotal() - 1);
		}
	}

	public boolean isDisagreed() {
		return isDisagreed;
	}

	/**
	 * Same toggle as setAgreed, applied to the disagree flag and count; neither method touches the
	 * other's state.
	 */
	public void setDisagreed() {
        isDisagreed = !isDisagreed;
        disagree += isDisagreed? 1: -1;
	}

	public BookmarkCountEntity getBookmark() {
		return bookmark;
	}

	public void setBookmark(BookmarkCountEntity bookmark) {
		this.bookmark = bookmark;
	}

	public CommentCountEntity getComment() {
		return comment;
	}

	public void setComment(CommentCountEntity comment) {
		this.comment = comment;
	}
}
