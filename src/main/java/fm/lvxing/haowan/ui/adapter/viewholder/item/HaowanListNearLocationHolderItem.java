/*
 * Shows a nearby place's name and distance. When the name is tapped, it hands the location, geo
 * data, address and poi id read from part to the callback, so part and listener must already be
 * set.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListNearLocationHolderItem {

    @InjectView(R.id.tv1)
    TextView mName;
    @InjectView(R.id.tv2)
    TextView mDistance;

    HaowanPartBean part;
    ExploreCallback listener;

    @OnClick(R.id.tv1)
    void addr() {
        listener.onPlaceSelected(part.getLocation(), part.getGeo(), part.getAddress(), part.getPoiId());
    }

}
