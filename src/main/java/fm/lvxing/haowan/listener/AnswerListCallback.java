/*
 * Receives a PagingListResult of AnswerEntity items, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.PagingListResult;

public interface AnswerListCallback extends ErrorCodeCallback {

    void onAnswersLoaded(PagingListResult<AnswerEntity> result);
}
