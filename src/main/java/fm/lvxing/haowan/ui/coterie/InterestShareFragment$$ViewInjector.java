/*
 * Binds the list view and the floating button from the fragment's layout into its fields, failing
 * if either id is missing. Clicks on the button go to an InterestShareFabListener built on this
 * injector and the fragment. reset clears both fields.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class InterestShareFragment$$ViewInjector<T extends InterestShareFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listLayoutView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listLayoutView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'fabClick'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view.setOnClickListener(new InterestShareFabListener(this, target));
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mFab = null;
  }
}
