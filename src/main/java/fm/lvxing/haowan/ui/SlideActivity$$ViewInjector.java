/*
 * Binds SlideActivity's three view fields to their views and clears them again: inject looks up
 * each id as a required view and casts it to the field's type, and reset sets the same three
 * fields back to null.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class SlideActivity$$ViewInjector<T extends SlideActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source,  R.id.pager_position, "field 'mPagerPosition'");
    target.mPagerPosition = finder.castView(view, R.id.pager_position, "field 'mPagerPosition'");

    view = finder.findRequiredView(source,  R.id.haowan_image_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.haowan_image_pager, "field 'mViewPager'");

    view = finder.findRequiredView(source,  R.id.down, "field 'mDown'");
    target.mDown = finder.castView(view, R.id.down, "field 'mDown'");
  }

  @Override
  public void reset(T target) {
    target.mPagerPosition = null;
    target.mViewPager = null;
    target.mDown = null;
  }
}
