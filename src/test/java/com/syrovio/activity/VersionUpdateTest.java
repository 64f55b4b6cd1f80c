/*
 * Tests the version check from SettingsActivity and from MainActivity's start, the UpdataDialog it
 * shows, and the download that UpdataService queues. The tests change the shared settings row
 * "version" in the server's Store. The @After method puts back the published value read when the
 * test instance was created, so later tests see the original version.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.syrovio.service.UpdataService;
import com.syrovio.testing.TestSupport;
import com.syrovio.view.widget.UpdataDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** The version check (Settings, Main), the update dialog and the download by UpdataService. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    /**
     * Initialised per test instance, so published holds the store's value from before this test
     * changed it.
     */
    private final Store.Row version = TestSupport.server().store().settings("version");
    private final String published = version.str("newversion");

    @After
    public void restore() {
        version.put("newversion", published);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // A newversion different from the published one makes the check offer an update.
        version.put("newversion", "v6.9.8");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_version_updating).performClick();
        TestSupport.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdataDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_new_versions_name)).getText().toString().contains("v6.9.8"));

        dialog.findViewById(R.id.tv_updata_now).performClick();
        // The dialog's button only starts the service; getNextStartedService returns that Intent
        // so that it can be run here.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), service.getComponent().getClassName());
        // Runs the service's onHandleIntent synchronously on this thread.
        Robolectric.buildIntentService(UpdataService.class, service).handleIntent();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Exactly one request is queued, and it downloads the url from the same settings row.
        assertEquals(version.str("url"), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void theSameVersionIsTheLatest() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_version_updating).performClick();
        TestSupport.waitFor("the answer", () -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mainOffersANewerVersionOnStart() {
        version.put("newversion", "v7.0.0");
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli()); // a device's clock, past the 48 hours since no prompt
        Robolectric.buildActivity(MainActivity.class).setup();
        // Searches every shown dialog rather than only the latest, since Main may show another
        // dialog after the update one.
        TestSupport.waitFor("the update dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdataDialog && d.isShowing()));
    }
}
