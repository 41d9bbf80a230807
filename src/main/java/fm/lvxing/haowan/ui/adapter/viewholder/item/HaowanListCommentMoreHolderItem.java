/*
 * Shows a row with the part's total comment count and reports taps through
 * ExploreCallback.onMoreCommentsClicked with the part's id. bind stores the part before it sets
 * the text, and the click handler depends on that stored part.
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

public class HaowanListCommentMoreHolderItem {

    @InjectView(R.id.tv1) TextView mCommentMore;
    private ExploreCallback listener;

    private HaowanPartBean partBean;

    public HaowanListCommentMoreHolderItem(View itemView, ExploreCallback listener) {
        ButterKnife.inject(this, itemView);
        this.listener = listener;
    }

    public void bind(HaowanPartBean partBean) {
        this.partBean = partBean;
        // The %d slot takes getCommentTotal, so a total of 12 puts 12 into the row's text.
        mCommentMore.setText(String.format("查看全部%d条评论", partBean.getCommentTotal()));
    }

    @OnClick(R.id.tv1) void iconClick() {
        listener.onMoreCommentsClicked(partBean.getId());
    }

}
