/*
 * Points ConstantUtil.serverUrl at a server running on a free port, so the app's network calls in
 * subclass tests reach it.
 */
package quavemex.stub;

import com.weyoo.util.ConstantUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The base of the tests that talk to the app's server: the stand-in runs on a free port for each class. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // The fields are static, so the server and URL are shared by every test of one class.
        server = StubServer.start(0);
        ConstantUtil.serverUrl = server.getUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
