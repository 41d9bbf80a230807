/*
 * A singleton enum factory. Each get() call creates a new MainThreadSchedulerProvider, and
 * getProvider returns the singleton itself.
 */
package fm.lvxing.haowan;

import dagger.internal.Factory;

public enum MainThreadSchedulerFactory implements Factory<MainThreadSchedulerProvider> {
    INSTANCE;

    @Override
    public MainThreadSchedulerProvider get() {
        return createScheduler();
    }


    public MainThreadSchedulerProvider createScheduler() {
        return new MainThreadSchedulerProvider();
    }


    public static Factory<MainThreadSchedulerProvider> getProvider(){
        return INSTANCE;
    }
}
