/*
 * Connects a full-list action row to its item. tv1, tv2 and tv3 become the like, comment and share
 * TextViews, and each gets a debouncing listener for the matching method. The RecyclerView with id
 * list is stored as mList with no click handling. reset nulls all four fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class HaowanListOperateHolderItem$$ViewInjector<T extends HaowanListOperateHolderItem> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'mLike' and method 'like'");
        target.mLike = finder.castView(view, R.id.tv1, "field 'mLike'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListOperateHolderItem$$ViewInjector.OperateLikeClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.tv2, "field 'mComment' and method 'comment'");
        target.mComment = finder.castView(view, R.id.tv2, "field 'mComment'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListOperateHolderItem$$ViewInjector.OperateCommentClickListener(
                        target));
        view = finder.findRequiredView(source, R.id.tv3, "field 'mShare' and method 'share'");
        target.mShare = finder.castView(view, R.id.tv3, "field 'mShare'");
        view.setOnClickListener(
                new fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListOperateHolderItem$$ViewInjector.OperateShareClickListener(
                        target));
        // mList is bound last and only as a field; the item shows or hides it as likes are added
        // and removed.
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = finder.castView(view, R.id.list, "field 'mList'");
    }

    /**
     * Listeners set in inject are not removed here and still reference the item, so they can still
     * call like, comment or share.
     */
    @Override public void reset(T target) {
        target.mLike = null;
        target.mComment = null;
        target.mShare = null;
        target.mList = null;
    }

    /**
     * Delegates to like, which checks login, updates the local vote list and adapter, and notifies
     * the callback.
     */
    static class OperateLikeClickListener extends DebouncingOnClickListener {
        private HaowanListOperateHolderItem target;

        OperateLikeClickListener(HaowanListOperateHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.like();
        }
    }

    /**
     * The comment and share listeners carry no state of their own and forward straight to the
     * item, which passes only partId on.
     */
    static class OperateCommentClickListener extends DebouncingOnClickListener {
        private HaowanListOperateHolderItem target;

        OperateCommentClickListener(HaowanListOperateHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.comment();
        }
    }

    static class OperateShareClickListener extends DebouncingOnClickListener {
        private HaowanListOperateHolderItem target;

        OperateShareClickListener(HaowanListOperateHolderItem target) {
            this.target = target;
        }

        @Override public void doClick(android.view.View p0) {
            target.share();
        }
    }
}
