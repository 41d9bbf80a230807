/*
 * Receives Haowan items with a current position and a has-more flag, or an empty signal.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;

import java.util.List;

public interface HaowanListCallback extends ErrorCodeCallback {

    void onHaowansLoaded(List<Haowan> haowans, int currentPos, boolean hasMoreItems);

    void onListEmpty();
}
