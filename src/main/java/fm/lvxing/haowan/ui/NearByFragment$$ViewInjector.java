/*
 * Binds NearByFragment's views and click handlers from an inflated layout. inject looks up each id
 * in source, casts the view into the matching field of target, and for clickable ids attaches a
 * listener object that holds this injector and the target. reset sets the eleven view fields back
 * to null. Every lookup is a required one, so a layout missing any of these ids fails inside
 * inject, with the quoted field or method name in the message.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class NearByFragment$$ViewInjector<T extends NearByFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each listener must be attached right after
        // its findRequiredView and before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'mMapBox'");
        target.mMapBox = finder.castView(view, R.id.relativeLayout1, "field 'mMapBox'");
        // imgBtn both fills mDiet and triggers filterDiet; linearLayout2 below triggers the same
        // method without a field, so the icon and its row toggle the same filter. The same pairing
        // holds for imgBtn2/linearLayout3 and imgBtn3/linearLayout4.
        view = finder.findRequiredView(source, R.id.imgBtn, "field 'mDiet' and method 'filterDiet'");
        target.mDiet = finder.castView(view, R.id.imgBtn, "field 'mDiet'");
        view.setOnClickListener(new NearByDietFilterClick(this, target));
        view = finder.findRequiredView(source, R.id.imgBtn2, "field 'mEntertainment' and method 'filterEntertainment'");
        target.mEntertainment = finder.castView(view, R.id.imgBtn2, "field 'mEntertainment'");
        view.setOnClickListener(new NearByEntertainmentFilterClick(this, target));
        view = finder.findRequiredView(source, R.id.imgBtn3, "field 'mLodge' and method 'filterLodge'");
        target.mLodge = finder.castView(view, R.id.imgBtn3, "field 'mLodge'");
        view.setOnClickListener(new NearByLodgeFilterClick(this, target));
        view = finder.findRequiredView(source, R.id.imgBtn4, "field 'mExpand' and method 'expand'");
        target.mExpand = finder.castView(view, R.id.imgBtn4, "field 'mExpand'");
        view.setOnClickListener(new NearByExpandClick(this, target));
        view = finder.findRequiredView(source, R.id.tv1, "field 'mFilter' and method 'filter'");
        target.mFilter = finder.castView(view, R.id.tv1, "field 'mFilter'");
        view.setOnClickListener(new NearByFilterClick(this, target));
        view = finder.findRequiredView(source, R.id.listLayoutView, "field 'mListLayoutView'");
        target.mListLayoutView = finder.castView(view, R.id.listLayoutView, "field 'mListLayoutView'");
        view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
        target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
        // These four ids only receive click listeners and no field keeps them, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.linearLayout2, "method 'filterDiet'");
        view.setOnClickListener(new NearByDietTabClick(this, target));
        view = finder.findRequiredView(source, R.id.linearLayout3, "method 'filterEntertainment'");
        view.setOnClickListener(new NearByEntertainmentTabClick(this, target));
        view = finder.findRequiredView(source, R.id.linearLayout4, "method 'filterLodge'");
        view.setOnClickListener(new NearByLodgeTabClick(this, target));
        view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
        view.setOnClickListener(new NearByReloadClick(this, target));
    }

    /**
     * Clears only the field references so the fragment no longer holds its old view hierarchy; the
     * click listeners stay on the views.
     */
    @Override
    public void reset(T target) {
        target.mapView = null;
        target.mLinearLayout = null;
        target.mMapBox = null;
        target.mDiet = null;
        target.mEntertainment = null;
        target.mLodge = null;
        target.mExpand = null;
        target.mFilter = null;
        target.mListLayoutView = null;
        target.mViewFlipper = null;
        target.mLoadingView = null;
    }
}
