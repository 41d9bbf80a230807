/*
 * Does the same as MyRecommendListRefreshReceiver: any broadcast it receives calls the fragment's
 * onRefresh, and the intent's contents are ignored.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyRecommendListSecondRefreshReceiver extends BroadcastReceiver {
    final MyRecommendListFragment fragment;

    MyRecommendListSecondRefreshReceiver(MyRecommendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onRefresh();
    }
}
