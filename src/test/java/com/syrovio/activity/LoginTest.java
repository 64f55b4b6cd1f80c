/*
 * Logs in through TestSupport and checks the stored phone, then opens the main screen's user tab
 * and polls until the member centre shows the member's name.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in with phone and password; the member centre then shows the member. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginThenTheMemberCentreShowsTheMembersName() {
        TestSupport.logIn();
        assertEquals(TestSupport.MOBILE, UserPrefs.getPhone());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_user).performClick();
        // The name view may be missing or hidden until the tab's page has loaded, so null and
        // visibility are checked before the text.
        TestSupport.waitFor("the member centre", () -> {
            TextView name = main.findViewById(R.id.tv_user_name);
            return name != null && name.isShown() && "Lin Qiu".equals(name.getText().toString());
        });
    }
}
