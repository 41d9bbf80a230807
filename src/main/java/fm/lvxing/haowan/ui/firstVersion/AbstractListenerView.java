/*
 * Abstract fragment base that is itself a Marker2 and keeps another Marker2, set from outside, for
 * subclasses to forward to.
 */
package fm.lvxing.haowan.ui.firstVersion;

import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.widget.Marker2;

public abstract class AbstractListenerView extends BaseFragment implements Marker2 {
    protected Marker2 listener;

    public void setListener(Marker2 listener) {
        this.listener = listener;
    }
}
