package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Id;

/**
 * onFollowFailed is called on every error, after showMessage for a server error.
 */
public interface FollowCallback extends MessageCallback{

    void onFollowed(Id follow);

    void onFollowFailed();
}
