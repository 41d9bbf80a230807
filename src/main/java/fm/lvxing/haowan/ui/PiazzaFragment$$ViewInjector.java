/*
 * Binds the views of a PiazzaFragment layout to the fragment's fields and attaches its click
 * handlers, then clears those fields again on reset. inject looks up each required view by id in
 * the source through the finder. It casts the view to the field's declared type and stores it on
 * the target. For img1 and icon, one lookup both fills the field and receives the listener. reset
 * nulls the eleven fields that inject sets. It does not touch the listeners already attached to
 * the views.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.CirclePageIndicator;
import fm.lvxing.widget.ExpandableHeightGridView;
import fm.lvxing.widget.LoadingView;

/**
 * Field and method binding for {@link PiazzaFragment}.
 */
public class PiazzaFragment$$ViewInjector<T extends PiazzaFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call carries a text naming the field or method the lookup serves, and
   * ButterKnife uses that text when the id is absent from the source. So every id here must exist
   * in the layout, or injection fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    target.mSwipe = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"), R.id.swipe, "field 'mSwipe'");
    target.mFlipper = finder.castView(finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'"), R.id.viewflipper, "field 'mFlipper'");
    target.mBanner = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mBanner'"), R.id.viewPager, "field 'mBanner'");
    target.mIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
    target.mListTopic = finder.castView(finder.findRequiredView(source, R.id.topic, "field 'mListTopic'"), R.id.topic, "field 'mListTopic'");
    target.mListRecommend = finder.castView(finder.findRequiredView(source, R.id.list2, "field 'mListRecommend'"), R.id.list2, "field 'mListRecommend'");
    // One local holds the looked-up view so it can both be cast into a field and get a click
    // listener, without searching the hierarchy twice.
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'mDailyCover' and method 'dailyCoverClick'");
    target.mDailyCover = finder.castView(view, R.id.img1, "field 'mDailyCover'");
    // The listener is built from this injector and the target; its lookup text ties it to the
    // target's dailyCoverClick method.
    view.setOnClickListener(new PiazzaDailyCoverClickListener(this, target));
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'iconClick'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view.setOnClickListener(new PiazzaIconClickListener(this, target));
    target.mName = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'mName'"), R.id.tv1, "field 'mName'");
    target.mDate = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'mDate'"), R.id.tv2, "field 'mDate'");
    ((View) finder.findRequiredView(source, R.id.btnload, "method 'reLoad'")).setOnClickListener(new PiazzaReloadClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.recommend_title, "method 'recommendTitleClick'")).setOnClickListener(new PiazzaRecommendTitleClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.daily_title, "method 'dailyTitleClick'")).setOnClickListener(new PiazzaDailyTitleClickListener(this, target));
  }

  /**
   * Clears exactly the eleven fields assigned in inject so the target stops referencing the views.
   * The btnload, recommend_title and daily_title views have no field, so there is nothing to clear
   * for them.
   */
  @Override public void reset(T target) {
    target.mLoadingView = null;
    target.mSwipe = null;
    target.mFlipper = null;
    target.mBanner = null;
    target.mIndicator = null;
    target.mListTopic = null;
    target.mListRecommend = null;
    target.mDailyCover = null;
    target.mIcon = null;
    target.mName = null;
    target.mDate = null;
  }
}
