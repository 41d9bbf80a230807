/*
 * Carries a package-visible user_id string exposed read-only through getUserId.
 */
package fm.lvxing.domain.entity;

public class FollowEntity {
	String user_id;
	public String getUserId() {
		return user_id;
	}
}
