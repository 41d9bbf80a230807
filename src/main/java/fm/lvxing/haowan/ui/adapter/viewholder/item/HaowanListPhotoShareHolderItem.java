/*
 * Adds a share panel to the photo holder. bind lays out the photos through the parent, remembers
 * the entry and shows the panel only when the entry's isShowShare flag is set. Each share button
 * sends its action, together with the entry's id, to the callback.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListPhotoShareHolderItem extends HaowanListPhotoHolderItem {
    @InjectView(R.id.publish_share)
    RelativeLayout mShare;

    /**
     * Set by bind; a share tap before the first bind finds it null.
     */
    HaowanPartBean partBean;
    ExploreCallback shareListener;

    public HaowanListPhotoShareHolderItem(Context context,
                                          ExploreCallback listener, View view) {
        super(context, listener, view);
        ButterKnife.inject(view);
        // The parent's listener field is private, so the same callback is kept here for the share
        // taps.
        shareListener = listener;
    }

    @Override public void bind(HaowanPartBean data) {
        super.bind(data);
        partBean = data;
        if (data.isShowShare) {
            mShare.setVisibility(View.VISIBLE);
        } else {
            mShare.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.share_close) void close() {
        // The flag is cleared on the entry itself, not just in the view, so the panel stays hidden
        // when this entry is bound again.
        partBean.isShowShare = false;
        mShare.setVisibility(View.GONE);
    }

    @OnClick(R.id.share_friend) void shareFriend() {
        shareListener.onActionTriggered(UiAction.SHARE_FRIEND, partBean.getId());
    }

    @OnClick(R.id.share_weibo) void shareWeibo() {
        shareListener.onActionTriggered(UiAction.SHARE_WEIBO, partBean.getId());
    }

    @OnClick(R.id.share_weixin) void shareWeixin() {
        shareListener.onActionTriggered(UiAction.SHARE_WEIXIN, partBean.getId());
    }

    @OnClick(R.id.share_qzone) void shareQzone() {
        shareListener.onActionTriggered(UiAction.SHARE_QZONE, partBean.getId());
    }
}
