/*
 * Notification preferences: sound and vibrate switches plus the per-event category switches.
 */
package fm.lvxing.domain.entity;

public class NotificationSetBean {
	public boolean sound;
	public boolean vibrate;
	public NotificationSetCategoryBean categories;
	public NotificationSetCategoryBean category;

	public NotificationSetBean(boolean sound, boolean vibrate,
			NotificationSetCategoryBean category) {
		this.sound = sound;
		this.vibrate = vibrate;
		// categories and category receive the same object, so a change made through one field
		// shows through the other.
		categories = category;
		this.category = category;
	}
}
