package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PoiEntity;

/**
 * Implementers also provide the inherited showMessage and showPage methods.
 */
public interface PoiCallback extends ErrorCodeCallback {

    void onPoiLoaded(PoiEntity poiEntity);
}
