/*
 * Connects a pose row's views to its holder: each required id is looked up in the source, cast
 * into the matching field, and the clickable row container gets a listener built from this
 * injector and the holder. reset drops the view references.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class PoseDetailsAdapter$ViewHolder$$ViewInjector<T extends PoseDetailsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'preview'");
    target.preview = finder.castView(view, R.id.img1, "field 'preview'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'author'");
    target.author = finder.castView(view, R.id.tv1, "field 'author'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'title'");
    target.title = finder.castView(view, R.id.tv2, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'desc'");
    target.desc = finder.castView(view, R.id.tv3, "field 'desc'");
    // Only a listener is attached here and no field is assigned, so reset has nothing to clear for
    // this view.
    view = finder.findRequiredView(source, R.id.linear1, "method 'ok'");
    view.setOnClickListener(new PoseDetailsOkClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.preview = null;
    target.author = null;
    target.title = null;
    target.desc = null;
  }
}
