package fm.lvxing.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Use: put @RunWith(AppTestRunner.class) on a test class; the real App starts as in any Robolectric test (SDK 35, PAUSED looper).
 * One server stand-in (stubs.server.StubServer) listens on 127.0.0.1:80 for the whole JVM, shared by all test classes;
 * the app's hosts resolve to it through -Djdk.net.hosts.file=stubs/hosts (set by surefire).
 * Set its state with TestServer.reset(seedJson) or TestServer.resetFromResource("/stubs/server/seed.json") (the default seed).
 * Wait.until(condition, timeoutMs) runs the main looper (and the time-based work on it) until the condition holds.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        TestServer.start();
    }

    /** The server and its holder stay in the JVM's own class loader, so every sandbox sees the same one. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .doNotAcquireClass(TestServer.class.getName())
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /** Runs in the sandbox before each test. */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            // ButterKnife drops every click while its one static flag is off; the post that turns it on
            // again is lost when a test ends right after a click.
            try {
                Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
