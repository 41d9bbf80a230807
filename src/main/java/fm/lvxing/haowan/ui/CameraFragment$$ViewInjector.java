/*
 * Binds CameraFragment's five view fields from a source by resource id, and clears them again in
 * reset.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class CameraFragment$$ViewInjector<T extends CameraFragment> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up with findRequiredView, which throws with the quoted field description
     * when the id is missing from source. The view is then cast to the field's type; for example,
     * the first pair fills mCameraLayout.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558407, "field 'mCameraLayout'");
        target.mCameraLayout = finder.castView(view, 2131558407, "field 'mCameraLayout'");
        view = finder.findRequiredView(source, 2131558763, "field 'mFocus'");
        target.mFocus = finder.castView(view, 2131558763, "field 'mFocus'");
        view = finder.findRequiredView(source, 2131558764, "field 'mZoom'");
        target.mZoom = finder.castView(view, 2131558764, "field 'mZoom'");
        view = finder.findRequiredView(source, 2131558765, "field 'mProgressBar1'");
        target.mProgressBar1 = finder.castView(view, 2131558765, "field 'mProgressBar1'");
        view = finder.findRequiredView(source, 2131558766, "field 'mProgressBar2'");
        target.mProgressBar2 = finder.castView(view, 2131558766, "field 'mProgressBar2'");
    }

    /**
     * Nulls each field that inject set.
     */
    @Override public void reset(T target) {
        target.mCameraLayout = null;
        target.mFocus = null;
        target.mZoom = null;
        target.mProgressBar1 = null;
        target.mProgressBar2 = null;
    }
}
