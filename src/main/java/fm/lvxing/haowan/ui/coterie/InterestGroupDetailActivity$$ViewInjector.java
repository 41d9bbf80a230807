/*
 * Binds InterestGroupDetailActivity's nine view fields and five click handlers for ButterKnife.
 * inject finds each required view in source, casts it into the matching field and, for clickable
 * ids, attaches a debouncing listener that calls the target method. The title_right and tv1 views
 * serve as both field and click target. reset nulls the fields but leaves the listeners on the
 * views. Each id must match the activity's annotation, including the title id taken from a
 * different R class.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.lib.R;

import fm.lvxing.widget.CustomTagFlowGroupView;

public class InterestGroupDetailActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The follow button is both stored in mFollow and wired to follow(), so its description names
    // both.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.title_right, "field 'mFollow' and method 'follow'");
    target.mFollow = finder.castView(view, fm.lvxing.tejia.R.id.title_right, "field 'mFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.follow();
      }
    });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.viewflipper, "field 'mFlipper'");
    target.mFlipper = finder.castView(view, fm.lvxing.tejia.R.id.viewflipper, "field 'mFlipper'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img1, "field 'mCover'");
    target.mCover = finder.castView(view, fm.lvxing.tejia.R.id.img1, "field 'mCover'");
    // The content text is kept in mContent, and taps on it call more(), which opens the full
    // description.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv1, "field 'mContent' and method 'more'");
    target.mContent = finder.castView(view, fm.lvxing.tejia.R.id.tv1, "field 'mContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.more();
      }
    });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tablayout, "field 'mTab'");
    target.mTab = finder.castView(view, fm.lvxing.tejia.R.id.tablayout, "field 'mTab'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, fm.lvxing.tejia.R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, fm.lvxing.tejia.R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.hCustomTagGroup, "field 'mCitys'");
    target.mCitys = finder.castView(view, fm.lvxing.tejia.R.id.hCustomTagGroup, "field 'mCitys'");
    // btnload, back and title_right_image are click-only: no field holds them, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.btnload, "method 'reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.reload();
      }
    });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.back();
      }
    });
    // share() is reached only through this listener.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.title_right_image, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.share();
      }
    });
  }

  /**
   * Clears the nine view fields; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mFollow = null;
    target.mFlipper = null;
    target.mCover = null;
    target.mContent = null;
    target.mTab = null;
    target.mViewPager = null;
    target.appBarLayout = null;
    target.mCitys = null;
  }
}
