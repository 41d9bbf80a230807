package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.HaowanComment;

/**
 * Read-only wrapper for one comment that no code here assigns.
 */
public class HaowanCommentPostResult {
    private HaowanComment comment;
    public HaowanComment getComment() {
        return comment;
    }
}
