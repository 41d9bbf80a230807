/*
 * Binds TalkAdappter.ViewHolder fields through ButterKnife. inject looks up each id as a required
 * view and casts it into thumb, name, content and timer, naming the field in the error if a view
 * is missing. reset clears the same four fields so the holder drops its view references.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class TalkAdappter$ViewHolder$$ViewInjector<T extends TalkAdappter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleImage1, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.circleImage1, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'name'");
    target.name = finder.castView(view, R.id.tv1, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'content'");
    target.content = finder.castView(view, R.id.tv3, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'timer'");
    target.timer = finder.castView(view, R.id.tv2, "field 'timer'");
  }

  @Override public void reset(T target) {
    target.thumb = null;
    target.name = null;
    target.content = null;
    target.timer = null;
  }
}
