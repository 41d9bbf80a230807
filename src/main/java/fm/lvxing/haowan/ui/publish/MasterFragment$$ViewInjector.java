/*
 * Binds the three views of MasterFragment's layout to its fields by id through ButterKnife, and
 * clears them again. inject looks up each required view in source and casts it to its field's
 * type. reset nulls the same three fields so the views can be let go.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class MasterFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.publish.MasterFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a layout without master_image stops injection at this point.
    target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source,
        R.id.master_image, "field 'imageView'"), R.id.master_image, "field 'imageView'");
    target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source,
        R.id.loading, "field 'mProgressBar'"), R.id.loading, "field 'mProgressBar'");
    target.mContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.framelayout, "field 'mContainer'"), R.id.framelayout, "field 'mContainer'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.mProgressBar = null;
    target.mContainer = null;
  }
}
