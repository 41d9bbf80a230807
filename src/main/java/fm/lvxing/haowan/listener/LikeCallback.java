/*
 * Reports a liked Id or an argument-free unlike, plus showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Id;

public interface LikeCallback extends MessageCallback {

    void onLiked(Id id);

    void onUnliked();
}
