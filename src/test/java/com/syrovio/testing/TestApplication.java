package com.syrovio.testing;

import com.bumptech.glide.request.target.ViewTarget;
import com.syrovio.application.MainApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app's own MainApplication, as each test gets a new one. A device makes one Application per
 * process; Robolectric makes one per test in the same class loader, so what the previous test left in
 * the libraries' process-wide state is cleared first: Glide's view tag id (MainApplication sets it,
 * and Glide allows that once per process) and the default EventBus with its registered screens.
 */
public class TestApplication extends MainApplication {

    @Override
    public void onCreate() {
        clear(ViewTarget.class, "tagId", null);
        clear(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        clear(EventBus.class, "defaultInstance", null);
        super.onCreate();
    }

    private static void clear(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
