/*
 * Applies a comment-notification page to the message center fragment. Every response first
 * switches to state 1 and hides the loading view, and a failed request switches to state 2. On ret
 * 0 it saves pos as the new offset and clears the adapter on a refresh. A refresh with pos 0 shows
 * the empty state; otherwise the comments are appended and load-more stays enabled while offset is
 * above 0.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.tejia.R;

import rx.Subscriber;

class MessageRefreshSubscriber extends Subscriber {
    final UserMessageCenterFragment fragment;

    MessageRefreshSubscriber(UserMessageCenterFragment userMessageCenterFragment) {
        this.fragment = userMessageCenterFragment;
    }

    @Override
    public void onNext(Object obj) {
        handleRefreshResponse((UserMessageCenterFragment.CommentListResponse) obj);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable error) {
        unsubscribe();
        this.fragment.showState(2);
        this.fragment.mLoadingView.hide();
    }

    public void handleRefreshResponse(UserMessageCenterFragment.CommentListResponse commentListResponse) {
        this.fragment.showState(1);
        this.fragment.mLoadingView.hide();
        if (commentListResponse.getRet() == 0) {
            // offset is taken from pos before the refresh branch, so the next fetch resumes there;
            // a pos of 0 turns load-more off.
            this.fragment.offset = commentListResponse.getData().getPos();
            if (this.fragment.needsRefresh) {
                this.fragment.adapter.clear();
                // When a refresh returns pos 0 the list stays cleared, the empty hint is shown,
                // and needsRefresh remains true for the next attempt.
                if (commentListResponse.getData().getPos() == 0) {
                    this.fragment.showState(3);
                    this.fragment.mEmptyLogo.setImageDrawable(this.fragment.getActivity().getResources().getDrawable(R.drawable.hint_message));
                    this.fragment.mEmptyTxt.setText("怎么还没有人鸟我");
                    return;
                }
            }
            this.fragment.adapter.addComments(((PagingListResult) commentListResponse.getData()).getList());
            // Only the first page after a refresh calls loadComments; needsRefresh is cleared
            // straight after, so later pages just append.
            if (this.fragment.needsRefresh) {
                this.fragment.loadComments();
            }
            this.fragment.needsRefresh = false;
            this.fragment.mList.setEnableLoadMore(this.fragment.offset > 0);
            return;
        }
        // A non-zero ret leaves the list and offset as they were and only shows the server message
        // as a toast.
        this.fragment.showToast(commentListResponse.getMsg());
    }
}
