/*
 * Receives a DailyEntity and lists of BannerEntity, TopicEntity and User items through separate
 * methods, plus refreshing and loading-more toggles. The interface fixes no order among these
 * calls.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.BannerEntity;
import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.TopicEntity;
import fm.lvxing.domain.entity.User;

import java.util.List;

public interface HomeCallback extends ErrorCodeCallback {

    void onDailyLoaded(DailyEntity dailyEntity);
    void onBannersLoaded(List<BannerEntity> banners);
    void setRefreshing(boolean active);
    void onTopicsLoaded(List<TopicEntity> topicEntities);
    void setLoadingMore(boolean active);
    void onUsersLoaded(List<User> users);
}
