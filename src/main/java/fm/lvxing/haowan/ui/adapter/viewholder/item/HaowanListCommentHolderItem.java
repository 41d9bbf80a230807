/*
 * Renders one formatted comment of a post part and reports taps to an ExploreCallback. The
 * constructor binds the view and keeps the callback. bind sets the text and stores the part, and
 * the click handler later reads that part's id.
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

/**
 * One comment row; a click reports the bound part's id through onMoreCommentsClicked.
 */
public class HaowanListCommentHolderItem {

    @InjectView(R.id.tv1) TextView mComment;
    private ExploreCallback listener;

    private HaowanPartBean partBean;

    public HaowanListCommentHolderItem(View itemView, ExploreCallback listener) {
        ButterKnife.inject(this, itemView);
        this.listener = listener;
    }

    public void bind(HaowanPartBean partBean) {
        mComment.setText(partBean.getHaowanComment().getFormatedComment());

        this.partBean = partBean;
    }

    @OnClick(R.id.tv1) void iconClick() {
        // partBean is read when the click happens, so a tap before any bind would find it null.
        listener.onMoreCommentsClicked(partBean.getId());
    }

}
