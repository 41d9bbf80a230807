/*
 * Binds LocationMapViewHolder's map image and nearby text to views by id, making each view both a
 * field and a click source, and clears both fields in reset. A missing id or wrong view type fails
 * with an error naming the description string.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class LocationMapViewHolder$$ViewInjector<T extends LocationMapViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img1, "field 'mMap' and method 'guide'");
        target.mMap = (ImageView) finder.castView(view, R.id.img1, "field 'mMap'");
        view.setOnClickListener(new LocationMapGuideClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv1, "field 'mNear' and method 'toNear'");
        target.mNear = (TextView) finder.castView(view, R.id.tv1, "field 'mNear'");
        view.setOnClickListener(new LocationMapNearClick(this, target));
    }

    @Override
    public void reset(T target) {
        target.mMap = null;
        target.mNear = null;
    }
}
