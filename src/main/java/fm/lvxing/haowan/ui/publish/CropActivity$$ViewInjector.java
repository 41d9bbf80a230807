/*
 * Binds CropActivity's views and click handlers. inject looks up each view in the source by id and
 * casts it into the matching target field. For the eight clickable views it also attaches a
 * listener built from this injector and the target. reset sets the same sixteen fields back to
 * null. inject has to run after the layout is in place, because every lookup is required.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

/**
 * The type bound ties the injector to CropActivity or a subclass, so the package-visible fields
 * can be assigned directly.
 */
public class CropActivity$$ViewInjector<T extends CropActivity> implements ButterKnife.Injector<T> {

        /**
         * Looks up and assigns the views one at a time, reusing the single local view for each
         * lookup. findRequiredView throws when an id is absent, using the quoted description in
         * the message. castView throws when the view has the wrong type.
         */
        @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

                View view;
                view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
                target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
                // One lookup serves both the field and the click binding, which is why the
                // description names a field and a method together.
                view = finder.findRequiredView(source, R.id.back, "field 'mCancel' and method 'back'");
                target.mCancel = finder.castView(view, R.id.back, "field 'mCancel'");
                // A new listener object is created on each inject call and captures this target
                // instance.
                view.setOnClickListener(new CropBackClickListener(this, target));
                // The title id comes from a library's R class rather than the app's, so the
                // inflated layout must contain a view with that library id.
                view = finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'");
                target.mTitle = finder.castView(view, com.baidu.lib.R.id.title, "field 'mTitle'");
                view = finder.findRequiredView(source, R.id.title_right_image, "field 'mOk' and method 'cropImage'");
                target.mOk = finder.castView(view, R.id.title_right_image, "field 'mOk'");
                view.setOnClickListener(new CropImageClickListener(this, target));
                view = finder.findRequiredView(source, R.id.crop, "field 'mCropImage'");
                target.mCropImage = finder.castView(view, R.id.crop, "field 'mCropImage'");
                view = finder.findRequiredView(source, R.id.artwork, "field 'mArtWork' and method 'artwork'");
                target.mArtWork = finder.castView(view, R.id.artwork, "field 'mArtWork'");
                view.setOnClickListener(new CropArtworkClickListener(this, target));
                view = finder.findRequiredView(source, R.id.ratio1, "field 'mRatio1To1' and method 'ratio1To1'");
                target.mRatio1To1 = finder.castView(view, R.id.ratio1, "field 'mRatio1To1'");
                view.setOnClickListener(new CropRatio1To1ClickListener(this, target));
                view = finder.findRequiredView(source, R.id.ratio2, "field 'mRatio3To4' and method 'ratio3To4'");
                target.mRatio3To4 = finder.castView(view, R.id.ratio2, "field 'mRatio3To4'");
                view.setOnClickListener(new CropRatio3To4ClickListener(this, target));
                view = finder.findRequiredView(source, R.id.ratio3, "field 'mRatio4To3' and method 'ratio4To3'");
                target.mRatio4To3 = finder.castView(view, R.id.ratio3, "field 'mRatio4To3'");
                view.setOnClickListener(new CropRatio4To3ClickListener(this, target));
                view = finder.findRequiredView(source, R.id.ratio4, "field 'mRatio16To9' and method 'ratio16To9'");
                target.mRatio16To9 = finder.castView(view, R.id.ratio4, "field 'mRatio16To9'");
                view.setOnClickListener(new CropRatio16To9ClickListener(this, target));
                // The four ratio images are only bound, with no listener. Their clicks are handled
                // by the enclosing ratio layouts bound above.
                view = finder.findRequiredView(source, R.id.ratio1_image, "field 'mRatio1Image'");
                target.mRatio1Image = finder.castView(view, R.id.ratio1_image, "field 'mRatio1Image'");
                view = finder.findRequiredView(source, R.id.ratio2_image, "field 'mRatio2Image'");
                target.mRatio2Image = finder.castView(view, R.id.ratio2_image, "field 'mRatio2Image'");
                view = finder.findRequiredView(source, R.id.ratio3_image, "field 'mRatio3Image'");
                target.mRatio3Image = finder.castView(view, R.id.ratio3_image, "field 'mRatio3Image'");
                view = finder.findRequiredView(source, R.id.ratio4_image, "field 'mRatio4Image'");
                target.mRatio4Image = finder.castView(view, R.id.ratio4_image, "field 'mRatio4Image'");
                view = finder.findRequiredView(source, R.id.rotation, "field 'mRotation' and method 'rotation'");
                target.mRotation = finder.castView(view, R.id.rotation, "field 'mRotation'");
                view.setOnClickListener(new CropRotationClickListener(this, target));
                view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
                target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
        }

        /**
         * Clears exactly the fields inject assigned. It does not remove the click listeners
         * already set on the views.
         */
        @Override public void reset(T target) {

                target.mToolbar = null;
                target.mCancel = null;
                target.mTitle = null;
                target.mOk = null;
                target.mCropImage = null;
                target.mArtWork = null;
                target.mRatio1To1 = null;
                target.mRatio3To4 = null;
                target.mRatio4To3 = null;
                target.mRatio16To9 = null;
                target.mRatio1Image = null;
                target.mRatio2Image = null;
                target.mRatio3Image = null;
                target.mRatio4Image = null;
                target.mRotation = null;
                target.mProgressBar = null;

        }
}
