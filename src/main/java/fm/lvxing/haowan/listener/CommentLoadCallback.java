/*
 * Receives HaowanComment items with a total count, and onPageEnd carries no data.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.HaowanComment;

import java.util.List;

public interface CommentLoadCallback extends MessageCallback {

    void onCommentsLoaded(List<HaowanComment> comments, int totalCount);
    void onPageEnd();
}
