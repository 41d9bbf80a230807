/*
 * Connects QuestionMenuActivity's layout to its fields and click handlers. inject finds each
 * required view by id, casts the ones that back fields, and attaches debouncing listeners that
 * call menu3, close, editQustion or shareQuestion. reset nulls the seven fields afterwards. Each
 * row's icon and label are bound separately from the clickable container around them.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class QuestionMenuActivity$$ViewInjector<T extends QuestionMenuActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'mMenuLog1'");
    target.mMenuLog1 = finder.castView(view, R.id.img1, "field 'mMenuLog1'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mMenuLabel1'");
    target.mMenuLabel1 = finder.castView(view, R.id.tv1, "field 'mMenuLabel1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'mMenuLog2'");
    target.mMenuLog2 = finder.castView(view, R.id.img2, "field 'mMenuLog2'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mMenuLabel2'");
    target.mMenuLabel2 = finder.castView(view, R.id.tv2, "field 'mMenuLabel2'");
    // linearLayout3 is both the mMenu3 field, whose visibility onCreate turns on for menu type 1,
    // and the menu3 click target.
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'mMenu3' and method 'menu3'");
    target.mMenu3 = finder.castView(view, R.id.linearLayout3, "field 'mMenu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.menu3();
      }
    });
    view = finder.findRequiredView(source, R.id.img3, "field 'mMenuLog3'");
    target.mMenuLog3 = finder.castView(view, R.id.img3, "field 'mMenuLog3'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mMenuLabel3'");
    target.mMenuLabel3 = finder.castView(view, R.id.tv3, "field 'mMenuLabel3'");
    // close, editQustion and shareQuestion get listeners only, with no field, so the local view is
    // reused for each.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout, "method 'editQustion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.editQustion();
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout2, "method 'shareQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.shareQuestion();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mMenuLog1 = null;
    target.mMenuLabel1 = null;
    target.mMenuLog2 = null;
    target.mMenuLabel2 = null;
    target.mMenu3 = null;
    target.mMenuLog3 = null;
    target.mMenuLabel3 = null;
  }
}
