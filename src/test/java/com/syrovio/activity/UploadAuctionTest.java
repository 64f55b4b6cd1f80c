package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** J30: editing a lot on preview (the form filled from the server, the change stored). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class UploadAuctionTest {

    @Test
    public void editALotOnPreview() {
        TestSupport.logIn("13800000003", "gallery88");
        Intent edit = new Intent(TestSupport.context(), UploadAuctionActivity.class).putExtra("auction_art_id", "2")
                .putExtra("modify_state", UploadAuctionActivity.MODIFY_STATE_CREATE);
        UploadAuctionActivity form = Robolectric.buildActivity(UploadAuctionActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.et_art_name);
        TestSupport.waitFor("the lot", () -> "Blue Vase".equals(name.getText().toString()));
        name.setText("Blue Vase, 1978");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_title_right).performClick();
        Store store = TestSupport.server().store();
        TestSupport.waitFor("the edit", () -> "Blue Vase, 1978".equals(store.find("lots", "id", "2").str("name")));
        TestSupport.waitFor("the form closing", form::isFinishing);
        assertEquals("3000", store.find("lots", "id", "2").str("price"));
    }
}
