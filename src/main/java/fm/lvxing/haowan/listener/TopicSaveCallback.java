/*
 * Reports a saved EditTopicBean or an argument-free failure, plus showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.EditTopicBean;

public interface TopicSaveCallback extends MessageCallback{

    void onTopicSaveFailed();

    void onTopicSaved(EditTopicBean editTopicBean);
}
