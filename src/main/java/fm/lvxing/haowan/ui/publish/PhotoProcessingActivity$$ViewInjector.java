/*
 * Binds the views of a PhotoProcessingActivity to its fields and attaches click listeners, then
 * clears those fields again. inject looks up each view by resource id in source through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on target. Nine of the
 * views also get a listener object built from this injector and the target. reset nulls the same
 * twenty-two fields that inject sets, so the two methods must change together when a bound field
 * is added or removed.
 */
package fm.lvxing.haowan.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class PhotoProcessingActivity$$ViewInjector<T extends PhotoProcessingActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup. Each listener is attached right after its
   * view is cast and before the next findRequiredView replaces the variable, so moving a
   * setOnClickListener call below the following lookup would attach it to the wrong view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A description that names both a field and a method marks a view that is bound and also gets
    // a click listener; views described only by a field are just bound. The description text
    // labels the error when the id is not found in source.
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view.setOnClickListener(
      new PhotoNextClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'tab1Click'");
    target.mTab1 = finder.castView(view, R.id.tab1, "field 'mTab1'");
    view.setOnClickListener(
      new PhotoTab1ClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tab1_icon, "field 'mTab1Icon'");
    target.mTab1Icon = finder.castView(view, R.id.tab1_icon, "field 'mTab1Icon'");
    view = finder.findRequiredView(source, R.id.tab1_txt, "field 'mTab1Txt'");
    target.mTab1Txt = finder.castView(view, R.id.tab1_txt, "field 'mTab1Txt'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'tab2Click'");
    target.mTab2 = finder.castView(view, R.id.tab2, "field 'mTab2'");
    view.setOnClickListener(
      new PhotoTab2ClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tab2_icon, "field 'mTab2Icon'");
    target.mTab2Icon = finder.castView(view, R.id.tab2_icon, "field 'mTab2Icon'");
    view = finder.findRequiredView(source, R.id.tab2_txt, "field 'mTab2Txt'");
    target.mTab2Txt = finder.castView(view, R.id.tab2_txt, "field 'mTab2Txt'");
    view = finder.findRequiredView(source, R.id.tab3, "field 'mTab3' and method 'tab3Click'");
    target.mTab3 = finder.castView(view, R.id.tab3, "field 'mTab3'");
    view.setOnClickListener(
      new PhotoTab3ClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tab3_icon, "field 'mTab3Icon'");
    target.mTab3Icon = finder.castView(view, R.id.tab3_icon, "field 'mTab3Icon'");
    view = finder.findRequiredView(source, R.id.tab3_txt, "field 'mTab3Txt'");
    target.mTab3Txt = finder.castView(view, R.id.tab3_txt, "field 'mTab3Txt'");
    view = finder.findRequiredView(source, R.id.tab4, "field 'mTab4' and method 'tab4Click'");
    target.mTab4 = finder.castView(view, R.id.tab4, "field 'mTab4'");
    view.setOnClickListener(
      new PhotoTab4ClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tab4_icon, "field 'mTab4Icon'");
    target.mTab4Icon = finder.castView(view, R.id.tab4_icon, "field 'mTab4Icon'");
    view = finder.findRequiredView(source, R.id.tab4_txt, "field 'mTab4Txt'");
    target.mTab4Txt = finder.castView(view, R.id.tab4_txt, "field 'mTab4Txt'");
    view = finder.findRequiredView(source, R.id.tab5, "field 'mTab5' and method 'tab5Click'");
    target.mTab5 = finder.castView(view, R.id.tab5, "field 'mTab5'");
    view.setOnClickListener(
      new PhotoTab5ClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tab5_icon, "field 'mTab5Icon'");
    target.mTab5Icon = finder.castView(view, R.id.tab5_icon, "field 'mTab5Icon'");
    view = finder.findRequiredView(source, R.id.tab5_txt, "field 'mTab5Txt'");
    target.mTab5Txt = finder.castView(view, R.id.tab5_txt, "field 'mTab5Txt'");
    // Here and for list2 the field name does not match the id (turntable to mTurnTableList, list2
    // to mListChild), so pair them by the R.id in each call.
    view = finder.findRequiredView(source, R.id.turntable, "field 'mTurnTableList'");
    target.mTurnTableList = finder.castView(view, R.id.turntable, "field 'mTurnTableList'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(
      new PhotoBackClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tips_tips, "field 'mTips' and method 'hideTips'");
    target.mTips = finder.castView(view, R.id.tips_tips, "field 'mTips'");
    view.setOnClickListener(
      new PhotoHideTipsClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.tips_tips_tag, "field 'mTipsTag' and method 'hideTipsTag'");
    target.mTipsTag = finder.castView(view, R.id.tips_tips_tag, "field 'mTipsTag'");
    view.setOnClickListener(
      new PhotoHideTipsTagClickListener(
        this,target
      )
    );
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.list2, "field 'mListChild'");
    target.mListChild = finder.castView(view, R.id.list2, "field 'mListChild'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in inject stay on the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.mNext = null;
    target.mTab1 = null;
    target.mTab1Icon = null;
    target.mTab1Txt = null;
    target.mTab2 = null;
    target.mTab2Icon = null;
    target.mTab2Txt = null;
    target.mTab3 = null;
    target.mTab3Icon = null;
    target.mTab3Txt = null;
    target.mTab4 = null;
    target.mTab4Icon = null;
    target.mTab4Txt = null;
    target.mTab5 = null;
    target.mTab5Icon = null;
    target.mTab5Txt = null;
    target.mTurnTableList = null;
    target.mBack = null;
    target.mTips = null;
    target.mTipsTag = null;
    target.mList = null;
    target.mListChild = null;
  }
}
