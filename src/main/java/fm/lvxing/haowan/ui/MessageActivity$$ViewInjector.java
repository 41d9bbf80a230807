/*
 * Binds the seven views of MessageActivity. inject looks up each id in source through the finder,
 * casts the view and stores it in the matching field of target. reset sets the same fields back to
 * null. The six switches map in order, switch1 to switch6, onto mShake, mFollowHaowan, mSound,
 * mLike, mFollow and mComment, which MessageActivity compares and reads when saving.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

public class MessageActivity$$ViewInjector<T extends MessageActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each lookup names the target field, so the error raised for
   * a missing or wrongly typed view points to that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, fm.lvxing.tejia.R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.switch1, "field 'mShake'");
    target.mShake = finder.castView(view, fm.lvxing.tejia.R.id.switch1, "field 'mShake'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.switch2, "field 'mFollowHaowan'");
    target.mFollowHaowan = finder.castView(view, fm.lvxing.tejia.R.id.switch2, "field 'mFollowHaowan'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.switch3, "field 'mSound'");
    target.mSound = finder.castView(view, fm.lvxing.tejia.R.id.switch3, "field 'mSound'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.switch4, "field 'mLike'");
    target.mLike = finder.castView(view, fm.lvxing.tejia.R.id.switch4, "field 'mLike'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.switch5, "field 'mFollow'");
    target.mFollow = finder.castView(view, fm.lvxing.tejia.R.id.switch5, "field 'mFollow'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.switch6, "field 'mComment'");
    target.mComment = finder.castView(view, fm.lvxing.tejia.R.id.switch6, "field 'mComment'");
  }

  /**
   * Clears every field that inject assigned, so the target no longer refers to the views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mShake = null;
    target.mFollowHaowan = null;
    target.mSound = null;
    target.mLike = null;
    target.mFollow = null;
    target.mComment = null;
  }
}
