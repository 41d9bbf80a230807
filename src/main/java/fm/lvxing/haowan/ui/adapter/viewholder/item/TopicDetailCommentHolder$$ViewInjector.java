/*
 * Connects a TopicDetailCommentHolder to its layout. haowan_icon becomes icon and also gets a
 * debounced click listener calling toUserCenter; tv1 to tv3 become name, content and time; linear1
 * gets both a click and a long-click listener. All lookups are required, so a missing id or wrong
 * view type fails injection.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class TopicDetailCommentHolder$$ViewInjector<T extends TopicDetailCommentHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.haowan_icon, "field 'icon' and method 'toUserCenter'");
        target.icon = finder.castView(view, R.id.haowan_icon, "field 'icon'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.toUserCenter();
                }
            });
        view = finder.findRequiredView(source, R.id.tv1, "field 'name'");
        target.name = finder.castView(view, R.id.tv1, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'content'");
        target.content = finder.castView(view, R.id.tv2, "field 'content'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'time'");
        target.time = finder.castView(view, R.id.tv3, "field 'time'");
        // linear1 carries two handlers: a debounced click that calls toAnswer and a plain
        // long-click that calls toDelComment.
        view = finder.findRequiredView(source, R.id.linear1, "method 'toAnswer' and method 'toDelComment'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.toAnswer();
                }
            });
        // The long-click listener is not debounced, and its return value comes from toDelComment;
        // returning true tells Android the long press was consumed, so no click follows it.
        view.setOnLongClickListener(
            new View.OnLongClickListener() {
                @Override public boolean onLongClick(
                    android.view.View p0
                ) {
                    return target.toDelComment();
                }
            });
    }

    /**
     * Only the four fields are cleared; both listeners on linear1 and the one on the icon stay
     * attached.
     */
    @Override public void reset(T target) {
        target.icon = null;
        target.name = null;
        target.content = null;
        target.time = null;
    }
}
