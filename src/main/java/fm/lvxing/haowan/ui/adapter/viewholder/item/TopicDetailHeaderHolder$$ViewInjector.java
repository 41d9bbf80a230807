/*
 * Binds a TopicDetailHeaderHolder's views from a source: img1, tv1 and tv2 go to icon, name and
 * time, each getting its own TopicHeaderUserCenterClick, while editView goes to content with no
 * click handler; reset clears the four fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import fm.lvxing.tejia.R;

public class TopicDetailHeaderHolder$$ViewInjector<T extends fm.lvxing.haowan.ui.adapter.viewholder.item.TopicDetailHeaderHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so all four ids
    // must exist in the source layout.
    view = finder.findRequiredView(source, R.id.img1, "field 'icon' and method 'toUserCenter'");
    target.icon = finder.castView(view, R.id.img1, "field 'icon'");
    view.setOnClickListener(
      new TopicHeaderUserCenterClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv1, "field 'name' and method 'toUserCenter'");
    target.name = finder.castView(view, R.id.tv1, "field 'name'");
    view.setOnClickListener(
      new TopicHeaderUserCenterClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv2, "field 'time' and method 'toUserCenter'");
    target.time = finder.castView(view, R.id.tv2, "field 'time'");
    view.setOnClickListener(
      new TopicHeaderUserCenterClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.editView, "field 'content'");
    target.content = finder.castView(view, R.id.editView, "field 'content'");
  }

  /**
   * Only the fields are nulled; the click listeners set by inject stay on the views.
   */
  @Override public void reset(T target) {
    target.icon = null;
    target.name = null;
    target.time = null;
    target.content = null;
  }
}
