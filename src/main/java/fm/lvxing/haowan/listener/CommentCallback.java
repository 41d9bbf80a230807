/*
 * Reports a deleted comment's CommentId or a failure, plus showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CommentId;

public interface CommentCallback extends MessageCallback {

    void onCommentDeleted(CommentId id);

    void onCommentFailed();
}
