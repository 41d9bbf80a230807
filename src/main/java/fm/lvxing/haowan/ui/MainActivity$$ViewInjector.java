/*
 * Binds MainActivity's views and click handlers with ButterKnife: each id is looked up as a
 * required view, cast and stored in its field. Where a method is named, the view also gets a
 * debouncing listener that calls it; R.id.tv3 and R.id.img3 are bound only to methods. reset
 * clears the five view fields but leaves the listeners on the views.
 */
package fm.lvxing.haowan.ui;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so a
    // missing view shows up during inject rather than later as a null field.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.framelayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.img2, "field 'mThumber' and method 'userCenter'");
    target.mThumber = finder.castView(view, R.id.img2, "field 'mThumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.userCenter();
        }
      });
    view = finder.findRequiredView(source, R.id.tv4, "field 'mLocationView' and method 'selfLocalization'");
    target.mLocationView = finder.castView(view, R.id.tv4, "field 'mLocationView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selfLocalization();
        }
      });
    view = finder.findRequiredView(source, R.id.tv5, "field 'mFollowView' and method 'follow'");
    target.mFollowView = finder.castView(view, R.id.tv5, "field 'mFollowView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.follow();
        }
      });
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    // No field is stored for this view; only its click handler is attached.
    view = finder.findRequiredView(source, R.id.tv3, "method 'requireRecommend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.requireRecommend();
        }
      });
    view = finder.findRequiredView(source, R.id.img3, "method 'search'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
  }

  /**
   * Drops the view references; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mFrameLayout = null;
    target.mThumber = null;
    target.mLocationView = null;
    target.mFollowView = null;
    target.appBarLayout = null;
  }
}
