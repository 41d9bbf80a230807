/*
 * Holds the near-list header's talk label and turns taps on its three clickable areas into
 * ExploreCallback calls, passing the stored talkTarget string for the third.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListNearHeaderHolderItem {

    @InjectView(R.id.tv1)
    TextView mNearTalk;

    String talkTarget;
    /**
     * Must be set before any area is tapped, because each handler calls it without a null check.
     */
    ExploreCallback listener;

    @OnClick(R.id.linear1)
    void nearAddr() {
        listener.onLoadMore();
    }

    @OnClick(R.id.linear2)
    void nearUser() {
        listener.onClose();
    }

    @OnClick(R.id.linear3)
    void nearTalk() {
        // A null or empty target is dropped here, so onNearbyTalkClicked never receives one.
        if (!TextUtils.isEmpty(talkTarget)) {
            listener.onNearbyTalkClicked(talkTarget);
        }
    }

}
