/*
 * Binds AppRecommendActivity's views and click handler for ButterKnife. inject looks up the
 * flipper, list and loading view by id, assigns them to the target's fields, and wires the reload
 * button to reLoad. reset clears those three fields.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class AppRecommendActivity$$ViewInjector<T extends AppRecommendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
    view.setOnClickListener(new ReLoadClickListener(target));
  }

  /**
   * Only the field references are cleared; the listener set on btnload stays attached to that
   * view.
   */
  @Override public void reset(T target) {
    target.mViewFlipper = null;
    target.mListView = null;
    target.mLoadingView = null;
  }

  /**
   * Forwards clicks to target.reLoad(); the debouncing base class drops repeat clicks that arrive
   * in quick succession.
   */
  private class ReLoadClickListener extends DebouncingOnClickListener {
    private final T target;
    private ReLoadClickListener(T target) { this.target = target; }

    @Override public void doClick(View v) {
      target.reLoad();
    }
  }
}
