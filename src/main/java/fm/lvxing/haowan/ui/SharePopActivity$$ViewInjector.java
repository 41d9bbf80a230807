/*
 * Binds SharePopActivity's views once its layout is set: it fills the grid field, hooks a click
 * listener onto the close view, and reset clears the grid.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class SharePopActivity$$ViewInjector<T extends SharePopActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Fails with an exception if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.share_pop_grid, "field 'mGrid'");
        target.mGrid = finder.castView(view, R.id.share_pop_grid, "field 'mGrid'");
        view = finder.findRequiredView(source, R.id.share_pop_close, "method 'close'");
        view.setOnClickListener(new SharePopCloseClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.mGrid = null;
    }
}
