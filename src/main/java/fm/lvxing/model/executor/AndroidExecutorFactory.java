package fm.lvxing.model.executor;

import a.a.a_2;

public enum AndroidExecutorFactory implements a_2<AndroidTaskExecutor> {
    INSTANCE();


    @Override
    public AndroidTaskExecutor a() {
        return newExecutor();
    }

    public AndroidTaskExecutor newExecutor(){
        return new AndroidTaskExecutor();
    }

    public static a_2<AndroidTaskExecutor> getInstance(){
        return INSTANCE;
    }
}
