/*
 * Receives one page of answer comments as a PagingListResult, plus showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.domain.entity.PagingListResult;

public interface AnswerCommentCallback extends ErrorCodeCallback {

    void onCommentsLoaded(PagingListResult<AnswerCommentEntity> result);
}
