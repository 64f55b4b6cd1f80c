/*
 * Checks that a code returned by the scan screen lands in the express number field of the shipping
 * screen for order 2. The code is set in the qrcode.scan system property before the scan screen is
 * built. The @After method clears that property so it cannot carry into other tests.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A scanned express code fills the number on the shipping screen. */
@RunWith(RobolectricTestRunner.class)
public class DeliverScanTest {

    @After
    public void clearScan() {
        System.clearProperty("qrcode.scan");
    }

    @Test
    public void aScannedCodeBecomesTheExpressNumber() {
        TestSupport.logIn("13800000002", "paint666");
        DeliverActivity deliver = ArtistCertificationTest.open(DeliverActivity.class,
                new Intent(TestSupport.context(), DeliverActivity.class).putExtra("orderid", "2"));
        // Waiting for the receiver name means order 2 has loaded before the scan is started.
        TestSupport.waitFor("the receiver", () -> "Lin Qiu".equals(((TextView) deliver.findViewById(R.id.order_rece_name)).getText().toString()));
        System.setProperty("qrcode.scan", "YT3000000002");
        ArtistCertificationTest.tap(deliver.findViewById(R.id.scan_num));
        // The scan screen is built from the intent the shipping screen started. Once it finishes,
        // its code is read back from the shipping screen's number field.
        ZBarActivity scan = Robolectric.buildActivity(ZBarActivity.class, ArtistCertificationTest.next(deliver, ZBarActivity.class)).setup().get();
        TestSupport.waitFor("the scan", scan::isFinishing);
        assertEquals("YT3000000002", ((TextView) deliver.findViewById(R.id.et_num)).getText().toString());
    }
}
