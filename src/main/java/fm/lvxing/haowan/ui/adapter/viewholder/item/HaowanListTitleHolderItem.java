/*
 * Shows an entry's title and reports its id when tapped. bind sets the text and stores the entry.
 * The title and the surrounding layout both call onHaowanClicked with the same id, so a tap before
 * bind has no entry to read.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListTitleHolderItem {
    private ExploreCallback listener;

    @InjectView(R.id.tv1)
    TextView mTitle;


    private HaowanPartBean partBean;

    public HaowanListTitleHolderItem(View view, ExploreCallback listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

    public void bind(HaowanPartBean data) {
        mTitle.setText(data.getTitle());
        partBean = data;
    }

    @OnClick(R.id.tv1)
    void iconClick() {
        listener.onHaowanClicked(partBean.getId());
    }

    @OnClick(R.id.linear1)
    void toDetail() {
        listener.onHaowanClicked(partBean.getId());
    }
}
