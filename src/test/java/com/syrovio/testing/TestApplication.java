/*
 * Resets library statics by reflection and only then runs MainApplication's own onCreate, so each
 * test's application starts from the state a new process would have. Each reset sets a static
 * field to the value it has at class load. Glide's job map is emptied only when Glide is already
 * set up.
 */
package com.syrovio.testing;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.request.target.ViewTarget;
import com.syrovio.application.MainApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The app's own MainApplication, as each test gets a new one. A device makes one Application per
 * process; Robolectric makes one per test in the same class loader, so what the previous test left in
 * the libraries' process-wide state is cleared first: Glide's view tag id (MainApplication sets it,
 * and Glide allows that once per process), the default EventBus with its registered screens,
 * ButterKnife's click debounce (re-enabled by a post the previous test may not have run), the app's
 * preferences singleton, and Glide's loads in flight (Robolectric drops the main looper's messages at
 * a test's end, so such a load never finishes, and a later load of the same image would wait on it).
 */
public class TestApplication extends MainApplication {

    @Override
    public void onCreate() {
        // Must run before super.onCreate, which sets the tag id anew; setting isTagUsedAtLeastOnce
        // to false lets that second set pass.
        clear(ViewTarget.class, "tagId", null);
        clear(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        clear(EventBus.class, "defaultInstance", null);
        clear(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the app's own preferences singleton keeps the previous test's SharedPreferences (version, login)
        clear(com.syrovio.utils.PreferenceManager.class, "instance", null);
        // Glide.get would build Glide if it were not set up yet, so the job map is touched only
        // when an earlier test made it.
        if (Glide.isSetup()) {
            try {
                Method engine = Glide.class.getDeclaredMethod("getEngine");
                engine.setAccessible(true);
                Field jobs = Engine.class.getDeclaredField("jobs");
                jobs.setAccessible(true);
                ((Map<?, ?>) jobs.get(engine.invoke(Glide.get(this)))).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }

    /**
     * Sets a static field by name; a missing or renamed field makes the application's onCreate
     * throw IllegalStateException.
     */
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
