/*
 * A SchedulerProvider whose scheduler is the RxAndroid main-thread scheduler, so work scheduled
 * through it runs on the Android main looper.
 */
package fm.lvxing.haowan;

import fm.lvxing.domain.schedule.SchedulerProvider;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class MainThreadSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

}
