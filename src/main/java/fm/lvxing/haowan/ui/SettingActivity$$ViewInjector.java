/*
 * Binds the settings screen's four view fields and attaches click and long-click listener objects
 * to its rows through ButterKnife's Finder. reset clears the fields but leaves the listeners in
 * place.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv7, "field 'checkVersion'");
    target.checkVersion = finder.castView(view, R.id.tv7, "field 'checkVersion'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'version'");
    target.version = finder.castView(view, R.id.tv4, "field 'version'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'recomment'");
    target.recomment = finder.castView(view, R.id.linearLayout2, "field 'recomment'");
    // tv5 is both a field and a click target, so one lookup serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv5, "field 'mLoginout' and method 'logout'");
    target.mLoginout = finder.castView(view, R.id.tv5, "field 'mLoginout'");
    view.setOnClickListener(
      new SettingLogoutListener(this, target));
    // tv1, tv2, tv3 and tv6 get only listeners and no field; their description strings name the
    // methods they stand for.
    view = finder.findRequiredView(source, R.id.tv1, "method 'search'");
    view.setOnClickListener(
      new SettingSearchListener(this, target));
    view = finder.findRequiredView(source, R.id.tv2, "method 'feedback'");
    view.setOnClickListener(
      new SettingFeedbackListener(this, target));
    view = finder.findRequiredView(source, R.id.tv3, "method 'comment'");
    view.setOnClickListener(
      new SettingCommentListener(this, target));
    // This one view carries two listeners: a click for the version check and a long click for the
    // channel toast.
    view = finder.findRequiredView(source, R.id.linearLayout, "method 'checkVersion' and method 'showChannel'");
    view.setOnClickListener(
      new SettingCheckVersionListener(this, target));
    view.setOnLongClickListener(
      new SettingChannelLongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv6, "method 'recommend'");
    view.setOnClickListener(
      new SettingRecommendListener(this, target));
  }

  /**
   * Only the four fields are cleared; the listeners stay on their views.
   */
  @Override
  public void reset(T target) {
    target.checkVersion = null;
    target.version = null;
    target.recomment = null;
    target.mLoginout = null;
  }
}
