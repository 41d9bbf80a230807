/*
 * Runs submitted tasks on a private ThreadPoolExecutor whose threads the nested factory names
 * android_0, android_1 and so on.
 */
package fm.lvxing.model.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import fm.lvxing.domain.schedule.ThreadExecutor;

public class AndroidTaskExecutor implements ThreadExecutor{

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final BlockingQueue<Runnable> workQueue;
    private final ThreadFactory threadFactory;
    private final ThreadPoolExecutor threadPool;

    public AndroidTaskExecutor(){
        this.workQueue = new LinkedBlockingQueue<>();
        this.threadFactory = new NamedThreadFactory();
        // With an unbounded LinkedBlockingQueue the pool never grows past its 3 core threads:
        // extra tasks wait in the queue, so the maximum of 5 and the 10-second keep-alive for
        // non-core threads never take effect.
        this.threadPool = new ThreadPoolExecutor(
            3,
            5,
            10L,
            keepAliveUnit,
            workQueue,
            threadFactory
        );
    }

    @Override public void execute(Runnable runnable) {
        // Null is rejected with IllegalArgumentException before it reaches the pool.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPool.execute(runnable);
    }


    private static class NamedThreadFactory  implements  ThreadFactory {

        private int threadCount = 0;

        @Override public Thread newThread(final Runnable runnable) {
            return new Thread(runnable, "android_" + threadCount++);
        }
    }
}
