/*
 * An Rx source that appends the map apps found by AppPackageUtils to the activity's mapApps list.
 * It then emits that same list once and completes.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.model.AppInfo;
import fm.lvxing.util.AppPackageUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class MapAppDetector implements Observable.OnSubscribe<List<AppInfo>> {
    final NavigationActivity activity;

    MapAppDetector(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<AppInfo>> subscriber) {
        loadAppList(subscriber);
    }

    public void loadAppList(Subscriber<? super List<AppInfo>> subscriber) {
        // The list is appended to, not replaced, so each further subscription adds the detected
        // apps again.
        activity.mapApps.addAll(AppPackageUtils.getMapApps(activity));
        subscriber.onNext(activity.mapApps);
        subscriber.onCompleted();
    }
}
