/*
 * Receives a DataCollectionEntity, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.DataCollectionEntity;

public interface DataCallback extends ErrorCodeCallback {

    void onDataLoaded(DataCollectionEntity dataEntity);
}
