/*
 * On any broadcast, sets the fragment's offset back to 0, shows the swipe refresh spinner, and
 * calls onRefresh().
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RequireFragmentReloadReceiver extends BroadcastReceiver {
    final RequireRecommendFragment fragment;

    RequireFragmentReloadReceiver(RequireRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.offset = 0;
        fragment.mSwipe.setRefreshing(true);
        fragment.onRefresh();
    }
}
