package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Id;

/**
 * MessageCallback plus onCollectFailed; showPage is not inherited here.
 */
public interface CollectCallback extends MessageCallback {
    void onCollected(Id id);
    void onCollectFailed();
}
