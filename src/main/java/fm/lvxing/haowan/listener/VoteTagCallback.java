/*
 * Receives VoteTagBean lists with a position and an argument-free vote-done signal.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.VoteTagBean;

import java.util.List;

public interface VoteTagCallback extends MessageCallback {

    void onVoteDone();
    void onTagsLoaded(List<VoteTagBean> tags, int position);
}
