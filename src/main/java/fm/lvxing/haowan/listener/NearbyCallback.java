/*
 * Receives a PagingListResult of NearByEntity items, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;

public interface NearbyCallback extends ErrorCodeCallback {

    void onNearbyLoaded(PagingListResult<NearByEntity> result);
}
