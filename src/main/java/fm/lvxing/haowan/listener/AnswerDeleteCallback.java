package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AnswerId;

/**
 * Implementers add showMessage via MessageCallback; showPage is not required here.
 */
public interface AnswerDeleteCallback extends MessageCallback {

    void onAnswerDeleted(AnswerId id);

    void onDismiss();
}
