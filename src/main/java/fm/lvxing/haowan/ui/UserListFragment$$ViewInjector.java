/*
 * Binds the user list fragment's view fields to views found by id in the given source, and wires
 * up its reload button. inject looks up each required view, casts it to the field's type and
 * assigns it. It then puts a debouncing click listener on the btnload view, which calls reload on
 * the target. reset clears only the five view fields, so the click listener stays on the button
 * view. The layout must contain every id used here, because a required lookup that finds nothing
 * throws.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

public class UserListFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.UserListFragment>  implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.extentedRecyclerView, "field 'mList'");
    target.mList = finder.castView(view, R.id.extentedRecyclerView, "field 'mList'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'");
    target.mFlipper = finder.castView(view, R.id.viewflipper, "field 'mFlipper'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.public_default_empty_image, "field 'mEmptyLogo'");
    target.mEmptyLogo = finder.castView(view, R.id.public_default_empty_image, "field 'mEmptyLogo'");
    view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmptyTxt'");
    target.mEmptyTxt = finder.castView(view, R.id.public_default_empty_txt, "field 'mEmptyTxt'");
    // btnload is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reload();
        }
      });
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.mFlipper = null;
    target.mLoadingView = null;
    target.mEmptyLogo = null;
    target.mEmptyTxt = null;
  }
}
