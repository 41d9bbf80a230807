/*
 * Receives a PoseListEntity, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PoseListEntity;

public interface PoseCallback extends ErrorCodeCallback {

    void onPosesLoaded(PoseListEntity poseListEntity);
}
