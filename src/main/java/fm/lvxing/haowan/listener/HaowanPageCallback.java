/*
 * Receives a PagingListResult of Haowan items, plus showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;

public interface HaowanPageCallback extends ErrorCodeCallback {

    void onPageLoaded(PagingListResult<Haowan> result);
}
