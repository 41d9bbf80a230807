package fm.lvxing.testing;

import stubs.server.StubServer;

/**
 * Holds the one server stand-in of the JVM (on 127.0.0.1:80). Loaded outside the Robolectric sandbox (see AppTestRunner).
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            StubServer s = new StubServer();
            try {
                s.start(Integer.getInteger("stubs.port", 80));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("server stand-in cannot listen", e);
            }
            server = s;
            Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        }
        return server;
    }

    /** Replaces the server's whole state with this seed (format: /work/tools/server.md). */
    public static void reset(String seedJson) {
        start().reset(seedJson);
    }

    public static void resetFromResource(String resource) {
        start().resetFromResource(resource);
    }

    public static StubServer get() {
        return start();
    }
}
