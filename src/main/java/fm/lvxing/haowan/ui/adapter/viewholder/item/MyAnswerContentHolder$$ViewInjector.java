/*
 * Connects a MyAnswerContentHolder to its layout: tv1 becomes likeSize, tv2 becomes content, and
 * linear1 gets a debounced click listener calling toAnswerHome. Each lookup is required, so a
 * missing id or wrong view type fails injection. reset nulls the two text fields only.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class MyAnswerContentHolder$$ViewInjector<T extends MyAnswerContentHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'likeSize'");
        target.likeSize = finder.castView(view, R.id.tv1, "field 'likeSize'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'content'");
        target.content = finder.castView(view, R.id.tv2, "field 'content'");
        // linear1 has no field; only its listener is attached.
        view = finder.findRequiredView(source, R.id.linear1, "method 'toAnswerHome'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.toAnswerHome();
                }
            });
    }

    @Override public void reset(T target) {
        target.likeSize = null;
        target.content = null;
    }
}
