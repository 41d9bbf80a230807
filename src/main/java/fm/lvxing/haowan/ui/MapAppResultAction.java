/*
 * An Rx consumer that receives the detected map app list and stores a new AppSelectAdapter for it
 * on the activity. MapChoiceListener later reads apps from that adapter by position.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.model.AppInfo;
import fm.lvxing.haowan.ui.adapter.AppSelectAdapter;

import java.util.List;

import rx.functions.Action1;

class MapAppResultAction implements Action1<List<AppInfo>> {
    final NavigationActivity activity;

    MapAppResultAction(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<AppInfo> appInfos) {
        applyAppList(appInfos);
    }

    public void applyAppList(List<AppInfo> appList) {
        activity.mapAppAdapter = new AppSelectAdapter(activity, appList);
    }
}
