/*
 * Receives a LoczoneEntity with two doubles, latitude and logintude, and has no showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.LoczoneEntity;

public interface LoczoneCallback extends BaseCallback {

    void onLoczoneLoaded(LoczoneEntity loczoneEntity, double latitude, double logintude);
}
