/*
 * Binds the sticker library activity's views by resource id into its fields and hooks up the
 * reload button's click listener.
 */
package fm.lvxing.haowan.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

public class StickerLibActivity$$ViewInjector<T extends StickerLibActivity> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails when the id is missing from the layout. The quoted field names are
    // used only in the error messages from the find and cast.
    target.mLoadingView = (LoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    target.mClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.close_stricker, "field 'mClose'"), R.id.close_stricker, "field 'mClose'");
    target.mViewFlipper = (ViewFlipper) finder.castView((View) finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'"), R.id.viewflipper, "field 'mViewFlipper'");
    target.mStrickerCategory = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.stricker_category, "field 'mStrickerCategory'"), R.id.stricker_category, "field 'mStrickerCategory'");
    target.mStricker = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.stricker, "field 'mStricker'"), R.id.stricker, "field 'mStricker'");
    ((View) finder.findRequiredView(source, R.id.btnload, "method 'reLoad'")).setOnClickListener(new StickerLibReloadClickListener(this, target));
  }

  /**
   * Clears the bound view fields after unbinding; the reload button's listener is not removed
   * here.
   */
  @Override public void reset(T target)
  {
    target.mLoadingView = null;
    target.mClose = null;
    target.mViewFlipper = null;
    target.mStrickerCategory = null;
    target.mStricker = null;
  }
}
