/*
 * Receives a page number with its HaowanComment items and total count, or an empty signal.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.HaowanComment;

import java.util.List;

public interface CommentListCallback extends MessageCallback {

    void onCommentsLoaded(int page, List<HaowanComment> comments, int totalCount);

    void onCommentsEmpty();
}
