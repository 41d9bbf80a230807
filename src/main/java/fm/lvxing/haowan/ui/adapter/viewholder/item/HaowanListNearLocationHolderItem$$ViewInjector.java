/*
 * Binds the location item's name and distance views and makes the name view itself clickable, so
 * its debounced taps reach addr.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class HaowanListNearLocationHolderItem$$ViewInjector<T extends HaowanListNearLocationHolderItem> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv1 is used twice: it is stored as mName and then receives the click listener, so both
        // depend on this one required lookup.
        view = finder.findRequiredView(source, R.id.tv1, "field 'mName' and method 'addr'");
        target.mName = finder.castView(view, R.id.tv1, "field 'mName'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearLocationHolderItem$$ViewInjector.NearLocationAddrClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.tv2, "field 'mDistance'");
        target.mDistance = finder.castView(view, R.id.tv2, "field 'mDistance'");
    }

    /**
     * Only the two view fields are cleared here. The listener stays on the tv1 view and keeps its
     * reference to the item.
     */
    @Override public void reset(T target) {
        target.mName = null;
        target.mDistance = null;
    }

    static class NearLocationAddrClickListener extends DebouncingOnClickListener {
        private HaowanListNearLocationHolderItem target;

        NearLocationAddrClickListener(HaowanListNearLocationHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.addr();
        }
    }
}
