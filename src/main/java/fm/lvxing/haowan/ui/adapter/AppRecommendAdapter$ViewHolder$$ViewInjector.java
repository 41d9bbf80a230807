/*
 * Butter Knife injector for the app recommendation holder. inject finds the required img1, tv1 and
 * tv2 views in the source and casts them into mLogo, mName and mDescripition. reset nulls all
 * three, so the holder no longer references the views.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class AppRecommendAdapter$ViewHolder$$ViewInjector<T extends AppRecommendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.img1, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv1, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mDescripition'");
    target.mDescripition = finder.castView(view, R.id.tv2, "field 'mDescripition'");
  }

  @Override public void reset(T target) {
    target.mLogo = null;
    target.mName = null;
    target.mDescripition = null;
  }
}
