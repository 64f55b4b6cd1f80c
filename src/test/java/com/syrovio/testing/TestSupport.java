package com.syrovio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.account.UserPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import standin.server.StandInServer;

/**
 * What the job tests share: the server stand-in (started once per test JVM, the JVM pointed at it
 * by its proxy settings), waiting for answers on the main looper, logging in through LoginActivity
 * and reading what a screen shows.
 */
public final class TestSupport {

    /** The seed's first member. */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "art12345";

    private static StandInServer server;

    private TestSupport() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.startForTests();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds of real time (a loaded machine runs the uploads slowly). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seed's first member in through the login screen, as a user would. */
    public static LoginActivity logIn() {
        return logIn(MOBILE, PASSWORD);
    }

    public static LoginActivity logIn(String mobile, String password) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", () -> !UserPrefs.getToken().isEmpty() && login.isFinishing());
        return login;
    }

    /** The intent the activity started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every visible text under the view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first child of the list (a row) that shows all the texts, or null. */
    public static View row(ViewGroup list, String... texts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).containsAll(java.util.Arrays.asList(texts))) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Runs the steps with the JVM's proxy port property (http.proxyPort, or socksProxyPort for
     * Apache's client) pointed at a closed port, so that requests through it can't connect.
     */
    public static <T> T unreachable(String proxyPortProperty, Supplier<T> steps) throws IOException {
        String port = System.getProperty(proxyPortProperty);
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(proxyPortProperty, String.valueOf(closed.getLocalPort()));
            closed.close();
            return steps.get();
        } finally {
            System.setProperty(proxyPortProperty, port);
        }
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
