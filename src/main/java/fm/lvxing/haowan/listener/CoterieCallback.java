/*
 * Receives one CoterieEntity, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CoterieEntity;

public interface CoterieCallback extends ErrorCodeCallback {

    void onCoterieLoaded(CoterieEntity result);
}
