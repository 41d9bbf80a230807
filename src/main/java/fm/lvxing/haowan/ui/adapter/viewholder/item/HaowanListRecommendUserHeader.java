/*
 * Header of the recommended-users block. Its only job is to pass an image tap to the callback; it
 * keeps no entry data and has no bind.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListRecommendUserHeader {
    private ExploreCallback listener;

    public HaowanListRecommendUserHeader(View view, ExploreCallback listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

    /**
     * The click goes to onRecommendHeaderClicked with no data.
     */
    @OnClick(R.id.img1)
    void startMore() {
        listener.onRecommendHeaderClicked();
    }
}
