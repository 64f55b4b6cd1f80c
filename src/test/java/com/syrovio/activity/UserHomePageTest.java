package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J17: an organisation's home page shows its works and topics, opens a chat with it, and leads to
 * the organisation's intro.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UserHomePageTest {

    @Test
    public void worksTopicsChatAndOrganIntro() {
        TestSupport.logIn();
        Intent intent = new Intent(TestSupport.context(), UserHomePageActivity.class).putExtra("artistId", "3");
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        TestSupport.waitFor("the page", () -> "Ink Hall".equals(((TextView) home.findViewById(R.id.tv_artist_name)).getText().toString()));
        TestSupport.waitFor("the works", () -> TestSupport.texts(home.getWindow().getDecorView()).contains("15000.00")
                || TestSupport.texts(home.getWindow().getDecorView()).toString().contains("Old Friend"));
        home.findViewById(R.id.home_two).performClick();
        TestSupport.waitFor("the topics", () -> TestSupport.texts(home.getWindow().getDecorView()).toString().contains("Thin layers, patience"));

        home.findViewById(R.id.item_chat).performClick();
        Intent chat = TestSupport.nextStarted(home);
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getBundleExtra("conversation").getString("userId"));

        home.findViewById(R.id.iv_to_detail).performClick();
        Intent intro = TestSupport.nextStarted(home);
        assertEquals(OrganDescActivity.class.getName(), intro.getComponent().getClassName());
        OrganDescActivity organ = Robolectric.buildActivity(OrganDescActivity.class, intro).setup().get();
        TestSupport.waitFor("the intro", () -> TestSupport.texts(organ.getWindow().getDecorView()).contains("Oil portraits and still lifes."));
    }
}
