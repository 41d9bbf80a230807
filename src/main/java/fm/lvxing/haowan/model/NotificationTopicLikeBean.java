/*
 * Holds one topic-like notification: the user who liked it, the topic, its group, and a time
 * string.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.domain.entity.User;

public class NotificationTopicLikeBean {

    public User user;
    public TipEntity topic;
    public String ctime;
    public InterestGroupBean group;

}
