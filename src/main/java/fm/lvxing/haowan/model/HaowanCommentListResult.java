package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.HaowanComment;

import java.util.List;

/**
 * Holder for a list of comments plus total and pos; if nothing fills them, total and pos stay 0
 * and comments stays null.
 */
public class HaowanCommentListResult {
    private List<HaowanComment> comments;
    private int total = 0;
    private long pos = 0;

    public List<HaowanComment> getComments() {
        return comments;
    }

    public int getTotal() {
        return total;
    }

    public long getPos() {
        return pos;
    }
}
