/*
 * Binds AnswerDetailActivity's view fields and click handlers by resource id when ButterKnife
 * injects the activity, and clears those fields again in reset. inject looks up each required
 * view, casts it into the matching field, and wraps every click handler in a
 * DebouncingOnClickListener so a quick repeated tap runs the handler once. The description string
 * passed with each lookup names the field or method, and it appears in the error when that view is
 * not in the layout.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AnswerDetailActivity$$ViewInjector<T extends AnswerDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mViewFlipper = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.viewflipper, "field 'mViewFlipper'"), fm.lvxing.tejia.R.id.viewflipper, "field 'mViewFlipper'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.loadingview, "field 'mLoadingView'"), fm.lvxing.tejia.R.id.loadingview, "field 'mLoadingView'");
    target.mExtentedRecyclerView = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.listLayoutView, "field 'mExtentedRecyclerView'"), fm.lvxing.tejia.R.id.listLayoutView, "field 'mExtentedRecyclerView'");
    target.mTargetView = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv3, "field 'mTargetView'"), fm.lvxing.tejia.R.id.tv3, "field 'mTargetView'");
    // tv2 feeds both a field and a click method, so one lookup is kept in view and reused for the
    // cast and the listener.
    View view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv2, "field 'mCommentBtn' and method 'comment'");
    target.mCommentBtn = finder.castView(view, fm.lvxing.tejia.R.id.tv2, "field 'mCommentBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.comment();
        }
      });
    target.mEditText = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.et1, "field 'mEditText'"), fm.lvxing.tejia.R.id.et1, "field 'mEditText'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img2, "field 'mEdit' and method 'edit'");
    target.mEdit = finder.castView(view, fm.lvxing.tejia.R.id.img2, "field 'mEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.edit();
        }
      });
    // img1 and btnload only get listeners and have no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img1, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.btnload, "method 'reload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reload();
        }
      });
  }

  /**
   * Nulls only the seven view fields set in inject, so the activity stops holding views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.mViewFlipper = null;
    target.mLoadingView = null;
    target.mExtentedRecyclerView = null;
    target.mTargetView = null;
    target.mCommentBtn = null;
    target.mEditText = null;
    target.mEdit = null;
  }
}
