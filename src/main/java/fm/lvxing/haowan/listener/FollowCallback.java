package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Id;

/**
 * ensureProfileCompleted matches CollectCallback and others, so one implementation serves all.
 */
public interface FollowCallback extends MessageCallback{

    void onFollowed(Id follow);

    void ensureProfileCompleted();
}
