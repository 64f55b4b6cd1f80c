/*
 * Exercises the screens' request path against the test server in three cases. A normal answer
 * fills a list. An unreachable server shows the error view, and tapping it retries. An expired
 * token logs the member out. The address screen covers an activity and the collection screen
 * covers a fragment, and the expired-token cases check both the started login screen and the
 * toast.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Volley request path: a screen's sendRequest(ApiRequests.…) → NetUtils → the server stand-in →
 * BaseActivity/BaseFragment → the screen's success or error hook; code 408 sends the member to Login.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * Text of an address the logged-in member has on the server, used to tell that the list has
     * loaded.
     */
    private static final String ADDRESS = "12 West Lake Road";

    @Test
    public void theAnswerReachesTheScreensSuccessHook() {
        TestSupport.logIn();
        AddressManageActivity screen = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        View list = screen.findViewById(R.id.lv_address);
        TestSupport.waitFor("the member's addresses", () -> TestSupport.texts(list).contains(ADDRESS));
        // With the data loaded, the no-network view stays hidden.
        assertFalse(screen.findViewById(R.id.rl_not_network).isShown());
    }

    @Test
    public void anUnreachableServerReachesTheErrorHookAndRetryReloads() throws Exception {
        TestSupport.logIn();
        // The screen is built inside TestSupport.unreachable keyed by http.proxyPort, so its first
        // load fails. The screen is returned and used after the block, where the retry reaches the
        // server.
        AddressManageActivity screen = TestSupport.unreachable("http.proxyPort", () -> {
            AddressManageActivity unreached = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
            View noNetwork = unreached.findViewById(R.id.rl_not_network);
            TestSupport.waitFor("the error view", noNetwork::isShown);
            // The error hook also shows the network toast.
            assertEquals("无法响应当前网络，请您检查相关配置后再试！", ShadowToast.getTextOfLatestToast());
            return unreached;
        });
        // Tapping the no-network view reloads the list.
        screen.findViewById(R.id.rl_not_network).performClick();
        View list = screen.findViewById(R.id.lv_address);
        TestSupport.waitFor("the addresses after retry", () -> TestSupport.texts(list).contains(ADDRESS));
        assertFalse(screen.findViewById(R.id.rl_not_network).isShown());
    }

    @Test
    public void code408SendsTheMemberToLoginFromAScreen() {
        TestSupport.logIn();
        // Expiring the stored token makes the screen's next request come back with code 408.
        TestSupport.server().store().expireToken(UserPrefs.getToken());
        AddressManageActivity screen = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        // The logout happens asynchronously, so the test waits for the stored login to clear.
        TestSupport.waitFor("the expired session", () -> !UserPrefs.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code408SendsTheMemberToLoginFromAFragment() {
        TestSupport.logIn();
        TestSupport.server().store().expireToken(UserPrefs.getToken());
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        TestSupport.waitFor("the expired session", () -> !UserPrefs.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        // The toast is polled here rather than read once as in the activity case.
        TestSupport.waitFor("the server's message", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
