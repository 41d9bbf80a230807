/*
 * Four on/off notification switches, one per event kind, all set together by the constructor and
 * exposed as public fields.
 */
package fm.lvxing.domain.entity;

public class NotificationSetCategoryBean {
	public NotificationSetCategoryBean(boolean follows_haowan,
			boolean haowan_comment, boolean haowan_vote, boolean follower) {
		this.follows_haowan = follows_haowan;
		this.haowan_comment = haowan_comment;
		this.haowan_vote = haowan_vote;
		this.follower = follower;
	}

	public boolean follows_haowan;
	public boolean haowan_comment;
	public boolean haowan_vote;
	public boolean follower;
}
