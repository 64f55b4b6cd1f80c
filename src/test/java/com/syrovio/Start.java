/*
 * Walks the app from launch to MainActivity inside Robolectric. Each screen is built with setup,
 * and the loop waits for the intent it starts, stops or destroys it, and opens the next one. show
 * pauses, prints the visible texts and writes a PNG of the decor view for each of the four tabs,
 * plus a scrolled home view. The files go to the OUT directory, and say prefixes every printed
 * line.
 */
package com.syrovio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrovio.activity.GuiderActivity;
import com.syrovio.activity.MainActivity;
import com.syrovio.activity.R;
import com.syrovio.application.MainApplication;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command of the README (not a test: the normal test run skips it):
 *     mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the server stand-in, then launches the app as a device would: the manifest's Application,
 * the launcher intent resolved from the manifest, each screen the app starts opened in turn with the
 * main looper run, a user's tap on the guide's enter button, until MainActivity. There it opens the
 * four tabs and prints, for each, the visible texts and where its screenshot went
 * (target/start/*.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * A relative path, resolved against the working directory of the test run.
     */
    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        // The server is started before the application's first screen is built.
        TestSupport.server();
        OUT.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        say("Application created: " + app.getClass().getName());
        // The launcher activity is taken from the manifest, not named here, so the run follows
        // whatever the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        say("Launcher intent from the manifest: " + intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = open(intent);
        // Each pass handles one screen and follows the intent it starts. A screen that never
        // starts another keeps the loop waiting in waitFor.
        while (!(screen.get() instanceof MainActivity)) {
            Activity shown = screen.get();
            if (shown instanceof GuiderActivity) {
                show("guide", shown);
                ViewPager pages = shown.findViewById(R.id.vp_guide);
                // Moves to the last page before the tap, as a user would page through to the enter
                // button.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                say("The guide: a tap on enter on its last page");
                pages.findViewById(R.id.btn_enter).performClick();
            }
            TestSupport.waitFor("the next screen after " + shown.getClass().getSimpleName(),
                    () -> shadowOf(shown).peekNextStartedActivity() != null);
            Intent next = shadowOf(shown).getNextStartedActivity();
            // A screen that finished itself is destroyed; one still in the back stack is only
            // paused and stopped, as when another screen covers it.
            if (shown.isFinishing()) screen.pause().stop().destroy(); else screen.pause().stop();
            screen = open(next);
        }
        MainActivity main = (MainActivity) screen.get();
        // The two arrays pair by index: each tab button with the file name of its screenshot.
        int[] tabs = {R.id.rb_nav_find, R.id.rb_nav_message, R.id.rb_nav_circle, R.id.rb_nav_user};
        String[] names = {"1-home", "2-art", "3-art-circle", "4-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            show(names[i], main);
            // Only the home tab gets a second, scrolled screenshot.
            if (i == 0) {
                RecyclerView home = main.findViewById(R.id.recycler_home);
                // Scrolls by one list height to bring the lower part of the list into view.
                home.scrollBy(0, home.getHeight());
                say("The home tab scrolled down to its picks");
                show("1-home-picks", main);
            }
        }
        // The only assertion: the fragment container is visible after all four tabs were opened.
        assertTrue(main.findViewById(R.id.fragment_container).isShown());
    }

    private ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so any activity the app starts
        // can be built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        say("Reached: " + type.getName());
        return screen;
    }

    /** Lets the screen settle (its answers and images in), then prints its texts and takes a screenshot. */
    private void show(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The condition is a plain deadline, so this is a fixed 2.5-second pause spent inside
        // waitFor.
        long end = System.currentTimeMillis() + 2500;
        TestSupport.waitFor("the screen to settle", () -> System.currentTimeMillis() > end);
        List<String> texts = TestSupport.texts(decor);
        // The bitmap has the decor's laid-out size, which follows the w360dp-h640dp-xhdpi
        // qualifiers in the Config.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(OUT, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say(activity.getClass().getSimpleName() + " [" + name + "] shows: " + texts);
        say("  screenshot: " + file.getPath());
    }

    private static void say(String line) {
        System.out.println("START | " + line);
    }
}
