/*
 * Runs the app's follow use case against a test server under Robolectric and checks how the data
 * layer reports results, errors and threads. Before every test the server is reset from the seed.
 * Most tests log in first, then build the use case with `follow` and drive it with `run` or by
 * hand. `run` polls until the `Events` subscriber sees completion or an error. The results are
 * checked against the server's own follow list, which is read with a separate plain request.
 * `Worker` wraps the app's executor to record which thread did the work and when it finished.
 */
package fm.lvxing.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.component.AppComponent;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.internal.di.module.FollowSubscriberRequestFactory;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.volley.misc.Boundary;
import fm.lvxing.model.volley.multipart.MultipartProgressEntity;
import fm.lvxing.model.volley.multipart.Part;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the data path rests on, through the app's own chain: the follow use case from the app component's
 * providers -> RemoteApi -> AppRepositoryImpl -> RemoteApiImpl -> FollowUserSubscribe -> NahaowanApi -> HttpClient
 * -> the server stand-in. User 1 (mobile 13800000001) follows user 3 (行者).
 */
@RunWith(AppTestRunner.class)
public class DataRulesTest {

    @Before
    public void seed() {
        // Resetting before every test means a follow made by one test is not seen in the server's
        // list by the next.
        TestServer.resetFromResource("/stubs/server/seed.json");
    }

    /** A non-zero ret is the server's error with its msg; the cookies set at login are sent back after it. */
    @Test
    public void followNeedsTheLoginSessionCookie() {
        // No login has happened yet in this test, so the follow is refused.
        Events refused = run(follow(null));
        // The error's string is the failure message, so a failing run shows what arrived instead,
        // or "null" if the use case completed.
        assertTrue(String.valueOf(refused.error), refused.error instanceof ServerException);
        assertEquals("请先登录", refused.error.getMessage());

        login("13800000001");
        // A freshly built use case, now sent after the login's session has been set up.
        Events done = run(follow(null));
        assertNull(done.error);
        // The one item emitted names the followed user, "3", the same id that `follow` puts in its
        // params.
        assertEquals("3", ((FollowEntity) done.next.get(0)).getUserId());
        // Checks the server itself rather than trusting the app's answer; the list's text becomes
        // the failure message.
        assertTrue(followsOfUser1(), followsOfUser1().contains("行者"));
    }

    @Test
    public void noNetworkIsTheNetworkErrorWithoutARequest() {
        login("13800000001");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports a disconnected Wi-Fi network as the active one, so the app's
        // connectivity check sees no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Events offline = run(follow(null));
        assertTrue(String.valueOf(offline.error), offline.error instanceof NetworkException);
        // The server's list still lacks 行者, so the follow had no effect there.
        assertTrue(followsOfUser1(), !followsOfUser1().contains("行者"));
    }

