package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanComment;

/**
 * Read-only pair of a comment and a Haowan; no code here assigns either field, so both start null.
 */
public class NotificationHaowanComment {
    private HaowanComment comment;
    private Haowan haowan;

    public HaowanComment getComment() {
        return comment;
    }

    public Haowan getHaowan() {
        return haowan;
    }
}
