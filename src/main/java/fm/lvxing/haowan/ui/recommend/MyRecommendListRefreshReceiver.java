/*
 * Any broadcast delivered here makes the fragment reload through onRefresh; neither the context
 * nor the intent's action or extras is read.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyRecommendListRefreshReceiver extends BroadcastReceiver {
    final MyRecommendListFragment fragment;

    MyRecommendListRefreshReceiver(MyRecommendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onRefresh();
    }
}
