/*
 * Binds HaowanEntryFragment's views and click handlers to an inflated layout using Butter Knife.
 * inject looks up three required views by id and casts them into the fragment's fields. It then
 * wires two buttons to the fragment's reload method; reset clears the view fields again.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class HaowanEntryFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.HaowanEntryFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.viewflipper, "field 'mViewFlipper'");
        target.mViewFlipper = finder.castView(view, fm.lvxing.tejia.R.id.viewflipper, "field 'mViewFlipper'");
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'");
        target.mExtentedRecyclerView = finder.castView(view, fm.lvxing.tejia.R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'");
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, fm.lvxing.tejia.R.id.loadingview, "field 'mLoadingView'");
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.btnload, "method 'reload'");
        // The debouncing listener drops a click that arrives too soon after another one.
        view.setOnClickListener(
  new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(
      android.view.View p0
    ) {
      target.reload();
    }
  });
        // The empty-page refresh button shares the same reload path as the load button.
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.refresh_empty, "method 'reload'");
        view.setOnClickListener(
  new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(
      android.view.View p0
    ) {
      target.reload();
    }
  });
    }

    /**
     * Only the three view fields are nulled here, so the click listeners stay attached to their
     * views.
     */
    @Override public void reset(T target) {
        target.mViewFlipper = null;
        target.mExtentedRecyclerView = null;
        target.mLoadingView = null;
    }
}
