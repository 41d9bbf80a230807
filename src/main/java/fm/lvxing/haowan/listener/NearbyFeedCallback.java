/*
 * Receives NearAddrEntity lists with a position, and NearUserEntity and UserRecommendEntity lists
 * each with an acceptCount, through separate methods. Refreshing, loading-more and empty-view
 * toggles and an argument-free onFeedDone complete it.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.UserRecommendEntity;

import java.util.List;

public interface NearbyFeedCallback extends ErrorCodeCallback {

    void onAddrsLoaded(List<NearAddrEntity> addrs, int position);

    void onNearUsersLoaded(List<NearUserEntity> userEntities, int acceptCount);

    void onUsersRecommended(List<UserRecommendEntity> users, int acceptCount);

    void onFeedDone();

    void setRefreshing(boolean active);

    void setLoadingMore(boolean active);

    void setEmptyView(boolean visible);

}
