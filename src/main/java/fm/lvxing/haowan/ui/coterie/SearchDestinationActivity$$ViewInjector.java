/*
 * Binds SearchDestinationActivity's layout to its fields and click handlers. inject looks up the
 * search box and list as required views and wires two views to cancel through debouncing
 * listeners. reset later clears the two view fields but leaves the listeners attached.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class SearchDestinationActivity$$ViewInjector<T extends SearchDestinationActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mSearchValue = finder.castView(finder.findRequiredView(source, R.id.title_search_value, "field 'mSearchValue'"), R.id.title_search_value, "field 'mSearchValue'");
        target.mList = finder.castView(finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
        View view;
        // The cancel view and linear1 both call the same cancel method, so tapping either closes
        // the screen. findRequiredView raises an error naming the method if either id is absent
        // from the layout.
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.cancel();
                    }
                });
        view = finder.findRequiredView(source, R.id.linear1, "method 'cancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.cancel();
                    }
                });
    }

    @Override public void reset(T target) {
        target.mSearchValue = null;
        target.mList = null;
    }
}
