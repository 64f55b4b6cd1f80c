package com.syrovio.testing;

import com.bumptech.glide.request.target.ViewTarget;
import com.syrovio.application.MainApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app's own MainApplication, as each test gets a new one. A device makes one Application per
 * process; Robolectric makes one per test in the same class loader, so what the previous test left in
 * the libraries' process-wide state is cleared first: Glide's view tag id (MainApplication sets it,
 * and Glide allows that once per process), the default EventBus with its registered screens,
 * ButterKnife's click debounce (re-enabled by a post the previous test may not have run) and the app's
 * preferences singleton.
 */
public class TestApplication extends MainApplication {

    @Override
    public void onCreate() {
        clear(ViewTarget.class, "tagId", null);
        clear(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        clear(EventBus.class, "defaultInstance", null);
        clear(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the app's own preferences singleton keeps the previous test's SharedPreferences (version, login)
        clear(com.syrovio.utils.PreferenceManager.class, "instance", null);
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
