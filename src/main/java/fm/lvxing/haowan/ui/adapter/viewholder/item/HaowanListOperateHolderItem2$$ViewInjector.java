/*
 * Binds the ten views of the second list action bar into HaowanListOperateHolderItem2. These are
 * three icon TextViews, the three LinearLayout boxes holding their counts, three count TextViews
 * and the share ImageView. The only listener attached here goes on linear1, which is not stored as
 * a field, and calls toDetail.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class HaowanListOperateHolderItem2$$ViewInjector<T extends HaowanListOperateHolderItem2> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required and each cast is checked, so a layout missing any of these ids, or
     * holding a view of the wrong type, fails here. This happens before the item's constructor
     * registers its own listeners.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hBeenIcon, "field 'mBeenIcon'");
        target.mBeenIcon = finder.castView(view, R.id.hBeenIcon, "field 'mBeenIcon'");
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'mBeenCountBox'");
        target.mBeenCountBox = finder.castView(view, R.id.linearLayout, "field 'mBeenCountBox'");
        view = finder.findRequiredView(source, R.id.hBeenCount, "field 'mBeenCount'");
        target.mBeenCount = finder.castView(view, R.id.hBeenCount, "field 'mBeenCount'");
        view = finder.findRequiredView(source, R.id.hToGoIcon, "field 'mToGoIcon'");
        target.mToGoIcon = finder.castView(view, R.id.hToGoIcon, "field 'mToGoIcon'");
        view = finder.findRequiredView(source, R.id.linearLayout2, "field 'mToGoCountBox'");
        target.mToGoCountBox = finder.castView(view, R.id.linearLayout2, "field 'mToGoCountBox'");
        view = finder.findRequiredView(source, R.id.hToGoCount, "field 'mToGoCount'");
        target.mToGoCount = finder.castView(view, R.id.hToGoCount, "field 'mToGoCount'");
        view = finder.findRequiredView(source, R.id.hAskIcon, "field 'mAskIcon'");
        target.mAskIcon = finder.castView(view, R.id.hAskIcon, "field 'mAskIcon'");
        view = finder.findRequiredView(source, R.id.linearLayout3, "field 'mAskCountBox'");
        target.mAskCountBox = finder.castView(view, R.id.linearLayout3, "field 'mAskCountBox'");
        view = finder.findRequiredView(source, R.id.hAskCount, "field 'mAskCount'");
        target.mAskCount = finder.castView(view, R.id.hAskCount, "field 'mAskCount'");
        view = finder.findRequiredView(source, R.id.hShare, "field 'mShare'");
        target.mShare = finder.castView(view, R.id.hShare, "field 'mShare'");
        // linear1 is looked up only to attach this debouncing listener. The other clickable views
        // get the item itself as their listener in its constructor.
        view = finder.findRequiredView(source, R.id.linear1, "method 'toDetail'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListOperateHolderItem2$$ViewInjector.OperateDetailClickListener(
                        target));
    }

    /**
     * Clears every stored view, but the listener on linear1 stays and still points at the item.
     */
    @Override public void reset(T target) {
        target.mBeenIcon = null;
        target.mBeenCountBox = null;
        target.mBeenCount = null;
        target.mToGoIcon = null;
        target.mToGoCountBox = null;
        target.mToGoCount = null;
        target.mAskIcon = null;
        target.mAskCountBox = null;
        target.mAskCount = null;
        target.mShare = null;
    }

    /**
     * Forwards a debounced tap on linear1 to toDetail, which needs bind to have run so that haowan
     * is set.
     */
    static class OperateDetailClickListener extends DebouncingOnClickListener {
        private HaowanListOperateHolderItem2 target;

        OperateDetailClickListener(HaowanListOperateHolderItem2 target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.toDetail();
        }
    }
}
