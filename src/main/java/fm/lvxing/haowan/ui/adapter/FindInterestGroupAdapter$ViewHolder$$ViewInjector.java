/*
 * Binds a FindInterestGroupAdapter holder of the group type to its row: the cover image and two
 * text views go into fields, and a tap on relativeLayout1 calls toDetail.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class FindInterestGroupAdapter$ViewHolder$$ViewInjector<T extends FindInterestGroupAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so this injector only suits a layout holding all four ids; the
    // holder does not run it for the loading row.
    view = finder.findRequiredView(source, R.id.roundRectImageView, "field 'cover'");
    target.cover = finder.castView(view, R.id.roundRectImageView, "field 'cover'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'title'");
    target.title = finder.castView(view, R.id.tv1, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'sum'");
    target.sum = finder.castView(view, R.id.tv2, "field 'sum'");
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'toDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toDetail();
        }
      });
  }

  /**
   * Leaves the click listener on relativeLayout1 in place.
   */
  @Override
  public void reset(T target) {
    target.cover = null;
    target.title = null;
    target.sum = null;
  }
}
