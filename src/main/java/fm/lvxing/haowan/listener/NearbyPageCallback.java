/*
 * Receives a PagingListResult of NearByEntity items through onNearbyPageLoaded, plus showMessage
 * and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;

public interface NearbyPageCallback extends ErrorCodeCallback {

    void onNearbyPageLoaded(PagingListResult<NearByEntity> result);
}
