/*
 * Binds the views of a MyRecommendListFragment layout into the fragment's fields and attaches a
 * click listener to the reload button, and reset clears those fields again. inject has to run
 * against the inflated view before the fragment uses any of these fields. reset undoes only the
 * six field bindings and leaves the button's listener in place.
 */
package fm.lvxing.haowan.ui.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

public class MyRecommendListFragment$$ViewInjector<T extends MyRecommendListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each binding looks the view up by id and fails with the quoted field description if it
        // is absent, then castView converts it to the field's declared type.
        view = finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'");
        target.mFlipper = finder.castView(view, R.id.viewflipper, "field 'mFlipper'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
        target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = finder.castView(view, R.id.list, "field 'mList'");
        view = finder.findRequiredView(source, R.id.progressbar_bottom, "field 'mLoadingMore'");
        target.mLoadingMore = finder.castView(view, R.id.progressbar_bottom, "field 'mLoadingMore'");
        view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.public_default_empty_txt, "field 'mEmpty'");
        // The button is looked up only to receive a listener and is not stored on the target.
        view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
        view.setOnClickListener(
            new MyRecommendListReloadClickListener(this, target)
                );
    }

    /**
     * Nulls exactly the six fields that inject set.
     */
    @Override public void reset(T target) {
        target.mFlipper = null;
        target.mLoadingView = null;
        target.mSwipe = null;
        target.mList = null;
        target.mLoadingMore = null;
        target.mEmpty = null;
    }
}
