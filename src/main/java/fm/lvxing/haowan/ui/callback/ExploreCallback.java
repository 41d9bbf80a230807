/*
 * Collects the user actions that views hand to one implementer: tag voting, selection and
 * deletion, been and to-go toggles, likes, comments, shares, follows, place, ad and user clicks,
 * paging, and close. Many of them identify a haowan by its int id.
 */
package fm.lvxing.haowan.ui.callback;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.haowan.UiAction;

import java.util.List;

public interface ExploreCallback {

    /**
     * Both arguments are ints, so swapping them at a call site still compiles. Keep the
     * haowan-id-then-photo-index order.
     */
    void openPhotoSlides(int haowanId, int photoIndex);

    void onTagUnvoted(int haowanId, String tag);

    void onTagSelected(ExploreTagEntity tag);

    void onHaowanSelected(Haowan haowan);

    void onActionTriggered(UiAction action, int haowanId);

    /**
     * Unlike onTagVoted and onTagUnvoted, the tag comes before the haowan id here; because the
     * types differ, a swapped call does not compile.
     */
    void onTagDeleted(String tag, int haowanId);

    void onPlaceSelected(String name, Geo geo, String address, int poiId);

    void onBeenCountClicked(int haowanId, int beenTotal);

    void onTagVoted(int haowanId, String tag);

    void onBeenToggled(int haowanId, boolean been);

    void openInterestGroups(List<InterestGroupBean> groups);

    void onToGoCountClicked(int haowanId, int toGoTotal);

    void onToGoToggled(int haowanId, boolean toGo);

    void onTagLabelClicked(String tag);

    void onEditCustomTagClicked(int haowanId);

    void onAdClicked(String url);

    void onUserClicked(int userId);

    void onNearbyTalkClicked(String talkTarget);

    void onHaowanClicked(int haowanId);

    void onLikeClicked(int haowanId);

    void onUnlikeClicked(int haowanId);

    void onLoginRequired();

    void onCommentClicked(int haowanId);

    void onLoadMore();

    void onShareClicked(int haowanId);

    void onClose();

    void onLikeCountClicked(int haowanId);

    void onRecommendMoreClicked();

    void onMoreCommentsClicked(int haowanId);

    void onFollowClicked(int userId);

    void onRecommendHeaderClicked();

    void onItemClicked(int haowanId);

}
