/*
 * Receives a PagingListResult of CityEntity items, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CityEntity;
import fm.lvxing.domain.entity.PagingListResult;

public interface CityPageCallback extends ErrorCodeCallback{

    void onCitiesLoaded(PagingListResult<CityEntity> result);
}
