/*
 * Wires the like, comment and share views of a near-list action row. tv1, tv2 and tv3 are each
 * looked up as required views, cast into their TextView fields and given their own debouncing
 * listener, which calls the item's like, comment or share method. reset nulls the three fields
 * without detaching those listeners.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class HaowanListNearOperateHolderItem$$ViewInjector<T extends HaowanListNearOperateHolderItem> implements ButterKnife.Injector<T> {
    /**
     * The three blocks follow one pattern, and the order within each matters: the field is
     * assigned from view before view is reused for the listener, and then view is overwritten by
     * the next lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'mLike' and method 'like'");
        target.mLike = finder.castView(view, R.id.tv1, "field 'mLike'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearOperateHolderItem$$ViewInjector.NearOperateLikeClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.tv2, "field 'mComment' and method 'comment'");
        target.mComment = finder.castView(view, R.id.tv2, "field 'mComment'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearOperateHolderItem$$ViewInjector.NearOperateCommentClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.tv3, "field 'mShare' and method 'share'");
        target.mShare = finder.castView(view, R.id.tv3, "field 'mShare'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListNearOperateHolderItem$$ViewInjector.NearOperateShareClickListener(
                        target));
    }

    @Override public void reset(T target) {
        target.mLike = null;
        target.mComment = null;
        target.mShare = null;
    }

    /**
     * Each listener keeps the item it was built with, so a tap after reset still reaches that item
     * even though its view fields are null.
     */
    static class NearOperateLikeClickListener extends DebouncingOnClickListener {
        private HaowanListNearOperateHolderItem target;

        NearOperateLikeClickListener(HaowanListNearOperateHolderItem target) {
            this.target = target;
        }

        /**
         * Delegates to like, which toggles the vote flag and rewrites the count shown on tv1.
         */
        @Override public void doClick(android.view.View p0) {
            target.like();
        }
    }

    static class NearOperateCommentClickListener extends DebouncingOnClickListener {
        private HaowanListNearOperateHolderItem target;

        NearOperateCommentClickListener(HaowanListNearOperateHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.comment();
        }
    }

    static class NearOperateShareClickListener extends DebouncingOnClickListener {
        private HaowanListNearOperateHolderItem target;

        NearOperateShareClickListener(HaowanListNearOperateHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.share();
        }
    }
}
