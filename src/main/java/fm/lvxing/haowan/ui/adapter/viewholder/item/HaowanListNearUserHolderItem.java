/*
 * Represents a nearby user's avatar, name and time, and sends userId to the callback when the
 * avatar or name is tapped. userId and listener must be set before such a tap.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class HaowanListNearUserHolderItem {

    @InjectView(R.id.haowan_icon)
    CircleImageView mIcon;
    @InjectView(R.id.tv1)
    TextView mName;
    @InjectView(R.id.tv2)
    TextView mTime;

    int userId;
    ExploreCallback listener;

    @OnClick({R.id.haowan_icon, R.id.tv1})
    void userCenter() {
        listener.onUserClicked(userId);
    }

}
