package com.norrarix.app;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.norrarix.stubs.ApiStubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the API server replacement from stubs/ on the port of the app's api_base_url setting for
 * one test, with the data folder given by the stubs.data property (stubs/data by default).
 */
public class StubApi extends ExternalResource {

    private final Supplier<File> mDataDir;
    private ApiStubServer mServer;

    public StubApi() {
        this(() -> new File(System.getProperty("stubs.data", "stubs/data")));
    }

    /**
     * The folder is asked for when the test starts, so that a TemporaryFolder rule around this one
     * can make it first.
     */
    public StubApi(Supplier<File> dataDir) {
        mDataDir = dataDir;
    }

    @Override
    protected void before() throws Throwable {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        mServer = new ApiStubServer(Uri.parse(baseUrl).getPort(), mDataDir.get());
        mServer.start();
    }

    /**
     * Also drops the default EventBus, so that screens of an earlier test, still registered, get
     * no events of the next one: each test starts as a new process would.
     */
    @Override
    protected void after() {
        mServer.stop();
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, while answers come in on OkHttp's threads.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
