package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AnswerEntity;

/**
 * Implementers also provide showMessage and showPage from ErrorCodeCallback.
 */
public interface AnswerLoadCallback extends ErrorCodeCallback {

    void onAnswerLoaded(AnswerEntity answerEntity);
}
