package fm.lvxing.domain.schedule;

import rx.Scheduler;

/**
 * Gives the scheduler on which the use cases deliver their results.
 */
public interface SchedulerProvider {
    Scheduler getScheduler();
}
