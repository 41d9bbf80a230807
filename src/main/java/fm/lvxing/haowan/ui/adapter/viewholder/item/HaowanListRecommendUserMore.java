/*
 * Footer of the recommended-users block. It binds one text view and sends its taps to the
 * callback, carrying no entry data and having no bind.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListRecommendUserMore {
    private ExploreCallback listener;
    @InjectView(R.id.tv1)
    TextView mMore;

    /**
     * The view must contain the tv1 id, because the injection requires it.
     */
    public HaowanListRecommendUserMore(View view, ExploreCallback listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

    /**
     * The click goes to onRecommendMoreClicked with no data.
     */
    @OnClick(R.id.tv1)
    void moreRecommendUser(){
        listener.onRecommendMoreClicked();
    }
}
