/*
 * Holds one topic-comment notification: the comment, the topic and group it belongs to, and a time
 * string.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.TipEntity;

public class NotificationTopicCommentBean {
    public HaowanComment comment;

    public TipEntity topic;

    public InterestGroupBean group;

    public String ctime;
}
