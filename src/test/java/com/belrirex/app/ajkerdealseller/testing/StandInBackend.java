package com.belrirex.app.ajkerdealseller.testing;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.belrirex.app.ajkerdealseller.apiclient.ApiHostOverride;
import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.backend.BackendServer;
import com.belrirex.app.ajkerdealseller.backend.BackendStore;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * JUnit rule: starts the stand-in backend (a fresh store from the seed) on 127.0.0.1 before each
 * test, points the app at it through the belrirex.api.url setting, and stops it afterwards.
 * <pre>
 * {@literal @}Rule public final StandInBackend backend = new StandInBackend();
 * </pre>
 */
public class StandInBackend extends ExternalResource {

    private BackendServer mServer;

    @Override
    protected void before() throws Throwable {
        mServer = new BackendServer().start();
        System.setProperty(ApiHostOverride.PROPERTY, mServer.url());
        // FileProvider keeps the roots of the first app it served in a static cache; each test's
        // app has its own files dirs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Override
    protected void after() {
        System.clearProperty(ApiHostOverride.PROPERTY);
        mServer.stop();
    }

    public BackendServer server() {
        return mServer;
    }

    /** The stand-in's tables (sellers, deals, orders, questions, ...), to read or change in a test. */
    public BackendStore store() {
        return mServer.store();
    }

    /** The requests made to one path, e.g. requests("POST", "/Merchant/MerchantActivity"). */
    public List<BackendRequest> requests(String method, String path) {
        return mServer.requests(method, path);
    }

    /**
     * Idles the main looper until the condition holds (Retrofit calls run on OkHttp's threads and
     * post their callbacks to the main looper), failing after 30 s.
     */
    public void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the stand-in backend's reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
