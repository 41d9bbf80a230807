/*
 * Binds PoiViewHolder's four view fields: inject finds each id under source with findRequiredView,
 * casts it to the field's type with castView and assigns it, and reset sets the same fields back
 * to null.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CustomTagFlowGroupView;

public class PoiViewHolder$$ViewInjector<T extends PoiViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text only labels the field in the error raised when a required view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.tv1, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.customTagFlowGroup, "field 'mOpiGroup'");
    target.mOpiGroup = finder.castView(view, R.id.customTagFlowGroup, "field 'mOpiGroup'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mCustomTagHeader'");
    target.mCustomTagHeader = finder.castView(view, R.id.tv2, "field 'mCustomTagHeader'");
    view = finder.findRequiredView(source, R.id.customTagFlowGroup2, "field 'mCustomTagFlowGroup'");
    target.mCustomTagFlowGroup = finder.castView(view, R.id.customTagFlowGroup2, "field 'mCustomTagFlowGroup'");
  }

  /**
   * Leaves the views themselves untouched and only drops the holder's references to them.
   */
  @Override public void reset(T target) {
    target.mAddress = null;
    target.mOpiGroup = null;
    target.mCustomTagHeader = null;
    target.mCustomTagFlowGroup = null;
  }
}
