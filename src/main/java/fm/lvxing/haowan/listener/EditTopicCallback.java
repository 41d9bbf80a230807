/*
 * Receives an EditTopicBean or an argument-free error signal, plus showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.EditTopicBean;

public interface EditTopicCallback extends MessageCallback{

    void onTopicLoaded(EditTopicBean result);

    void onTopicError();
}
