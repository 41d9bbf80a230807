package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;

/**
 * Implementers also provide the inherited showMessage and showPage methods.
 */
public interface HaowanCallback extends ErrorCodeCallback {

    void onHaowanLoaded(Haowan haowan);
}
