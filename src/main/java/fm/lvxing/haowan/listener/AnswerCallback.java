/*
 * Reports an answer's AnswerId or a cancel, plus inherited showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AnswerId;

public interface AnswerCallback extends MessageCallback {

    void onAnswer(AnswerId answerId);

    void onCancel();
}
