/*
 * Holds an avatar and name for a message notification, exposed through getters only.
 */
package fm.lvxing.entity;

@Deprecated
public class UserMessageNotificationEntity {

	private String avatar;
	private String name;
	
	public String getAvatar() {
		return avatar;
	}
	
	public String getName() {
		return name;
	}
	
	
}
