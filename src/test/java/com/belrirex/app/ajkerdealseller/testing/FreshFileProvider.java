package com.belrirex.app.ajkerdealseller.testing;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's roots (the app's files and external storage folders) in a
 * static cache for the life of the process, as it may on a device; Robolectric gives every test
 * new folders in one process, so a test that shares a file through the provider forgets the roots
 * an earlier test cached. Call {@link #reset()} before such a test.
 */
public final class FreshFileProvider {

    private FreshFileProvider() {
    }

    public static void reset() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (FileProvider.class) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
