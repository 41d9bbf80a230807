/*
 * Binds PoseAllActivity's five view fields by id and attaches click listeners for its root,
 * work_area and btnload views. reset clears the five fields. Each lookup is required, so any
 * missing id fails injection, with the given text naming the field or method.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.pageindicator.PagerSlidingTabStrip;

/**
 * Field and method binding for {@link PoseAllActivity}.
 */
public class PoseAllActivity$$ViewInjector<T extends PoseAllActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mFlipper = finder.castView(finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'"), R.id.viewflipper, "field 'mFlipper'");
    target.mPagerSlidingTabStrip = finder.castView(finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'mPagerSlidingTabStrip'"), R.id.pagerSlidingTabStrip, "field 'mPagerSlidingTabStrip'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    target.mPoseTitle = finder.castView(finder.findRequiredView(source, R.id.pose_title, "field 'mPoseTitle'"), R.id.pose_title, "field 'mPoseTitle'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    ((View) finder.findRequiredView(source, R.id.root, "method 'close'")).setOnClickListener(new PoseAllCloseClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.work_area, "method 'workArea'")).setOnClickListener(new PoseAllWorkAreaClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.btnload, "method 'reLoad'")).setOnClickListener(new PoseAllReloadClickListener(this, target));
  }

  /**
   * The listeners set in inject stay attached to their views after reset.
   */
  @Override public void reset(T target) {
    target.mFlipper = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.mPoseTitle = null;
    target.mLoadingView = null;
  }
}
