/*
 * Binds CameraPreviewActivity's four view fields from the layout and hooks up click handling for
 * two of them; inject fills each field by id and reset clears them again.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class CameraPreviewActivity$$ViewInjector<T extends CameraPreviewActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails with its quoted description if the id is absent, so a layout
   * missing any of the four ids stops binding at that view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'");
    target.mFlipper = finder.castView(view, R.id.viewflipper, "field 'mFlipper'");
    view = finder.findRequiredView(source, R.id.img1, "field 'mPreview'");
    target.mPreview = finder.castView(view, R.id.img1, "field 'mPreview'");
    view = finder.findRequiredView(source, R.id.img2, "field 'mReShot' and method 'reshot'");
    target.mReShot = finder.castView(view, R.id.img2, "field 'mReShot'");
    // The listener goes on the same img2 view just cast into mReShot and is built with this
    // injector and the target activity.
    view.setOnClickListener(
      new ReshotClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.img3, "field 'mConfirm' and method 'confirm'");
    target.mConfirm = finder.castView(view, R.id.img3, "field 'mConfirm'");
    view.setOnClickListener(
      new ConfirmClickListener(this, target)
    );
  }

  /**
   * Nulls only the view fields; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mFlipper = null;
    target.mPreview = null;
    target.mReShot = null;
    target.mConfirm = null;
  }
}
