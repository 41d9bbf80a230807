/*
 * Binds one search-result row: inject fills the name text view and routes taps on the row's
 * linear1 view to toDetail, while reset clears only the name field.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class SearchDestinationActivity$Adapter$ViewHolder$$ViewInjector<T extends SearchDestinationActivity.Adapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.name = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'name'"), R.id.tv1, "field 'name'");
        View view;
        // The listener is set once per holder, so toDetail must read the position the holder
        // stores at bind time rather than one captured here.
        view = finder.findRequiredView(source, R.id.linear1, "method 'toDetail'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.toDetail();
                    }
                });
    }

    @Override public void reset(T target) {
        target.name = null;
    }
}
