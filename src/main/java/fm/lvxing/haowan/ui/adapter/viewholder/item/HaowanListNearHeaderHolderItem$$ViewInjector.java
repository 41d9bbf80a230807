/*
 * Connects a near-list header item's views to its fields and click handlers. inject looks up each
 * view by id in the given source and stores tv1 in mNearTalk. It then attaches one debouncing
 * listener to each of linear1, linear2 and linear3, and each listener forwards to the item's
 * matching method. reset clears the stored view field but leaves those click listeners attached to
 * their views.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class HaowanListNearHeaderHolderItem$$ViewInjector<T extends HaowanListNearHeaderHolderItem> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so a source lacking tv1, linear1, linear2 or linear3 makes the
     * finder throw instead of leaving a field or handler unset. castView likewise fails if tv1 is
     * not a TextView.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'mNearTalk'");
        target.mNearTalk = finder.castView(view, R.id.tv1, "field 'mNearTalk'");
        view = finder.findRequiredView(source, R.id.linear1, "method 'nearAddr'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearHeaderHolderItem$$ViewInjector.NearHeaderAddrClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.linear2, "method 'nearUser'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearHeaderHolderItem$$ViewInjector.NearHeaderUserClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.linear3, "method 'nearTalk'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearHeaderHolderItem$$ViewInjector.NearHeaderTalkClickListener(
                        target));
    }

    @Override public void reset(T target) {
        target.mNearTalk = null;
    }

    /**
     * Each listener holds the item strongly, so it still reaches the item after reset. Through its
     * debouncing base class it ignores repeat clicks that arrive before the main thread re-enables
     * clicking.
     */
    static class NearHeaderAddrClickListener extends DebouncingOnClickListener {
        private HaowanListNearHeaderHolderItem target;

        NearHeaderAddrClickListener(HaowanListNearHeaderHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.nearAddr();
        }
    }

    static class NearHeaderUserClickListener extends DebouncingOnClickListener {
        private HaowanListNearHeaderHolderItem target;

        NearHeaderUserClickListener(HaowanListNearHeaderHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.nearUser();
        }
    }

    static class NearHeaderTalkClickListener extends DebouncingOnClickListener {
        private HaowanListNearHeaderHolderItem target;

        NearHeaderTalkClickListener(HaowanListNearHeaderHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.nearTalk();
        }
    }
}
