/*
 * Binds the near-list user row. The CircleImageView avatar and the name TextView are stored in
 * fields and both routed to userCenter, while tv2 is stored as mTime only. reset clears all three
 * fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class HaowanListNearUserHolderItem$$ViewInjector<T extends HaowanListNearUserHolderItem> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Two distinct listener classes are attached to haowan_icon and tv1, but both call
        // userCenter, so tapping either view sends the same user id.
        view = finder.findRequiredView(source, R.id.haowan_icon, "field 'mIcon' and method 'userCenter'");
        target.mIcon = finder.castView(view, R.id.haowan_icon, "field 'mIcon'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearUserHolderItem$$ViewInjector.NearUserCenterClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.tv1, "field 'mName' and method 'userCenter'");
        target.mName = finder.castView(view, R.id.tv1, "field 'mName'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearUserHolderItem$$ViewInjector.NearUserAvatarClickListener(
                        target));
        // tv2 is required but gets no listener, so taps on the time text trigger nothing here.
        view = finder.findRequiredView(source, R.id.tv2, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.tv2, "field 'mTime'");
    }

    @Override public void reset(T target) {
        target.mIcon = null;
        target.mName = null;
        target.mTime = null;
    }

    /**
     * Holds the item strongly. Like the avatar listener below, it drops taps that arrive before
     * the debouncing base re-enables clicks.
     */
    static class NearUserCenterClickListener extends DebouncingOnClickListener {
        private HaowanListNearUserHolderItem target;

        NearUserCenterClickListener(HaowanListNearUserHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.userCenter();
        }
    }

    static class NearUserAvatarClickListener extends DebouncingOnClickListener {
        private HaowanListNearUserHolderItem target;

        NearUserAvatarClickListener(HaowanListNearUserHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.userCenter();
        }
    }
}
