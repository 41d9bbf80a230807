/*
 * Binds EditCustomTagActivity's box, button and text field by id without adding listeners; reset
 * nulls the three fields.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class EditCustomTagActivity$$ViewInjector<T extends EditCustomTagActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing, so all three ids
   * must exist in the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'mBox'");
    target.mBox = finder.<RelativeLayout>castView(view, R.id.relativeLayout1, "field 'mBox'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mButton'");
    target.mButton = finder.<TextView>castView(view, R.id.tv1, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.editView, "field 'mEditView'");
    target.mEditView = finder.<EditText>castView(view, R.id.editView, "field 'mEditView'");
  }

  /**
   * Drops the references so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.mBox = null;
    target.mButton = null;
    target.mEditView = null;
  }
}
