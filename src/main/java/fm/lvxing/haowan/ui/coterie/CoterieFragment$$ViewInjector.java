/*
 * Binds a CoterieFragment's swipe layout, recycler view and floating button to its fields and
 * sends taps on the button to fabClick. reset clears the three fields again.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class CoterieFragment$$ViewInjector<T extends CoterieFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the view tree; the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'fabClick'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    // The debouncing listener drops taps that arrive in quick succession, so fabClick runs once
    // per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.fabClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mSwipe = null;
    target.mRecyclerView = null;
    target.mFab = null;
  }
}
