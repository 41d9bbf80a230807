/*
 * Receives an EditTopicBean or an argument-free finish signal, plus showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.EditTopicBean;

public interface TopicEditCallback extends MessageCallback {

    void onTopicEditFinish();

    void onTopicLoaded(EditTopicBean editTopicBean);
}
