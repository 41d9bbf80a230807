/*
 * Binds a FindCoterieAdapter holder to its row: the two images and two text views go into fields,
 * a tap on the owner image calls toUserCenter and a tap on relativeLayout1 calls toDetails.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class FindCoterieAdapter$ViewHolder$$ViewInjector<T extends FindCoterieAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'mCoterieIcon'");
    target.mCoterieIcon = finder.castView(view, R.id.img1, "field 'mCoterieIcon'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mCoterieName'");
    target.mCoterieName = finder.castView(view, R.id.tv1, "field 'mCoterieName'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mCoterieContentCount'");
    target.mCoterieContentCount = finder.castView(view, R.id.tv2, "field 'mCoterieContentCount'");
    // img2 serves as both a field and a click target, so its description names both and an error
    // for a missing view mentions each use.
    view = finder.findRequiredView(source, R.id.img2, "field 'mCoterieOwnerIcon' and method 'toUserCenter'");
    target.mCoterieOwnerIcon = finder.castView(view, R.id.img2, "field 'mCoterieOwnerIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toUserCenter();
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'toDetails'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toDetails();
        }
      });
  }

  /**
   * Nulls the four view fields only; the two listeners stay on their views and the holder's
   * coterie is left as is.
   */
  @Override
  public void reset(T target) {
    target.mCoterieIcon = null;
    target.mCoterieName = null;
    target.mCoterieContentCount = null;
    target.mCoterieOwnerIcon = null;
  }
}