    /** A download the server answers with an error status fails; the error page is not saved as the file. */
    @Test
    public void downloadWithAnErrorStatusSavesNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        java.io.File apk = new java.io.File(app.getCacheDir(), "missing.apk");
        Map<String, String> p = new HashMap<>();
        p.put("url", "http://api.example/download/app-3.0.apk");
        p.put("savePath", apk.getPath());
        try {
            ServerApi.downloadFile(app, p);
            // Reached only if `downloadFile` returned normally; the message reports how many bytes
            // ended up at the save path.
            fail("saved " + apk.length() + " bytes as the file");
        } catch (java.io.IOException expected) {
        }
        assertTrue(!apk.exists());
    }

    /** An upload's progress is reported against the whole multipart body: the last report is its full size of its full size. */
    @Test
    public void uploadProgressCountsToTheBodysSize() {
        MultipartProgressEntity body = new MultipartProgressEntity();
        byte[] photo = new byte[1000];
        body.addPart(new Part() {
            @Override
            public long getContentLength(Boundary boundary) {
                // Counting the boundary's character length as bytes matches `writeTo` only because
                // US-ASCII writes one byte per character; a 40-character boundary gives 1040.
                return boundary.getStartingBoundary().length() + photo.length;
            }

            @Override
            public void writeTo(java.io.OutputStream out, Boundary boundary) throws java.io.IOException {
                out.write(boundary.getStartingBoundary().getBytes(StandardCharsets.US_ASCII));
                out.write(photo);
            }
        });
        // A two-slot array because the lambda can only capture effectively final locals; each
        // report overwrites both slots, so after `writeTo` they hold the last report.
        long[] last = new long[2];
        body.setListener((progress, total) -> {
            last[0] = progress;
            last[1] = total;
        });
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        body.writeTo(out);
        // Both values must equal the bytes actually written, so a count or total that misses any
        // byte of the body fails here.
        assertEquals(out.size(), last[0]);
        assertEquals(out.size(), last[1]);
    }

    /** The work runs on the executor; the result reaches the subscriber through the main looper, on its thread. */
    @Test
    public void useCaseWorksOnTheExecutorAndDeliversOnTheMainThread() throws Exception {
        login("13800000001");
        Worker worker = new Worker();
        Events events = new Events();
        follow(worker).execute(events);
        // Waits up to 10 seconds for the worker's latch; `await` returns false on timeout, which
        // fails the assertion.
        assertTrue("the executor ran the work", worker.done.await(10, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), worker.thread);
        // The work has finished but nothing is delivered yet, because the result waits on the main
        // looper, which the following `Wait.until` lets run.
        assertTrue("delivered before the main looper ran", events.next.isEmpty() && !events.completed);
        Wait.until("the result", 10000, () -> events.completed);
        assertEquals(1, events.next.size());
        // `onNext` ran on the main looper's thread, not the executor's.
        assertSame(Looper.getMainLooper().getThread(), events.thread);
    }

    @Test
    public void unsubscribeStopsDelivery() throws Exception {
        login("13800000001");
        Worker worker = new Worker();
        Events events = new Events();
        RequestBase useCase = follow(worker);
        useCase.execute(events);
        assertTrue("the executor ran the work", worker.done.await(10, TimeUnit.SECONDS));
        // Unsubscribing after the work has finished but before the main looper delivers means the
        // result that is already queued must be dropped.
        useCase.unsubscribe();
        // Moving time forward a second gives any queued main-thread delivery the chance to run.
        Wait.advance(java.time.Duration.ofSeconds(1));
        assertTrue(events.next.isEmpty() && !events.completed && events.error == null);
        // The server still holds the follow: unsubscribing stops delivery, not work that already
        // ran.
        assertTrue(followsOfUser1(), followsOfUser1().contains("行者"));
    }

    /** The follow use case as FollowSubscriber gets it: its request factory over the app component's providers. */
    private static RequestBase follow(ThreadExecutor executor) {
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getComponent();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "3");
        // A null `executor` falls back to the app component's own executor. The suppliers stand in
        // for the providers that `FollowSubscriber` normally gets.
        return FollowSubscriberRequestFactory.create(new ActivityTaskFactory(null, params), app::getRemoteApi,
                () -> executor != null ? executor : app.getThreadExecutor(), app::getSchedulerProvider).get();
    }

    private static Events run(RequestBase useCase) {
        Events events = new Events();
        useCase.execute(events);
        // `onNext` alone does not end the wait; only `completed` or an error does, within 10
        // seconds.
        Wait.until("the use case ends", 10000, () -> events.completed || events.error != null);
        return events;
    }

    /** As LoginActivity's LoginRequest: SMS code, then login by mobile through the app's HTTP helper. */
    private static void login(String mobile) {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, String> p = new HashMap<>();
        p.put("mobile", mobile);
        try {
            // The verify post comes first, so the server has an SMS code for this mobile before
            // `smsCode` reads it back.
            HttpUtils.post(app, ApiConfig.verify, p);
            p.put("verify", TestServer.get().smsCode(mobile));
            p.put("dev_type", "android");
            p.put("dev_imei", "test");
            // The same map still carries `mobile`. A login answer without ret 0 fails the test
            // here.
            assertTrue(HttpUtils.post(app, ApiConfig.mobileLogin, p).contains("\"ret\":0"));
        } catch (java.io.IOException e) {
            // An `IOException` becomes an `AssertionError` carrying its cause, so callers need no
            // throws clause.
            throw new AssertionError(e);
        }
    }

    /** What the server holds (a plain request, not the app's). */
    private static String followsOfUser1() {
        try {
            InputStream in = new URL("http://app.example/api/v2/haowan/user/follows/list?user_id=1").openStream();
            // The `\A` delimiter makes the whole body one token; `Scanner.next` throws
            // `NoSuchElementException` on an empty body.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app component's executor, noting the thread its work ran on and when it ended. */
    private static class Worker implements ThreadExecutor {
        /**
         * Counted down only after the work returns, so work that throws never counts down and the
         * test's `await` times out.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because it is written on the executor's thread and read on the test thread.
         */
        volatile Thread thread;

        @Override
        public void execute(Runnable work) {
            ((App) RuntimeEnvironment.getApplication()).getComponent().getThreadExecutor().execute(() -> {
                // The app's executor still does the running; this wrapper only records the thread
                // and signals the end.
                thread = Thread.currentThread();
                work.run();
                done.countDown();
            });
        }
    }

    private static class Events extends BaseSubscriber<Object> {
        final List<Object> next = new ArrayList<>();
        volatile boolean completed;
        /**
         * Like `completed` and `thread`, it is volatile so the polling test thread sees values
         * written by main-thread callbacks.
         */
        volatile Throwable error;
        volatile Thread thread;

        @Override
        public void onNext(Object o) {
            // Keeps the thread of the latest `onNext`, which the threading test compares with the
            // main looper's thread.
            thread = Thread.currentThread();
            next.add(o);
        }

        @Override
        public void onCompleted() {
            completed = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }
}
