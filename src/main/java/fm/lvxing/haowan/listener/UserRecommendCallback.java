/*
 * Receives UserRecommendEntity lists through two methods, one plain and one with a position. It
 * also takes refreshing, loading-more and empty-view toggles and an argument-free onLoadDone.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.UserRecommendEntity;

import java.util.List;

public interface UserRecommendCallback extends ErrorCodeCallback {

    void onUsersLoaded(List<UserRecommendEntity> users);

    void onUsersLoadedWithPosition(List<UserRecommendEntity> users, int position);

    void setRefreshing(boolean active);

    void setLoadingMore(boolean active);

    void setEmptyView(boolean visible);

    void onLoadDone();
}
