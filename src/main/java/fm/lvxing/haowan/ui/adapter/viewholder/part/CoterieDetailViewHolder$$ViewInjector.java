/*
 * Binds the CoterieDetailViewHolder fields to their views by id and registers click listeners on
 * the follow text and the founder area; reset drops the field references. Each findRequiredView
 * fails with an error naming the described field or method when the id is missing. castView casts
 * the found view to the field's type.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class CoterieDetailViewHolder$$ViewInjector<T extends CoterieDetailViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'mTitle'"), R.id.tv1, "field 'mTitle'");
        target.mContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mContent'"), R.id.tv2, "field 'mContent'");
        target.mTipCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv3, "field 'mTipCount'"), R.id.tv3, "field 'mTipCount'");
        target.mWatchCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv4, "field 'mWatchCount'"), R.id.tv4, "field 'mWatchCount'");
        // The tv5 view serves both as mFollowBtn and as a click source; its description names
        // 'followCoterie'.
        View view = (View) finder.findRequiredView(source, R.id.tv5, "field 'mFollowBtn' and method 'followCoterie'");
        target.mFollowBtn = (TextView) finder.castView(view, R.id.tv5, "field 'mFollowBtn'");
        view.setOnClickListener(new CoterieFollowClick(this, target));
        target.mFounderAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img2, "field 'mFounderAvatar'"), R.id.img2, "field 'mFounderAvatar'");
        target.mFounderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv6, "field 'mFounderName'"), R.id.tv6, "field 'mFounderName'");
        // The relativeLayout1 view is looked up only to attach a click listener, described as
        // 'toUserCenter', so no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.relativeLayout1, "method 'toUserCenter'");
        view.setOnClickListener(new CoterieUserClick(this, target));
    }

    @Override
    public void reset(T target) {
        // Listeners set in inject are left on their views; only the seven field references are
        // cleared.
        target.mTitle = null;
        target.mContent = null;
        target.mTipCount = null;
        target.mWatchCount = null;
        target.mFollowBtn = null;
        target.mFounderAvatar = null;
        target.mFounderName = null;
    }
}
