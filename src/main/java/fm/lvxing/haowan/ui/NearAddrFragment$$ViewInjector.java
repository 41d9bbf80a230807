/*
 * Binds the fragment's layout views to its fields after inflation and clears those fields again on
 * reset. inject looks up each view by id in the given source, casts it to the field's type and
 * assigns it to the target. The reload view gets a click listener built from this injector and the
 * target. reset nulls the four view fields so the fragment stops referring to them.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.lvxing.haowan.R;

public class NearAddrFragment$$ViewInjector<T extends NearAddrFragment> implements Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is absent from the
        // source, so a layout without one of these views fails here rather than as a later null.
        target.mFlipper = (ViewFlipper) finder.castView((View) finder.findRequiredView(source, R.id.flipper, "field 'mFlipper'"), R.id.flipper, "field 'mFlipper'");
        target.mSwipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.near_list, "field 'mList'"), R.id.near_list, "field 'mList'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'");
        ((View) finder.findRequiredView(source, R.id.reload, "method 'reLoad'")).setOnClickListener(new ReloadClickListener(this, target));
    }

    /**
     * Only the field references are cleared; the click listener set on the reload view stays on
     * that view.
     */
    @Override
    public void reset(T target) {
        target.mFlipper = null;
        target.mSwipeRefresh = null;
        target.mList = null;
        target.progressBar = null;
    }
}
