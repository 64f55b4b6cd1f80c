/*
 * Calls ApiClient.get from a bare BaseActivity against StandInServer and records in Heard what
 * reaches the ResultCallback. A code-200 answer must arrive parsed into its bean. A non-200 code
 * must reach onError as an ApiException, with the server's message shown as a toast. An HTTP 404
 * must reach onError with the network toast. An expired token's 408 answer must log the member out
 * and start LoginActivity. Each case waits on the main looper until Heard holds data or an error.
 */
package com.syrovio.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.model.Response;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.LoginActivity;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AdvmentResponse;
import com.syrovio.entity.GetVersionResponse;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The OkGo request path: ApiClient.get → the server stand-in → ApiCallback's rules → the ResultCallback. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** What the ResultCallback heard. */
    static class Heard<T> implements ResultCallback<T> {
        /**
         * Set only by onSuccess, so it stays null on the error path, which the tests assert.
         */
        T data;
        Response<String> error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onError(Response<String> response) {
            error = response;
        }

        /**
         * Idles the main looper, where the callbacks run, until either field is set; if neither is
         * set within thirty seconds, waitFor fails.
         */
        Heard<T> await() {
            TestSupport.waitFor("the answer", () -> data != null || error != null);
            return this;
        }
    }

    private static BaseActivity owner() {
        // Makes sure the shared server is running before any request is made.
        TestSupport.server();
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void code200DeliversTheParsedBean() {
        BaseParams params = new BaseParams();
        params.put("type", "1");
        Heard<GetVersionResponse> heard = new Heard<>();
        // GetVersion with type 1 answers code 200, so the bean's fields, down to the nested weixin
        // app key, come from the server's seed.
        ApiClient.get(owner(), "GetVersion", params, false, GetVersionResponse.class, heard);
        heard.await();
        assertNull(heard.error);
        assertEquals("200", heard.data.getCode());
        assertEquals("v6.9.7", heard.data.getNewversion());
        assertEquals("wx-standin", heard.data.getParameter().getWeixin().getAppKey());
    }

    @Test
    public void anotherCodeReachesOnErrorWithTheServersMessageShown() {
        BaseParams params = new BaseParams();
        // Type 9 makes GetAdvment answer code 300, which onError receives wrapped in an
        // ApiException carrying that code.
        params.put("type", "9");
        Heard<AdvmentResponse> heard = new Heard<>();
        ApiClient.get(owner(), "GetAdvment", params, false, AdvmentResponse.class, heard);
        heard.await();
        assertNull(heard.data);
        assertEquals("300", ((ApiException) heard.error.getException()).getErrorCode());
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpErrorReachesOnError() {
        Heard<BaseResponse> heard = new Heard<>();
        // The server answers an unknown path with HTTP 404, read through the response's code().
        ApiClient.get(owner(), "No/Such", new BaseParams(), false, BaseResponse.class, heard);
        heard.await();
        assertNull(heard.data);
        assertEquals(404, heard.error.code());
        assertEquals("网络异常！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code408LogsTheMemberOutAndOpensLogin() {
        TestSupport.logIn();
        // Expiring the logged-in token on the server makes Member/Center answer 408.
        TestSupport.server().store().expireToken(UserPrefs.getToken());
        BaseActivity owner = owner();
        Heard<BaseResponse> heard = new Heard<>();
        ApiClient.get(owner, "Member/Center", new BaseParams(), false, BaseResponse.class, heard);
        heard.await();
        assertNull(heard.data);
        assertFalse(UserPrefs.isLoggedIn());
        // The login screen is started from the owner activity, and the raw body with 408 still
        // reaches onError.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(owner).getComponent().getClassName());
        assertTrue(heard.error.body().contains("408"));
    }
}
