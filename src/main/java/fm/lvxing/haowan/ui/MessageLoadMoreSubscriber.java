/*
 * Applies a vote-notification page to the message center fragment. Every response, success or not,
 * first switches the fragment to state 1 and hides the loading view, while a failed request
 * switches to state 2 instead. On ret 0 it stores the new offset and clears the adapter on a
 * refresh. A refresh that returns pos 0 shows the empty state; otherwise the votes are appended
 * and load-more stays on while offset is above 0.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.tejia.R;

import rx.Subscriber;

class MessageLoadMoreSubscriber extends Subscriber {
    final UserMessageCenterFragment fragment;

    MessageLoadMoreSubscriber(UserMessageCenterFragment userMessageCenterFragment) {
        this.fragment = userMessageCenterFragment;
    }

    @Override
    public void onNext(Object obj) {
        handleLoadMoreResponse((UserMessageCenterFragment.VoteListResponse) obj);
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

    public void handleLoadMoreResponse(UserMessageCenterFragment.VoteListResponse voteListResponse) {
        this.fragment.showState(1);
        this.fragment.mLoadingView.hide();
        if (voteListResponse.getRet() == 0) {
            // offset is updated before the refresh check, so the next request resumes from pos;
            // when pos is 0, load-more ends up disabled.
            this.fragment.offset = voteListResponse.getData().getPos();
            if (this.fragment.needsRefresh) {
                this.fragment.adapter.clear();
                // A refresh with pos 0 returns early: the adapter stays cleared, the empty logo
                // and text are shown, and needsRefresh stays true.
                if (voteListResponse.getData().getPos() == 0) {
                    this.fragment.showState(3);
                    this.fragment.mEmptyLogo.setImageDrawable(this.fragment.getActivity().getResources().getDrawable(R.drawable.hint_message));
                    this.fragment.mEmptyTxt.setText("怎么还没有人鸟我");
                    return;
                }
            }
            this.fragment.adapter.addVotes(((PagingListResult) voteListResponse.getData()).getList());
            // On the first page after a refresh it chains loadLikes, then clears needsRefresh so
            // later pages only append.
            if (this.fragment.needsRefresh) {
                this.fragment.loadLikes();
            }
            this.fragment.needsRefresh = false;
            this.fragment.mList.setEnableLoadMore(this.fragment.offset > 0);
            return;
        }
        // A non-zero ret keeps the current list and offset and only shows the server message as a
        // toast.
        this.fragment.showToast(voteListResponse.getMsg());
    }
}
