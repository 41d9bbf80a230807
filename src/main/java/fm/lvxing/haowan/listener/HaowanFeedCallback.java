/*
 * Receives Haowan lists with a cache flag and a position, and refreshing, loading-more and
 * empty-view toggles, and two argument-free refresh outcomes.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;

import java.util.List;

public interface HaowanFeedCallback extends ErrorCodeCallback {

    void onFeedLoaded(List<Haowan> haowans, boolean isCacheData, int position);

    void setRefreshing(boolean active);

    void setLoadingMore(boolean active);

    void setEmptyView(boolean visible);

    void onRefreshDone();

    void onRefreshEmpty();
}
