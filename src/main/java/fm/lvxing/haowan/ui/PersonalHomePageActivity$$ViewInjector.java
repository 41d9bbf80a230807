/*
 * Binds the personal home page activity's layout views to its fields and attaches click listeners,
 * as a ButterKnife injector. inject looks up each required view in the source by resource id,
 * casts it to the field's declared type and stores it on the target. Clickable views also get a
 * listener object built from this injector and the target, including some views that have no field
 * at all. reset clears the same view fields. inject needs the layout to be in place first, because
 * every lookup is required.
 */
package fm.lvxing.haowan.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.RoundTextView;

/**
 * Generic over the activity type so it also serves subclasses. It writes the activity's
 * package-private fields directly, so it has to stay in the activity's package.
 */
public class PersonalHomePageActivity$$ViewInjector<T extends PersonalHomePageActivity>
            implements ButterKnife.Injector<T> {

    /**
     * Lookups run in the order written. The first missing or mistyped view stops the method with
     * an exception, so the fields before it are set and the later ones are not.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws, using the quoted description, when the id is absent from the
        // source. castView throws with it when the view has another type. Either way a layout
        // change fails here instead of leaving a null field to fail later.
        target.mAppBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar,
                "field 'mAppBarLayout'"), R.id.appbar, "field 'mAppBarLayout'");
        target.mRelativeLayout=(RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout1,
                "field 'mRelativeLayout'"), R.id.relativeLayout1, "field 'mRelativeLayout'");
        target.mToolbar=(Toolbar) finder.castView((View)finder.findRequiredView(source, R.id.toolbar,
                "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mLoadingView=(LoadingView) finder.castView((View)finder.findRequiredView(source, R.id.loadingview,
                "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
        target.mViewFlipper=(ViewFlipper) finder.castView((View)finder.findRequiredView(source, R.id.viewflipper,
                "field 'mViewFlipper'"), R.id.viewflipper, "field 'mViewFlipper'");
        // A view that is both a field and a click target is looked up once into a local. That same
        // instance is cast into the field and given the listener, and the description names both
        // uses for the error message.
        View view = (View) finder.findRequiredView(source, R.id.circleImage1,
                "field 'mThumb' and method 'showPhoto'");
        target.mThumb=(CircleImageView) finder.castView(view, R.id.circleImage1, "field 'mThumb'");
        // The listener is built from this injector and the target. The description above names
        // showPhoto as the method this click is meant for.
        view.setOnClickListener(new PersonalPhotoClick(this,target));
        target.mGender=(CircleImageView) finder.castView((View)finder.findRequiredView(source, R.id.circleImage2,
                "field 'mGender'"), R.id.circleImage2, "field 'mGender'");
        target.mAuthorName=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv6,
                "field 'mAuthorName'"), R.id.tv6, "field 'mAuthorName'");
        target.mAuthorId=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv7,
                "field 'mAuthorId'"), R.id.tv7, "field 'mAuthorId'");
        View view1 = (View) finder.findRequiredView(source, R.id.tv9, "field 'mSet' and method 'doSetting'");
        target.mSet=(TextView) finder.castView(view1, R.id.tv9, "field 'mSet'");
        view1.setOnClickListener(new PersonalSettingClick(this, target));
        View view2 = (View) finder.findRequiredView(source, R.id.img3, "field 'mMessage' and method 'openMessage'");
        target.mMessage=(ImageView) finder.castView(view2, R.id.img3, "field 'mMessage'");
        view2.setOnClickListener(new PersonalMessageClick(this,target));
        View view3 = (View) finder.findRequiredView(source, R.id.img2,
                "field 'mEdit' and method 'doEditUserProfile'");
        target.mEdit=(ImageView) finder.castView(view3, R.id.img2, "field 'mEdit'");
        view3.setOnClickListener(new PersonalEditProfileClick(this,target));
        View view4 = (View) finder.findRequiredView(source, R.id.follow, "field 'mFollow' and method 'follow'");
        target.mFollow=(TextView) finder.castView(view4, R.id.follow, "field 'mFollow'");
        view4.setOnClickListener(new PersonalFollowClick(this,target));
        target.mSignature=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv2,
                "field 'mSignature'"), R.id.tv2, "field 'mSignature'");
        target.mLocation=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv1,
                "field 'mLocation'"), R.id.tv1, "field 'mLocation'");
        // tv10 here and tv4 below both name openFollowList in their descriptions, matching the
        // activity's two-id @OnClick, yet each gets its own listener class.
        View view5 = (View) finder.findRequiredView(source, R.id.tv10,
                "field 'mFollowCount' and method 'openFollowList'");
        target.mFollowCount=(TextView) finder.castView(view5, R.id.tv10, "field 'mFollowCount'");
        view5.setOnClickListener(new PersonalFollowingListClick(this,target));
        // Likewise tv5 here and tv11 below both name openFanList, each with a separate listener
        // class.
        View view6 = (View) finder.findRequiredView(source, R.id.tv5, "field 'mFanCount' and method 'openFanList'");
        target.mFanCount=(TextView) finder.castView(view6, R.id.tv5, "field 'mFanCount'");
        view6.setOnClickListener(new PersonalFanButtonClick(this,target));
        target.mShareCount=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv12,
                "field 'mShareCount'"), R.id.tv12, "field 'mShareCount'");
        target.mBeenCount=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv13,
                "field 'mBeenCount'"), R.id.tv13, "field 'mBeenCount'");
        target.mGoToCount=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv14,
                "field 'mGoToCount'"), R.id.tv14, "field 'mGoToCount'");
        target.mTopicCount=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv15,
                "field 'mTopicCount'"), R.id.tv15, "field 'mTopicCount'");
        target.mRoundText=(RoundTextView) finder.castView((View)finder.findRequiredView(source, R.id.roundText,
                "field 'mRoundText'"), R.id.roundText, "field 'mRoundText'");
        target.mRecyclerView=(RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.recyclerview,
                "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        View view7 = (View) finder.findRequiredView(source, R.id.img1, "field 'mCover' and method 'updateCover'");
        target.mCover=(ImageView) finder.castView(view7, R.id.img1, "field 'mCover'");
        view7.setOnClickListener(new PersonalCoverClick(this, target));
        ((View) finder.findRequiredView(source, R.id.btnload, "method 'reLoad'"))
                .setOnClickListener(new PersonalReloadClick(this, target));
        ((View) finder.findRequiredView(source, R.id.tv8, "method 'doFinish'"))
                .setOnClickListener(new PersonalFinishClick(this, target));
        ((View) finder.findRequiredView(source, R.id.tv4, "method 'openFollowList'"))
                .setOnClickListener(new PersonalFollowListClick(this, target));
        ((View) finder.findRequiredView(source, R.id.tv11, "method 'openFanList'"))
                .setOnClickListener(new PersonalFanListClick(this, target));
        ((View) finder.findRequiredView(source, R.id.linearLayout, "method 'openBeean'"))
                .setOnClickListener(new PersonalBeanClick(this, target));
        ((View) finder.findRequiredView(source, R.id.linearLayout2, "method 'openGoTo'"))
                .setOnClickListener(new PersonalGoToClick(this, target));
        ((View) finder.findRequiredView(source, R.id.linearLayout3, "method 'toMyTopic'"))
                .setOnClickListener(new PersonalTopicClick(this, target));
    }

    /**
     * Only the 24 view fields are nulled. Listeners set in inject stay on their views, and
     * click-only views were never stored, so nothing is cleared for them.
     */
    @Override
    public void reset(T target) {
        target.mAppBarLayout = null;
        target.mRelativeLayout = null;
        target.mToolbar = null;
        target.mLoadingView = null;
        target.mViewFlipper = null;
        target.mThumb = null;
        target.mGender = null;
        target.mAuthorName = null;
        target.mAuthorId = null;
        target.mSet = null;
        target.mMessage = null;
        target.mEdit = null;
        target.mFollow = null;
        target.mSignature = null;
        target.mLocation = null;
        target.mFollowCount = null;
        target.mFanCount = null;
        target.mShareCount = null;
        target.mBeenCount = null;
        target.mGoToCount = null;
        target.mTopicCount = null;
        target.mRoundText = null;
        target.mRecyclerView = null;
        target.mCover = null;
    }
}
