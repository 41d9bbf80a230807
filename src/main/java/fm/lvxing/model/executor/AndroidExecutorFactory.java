/*
 * Enum-singleton Dagger factory; every get() builds a fresh AndroidTaskExecutor, and with it a
 * fresh thread pool, rather than returning a shared one.
 */
package fm.lvxing.model.executor;

import dagger.internal.Factory;

public enum AndroidExecutorFactory implements Factory<AndroidTaskExecutor> {
    INSTANCE();


    @Override
    public AndroidTaskExecutor get() {
        return newExecutor();
    }

    public AndroidTaskExecutor newExecutor(){
        return new AndroidTaskExecutor();
    }

    public static Factory<AndroidTaskExecutor> getInstance(){
        return INSTANCE;
    }
}
