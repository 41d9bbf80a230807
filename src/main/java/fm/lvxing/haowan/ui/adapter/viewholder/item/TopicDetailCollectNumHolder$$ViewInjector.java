/*
 * Connects a TopicDetailCollectNumHolder to its layout: tv1 and tv2 become the like and comment
 * counts, img1 becomes collectIcon, and linear1 gets a debounced listener calling toCollect. Every
 * lookup is required, so injection fails if any id is missing or of the wrong view type.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class TopicDetailCollectNumHolder$$ViewInjector<T extends TopicDetailCollectNumHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'like'");
        target.like = finder.castView(view, R.id.tv1, "field 'like'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'comment'");
        target.comment = finder.castView(view, R.id.tv2, "field 'comment'");
        view = finder.findRequiredView(source, R.id.img1, "field 'collectIcon'");
        target.collectIcon = finder.castView(view, R.id.img1, "field 'collectIcon'");
        // The whole linear1 area acts as the like toggle and has no field of its own.
        view = finder.findRequiredView(source, R.id.linear1, "method 'toCollect'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.toCollect();
                }
            });
    }

    /**
     * The three view fields are cleared, but linear1's listener stays set.
     */
    @Override public void reset(T target) {
        target.like = null;
        target.comment = null;
        target.collectIcon = null;
    }
}
