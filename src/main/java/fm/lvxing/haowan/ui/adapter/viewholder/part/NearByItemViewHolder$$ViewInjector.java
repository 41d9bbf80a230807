/*
 * Binds the four NearByItemViewHolder fields (row box, location text, distance text and photo
 * list) to views by id, and clears them in reset. No click listeners are set here; the holder
 * attaches its own listener to the box. A missing id or mismatched view type fails with an error
 * naming the described field.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class NearByItemViewHolder$$ViewInjector<T extends NearByItemViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mBox = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout1, "field 'mBox'"), R.id.relativeLayout1, "field 'mBox'");
        target.mLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'mLocation'"), R.id.tv1, "field 'mLocation'");
        target.mDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mDistance'"), R.id.tv2, "field 'mDistance'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {
        target.mBox = null;
        target.mLocation = null;
        target.mDistance = null;
        target.mRecyclerView = null;
    }
}
