/*
 * Reports a PublishEntity result or a failure, plus inherited showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PublishEntity;

public interface PublishCallback extends MessageCallback {

    void onPublished(PublishEntity result);

    void onPublishFailed();
}
