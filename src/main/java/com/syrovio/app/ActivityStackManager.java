/*
 * Process-wide registry of live activities kept in a plain list. isOpen walks that list, so its
 * answer is right only if every add is matched by a remove.
 */
package com.syrovio.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities now open, in the order they were created. BaseActivity adds each one in onCreate
 * and removes it in onDestroy.
 */
public class ActivityStackManager {
    /**
     * Eager singleton, created when the class loads.
     */
    private static final ActivityStackManager instance = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Drops the first equal entry. Removing an activity that is not in the list does nothing.
        activities.remove(activity);
    }

    /**
     * True while an activity of exactly this class is open.
     */
    public boolean isOpen(Class<? extends Activity> klass) {
        for (Activity activity : activities) {
            if (activity.getClass() == klass) {
                return true;
            }
        }
        return false;
    }
}
