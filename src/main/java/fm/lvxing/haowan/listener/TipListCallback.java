/*
 * Receives a PagingListResult of TipEntity items, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.TipEntity;

public interface TipListCallback extends ErrorCodeCallback {

    void onTipsLoaded(PagingListResult<TipEntity> result);
}
