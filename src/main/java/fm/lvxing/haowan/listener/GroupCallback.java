package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.InterestGroupBean;

/**
 * Implementers also supply showMessage and showPage, inherited through ErrorCodeCallback.
 */
public interface GroupCallback extends ErrorCodeCallback {

    void onGroupLoaded(InterestGroupBean group);
}
