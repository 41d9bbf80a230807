/*
 * Binds the views of a CameraBaseFragment's layout to its fields and wires click handlers to its
 * methods. inject looks up each id in source through the finder and casts the view wherever a
 * field holds it. For clickable ids it attaches a debouncing listener that calls back into target.
 * reset clears the thirteen view fields again but leaves the listeners on the views. Because these
 * fields and methods are set and called directly, the target must declare each of them with at
 * least package access.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

public class CameraBaseFragment$$ViewInjector<T extends CameraBaseFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners can capture it, and each listener keeps the
   * fragment reachable as long as its view holds it. One view local is reused for every id, so
   * each lookup is reassigned before its listener is attached.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout without img2 stops injection here instead of leaving mFlash null; the string only
    // feeds that message.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img2, "field 'mFlash' and method 'flashMode'");
    // castView converts the found view to the field's type; if img2 were not an ImageView this
    // fails with the 'field mFlash' description.
    target.mFlash = finder.castView(view, fm.lvxing.tejia.R.id.img2, "field 'mFlash'");
    // The same img2 view serves both the field and the handler, so the listener goes on the view
    // just cast.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.flashMode();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img8, "field 'mPose' and method 'poseAll'");
    target.mPose = finder.castView(view, fm.lvxing.tejia.R.id.img8, "field 'mPose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.poseAll();
        }
      });
    // From here through mMenu the ids are bound to fields only, with no click handler.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.cameraView, "field 'mCameraView'");
    target.mCameraView = finder.castView(view, fm.lvxing.tejia.R.id.cameraView, "field 'mCameraView'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.pose_new, "field 'mPoseNew'");
    target.mPoseNew = finder.castView(view, fm.lvxing.tejia.R.id.pose_new, "field 'mPoseNew'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.vs_func_guide_camera, "field 'mVSCamera'");
    target.mVSCamera = finder.castView(view, fm.lvxing.tejia.R.id.vs_func_guide_camera, "field 'mVSCamera'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.vs_func_guide_pose_effect, "field 'mVSPose'");
    target.mVSPose = finder.castView(view, fm.lvxing.tejia.R.id.vs_func_guide_pose_effect, "field 'mVSPose'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.pose_tips, "field 'mPoseTips'");
    target.mPoseTips = finder.castView(view, fm.lvxing.tejia.R.id.pose_tips, "field 'mPoseTips'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tips_1, "field 'mTips1'");
    target.mTips1 = finder.castView(view, fm.lvxing.tejia.R.id.tips_1, "field 'mTips1'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tips_2, "field 'mTips2'");
    target.mTips2 = finder.castView(view, fm.lvxing.tejia.R.id.tips_2, "field 'mTips2'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.pose_effect, "field 'mPoseEffect'");
    target.mPoseEffect = finder.castView(view, fm.lvxing.tejia.R.id.pose_effect, "field 'mPoseEffect'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.pose_effect_image, "field 'mEffectImage'");
    target.mEffectImage = finder.castView(view, fm.lvxing.tejia.R.id.pose_effect_image, "field 'mEffectImage'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.seekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, fm.lvxing.tejia.R.id.seekbar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.menu, "field 'mMenu'");
    target.mMenu = finder.castView(view, fm.lvxing.tejia.R.id.menu, "field 'mMenu'");
    // img1, img3, img6, img7 and the three slide ids carry handlers only; no field keeps them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img1, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img3, "method 'switchCamera'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchCamera();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img6, "method 'album'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.album();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img7, "method 'captureImage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.captureImage();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.slide_left, "method 'toSlideLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSlideLeft();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.slide_center, "method 'toSlideCenter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSlideCenter();
        }
      });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.slide_right, "method 'toSlideRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSlideRight();
        }
      });
  }

  /**
   * Only nulls the fields so the fragment stops referencing the old views; the click listeners set
   * in inject stay on those views and still point at target.
   */
  @Override public void reset(T target) {
    target.mFlash = null;
    target.mPose = null;
    target.mCameraView = null;
    target.mPoseNew = null;
    target.mVSCamera = null;
    target.mVSPose = null;
    target.mPoseTips = null;
    target.mTips1 = null;
    target.mTips2 = null;
    target.mPoseEffect = null;
    target.mEffectImage = null;
    target.mSeekBar = null;
    target.mMenu = null;
  }
}
