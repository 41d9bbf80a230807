/*
 * Receives a Counter entity, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Counter;

public interface CounterCallback extends ErrorCodeCallback {

    void onCounterLoaded(Counter counter);
}
