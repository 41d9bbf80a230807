/*
 * Receives one AreaEntity, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AreaEntity;

public interface AreaCallback extends ErrorCodeCallback {

    void onAreaLoaded(AreaEntity result);
}
