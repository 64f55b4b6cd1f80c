/*
 * Runs a member's artist application from start to finish. The steps are identity choice,
 * essential info with avatar, school and region, the personal show, and honours with one prize,
 * ending with submission for review. open sets up an activity from an intent. next waits until a
 * given activity has been started and returns its intent. tap idles the main looper before
 * clicking. confirmPicker and click press a dialog button by its text. Each screen is built
 * separately, so picker results are fed back by hand with receiveResult.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.Store;

/** Choosing the artist identity, the essential info, the personal show and the honours, sent for review. */
@RunWith(RobolectricTestRunner.class)
public class ArtistCertificationTest {

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup takes the activity through create, start and resume; the intent supplies its
        // extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity from, Class<?> expected) {
        // The wait label carries the latest toast, so a timed-out wait shows what the screen last
        // reported.
        TestSupport.waitFor(expected.getSimpleName() + " (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")", () -> {
            // peek leaves the intent queued for TestSupport.nextStarted to return below.
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && expected.getName().equals(i.getComponent().getClassName());
        });
        return TestSupport.nextStarted(from);
    }

    /** A tap after the looper has run, so ButterKnife's debounce lets it through. */
    static void tap(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps the confirm button of the picker dialog shown last. */
    static void confirmPicker() {
        // The latest dialog is taken to be the picker opened by the tap just before.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(root, "确定");
    }

    static boolean click(View v, String text) {
        // Returns what performClick returns, so a matching view with no click listener gives false
        // and the search moves on to the next child.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void anArtistApplicationReachesReviewWithItsPrize() throws Exception {
        TestSupport.logIn();
        IdentityAuthActivity identity = open(IdentityAuthActivity.class,
                new Intent(TestSupport.context(), IdentityAuthActivity.class).putExtra("status", ""));
        tap(identity.findViewById(R.id.tv_title_right));
        EssentialInfoActivity essential = open(EssentialInfoActivity.class, next(identity, EssentialInfoActivity.class));

        ((TextView) essential.findViewById(R.id.et_realname)).setText("林秋");
        tap(essential.findViewById(R.id.rl_head));
        // The avatar option starts a chooser for a result; the test reads that request and answers
        // it by hand.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(essential).getNextStartedActivityForResult();
        // A 40x40 PNG written to a temp file is returned as the picked image's file URI.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(essential).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Idling the main looper runs the work posted by the result handler before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        tap(essential.findViewById(R.id.rl_graduation));
        ShadowActivity.IntentForResult choose = shadowOf(essential).getNextStartedActivityForResult();
        ChooseGraduateActivity graduate = open(ChooseGraduateActivity.class, choose.intent);
        ListView schools = graduate.findViewById(R.id.lv_graduate);
        // Clicks list position 1 with a null view; the screen answers with result code 4, which is
        // passed back to the essential screen unchanged.
        schools.performItemClick(null, 1, 1);
        assertEquals(4, shadowOf(graduate).getResultCode());
        shadowOf(essential).receiveResult(choose.intent, 4, shadowOf(graduate).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("北京大学", ((TextView) essential.findViewById(R.id.tv_graduation)).getText().toString());

        tap(essential.findViewById(R.id.rl_address));
        // Confirms the region picker with its preselected value.
        confirmPicker();
        ((EditText) essential.findViewById(R.id.et_studyunder)).setText("齐白石");
        tap(essential.findViewById(R.id.btn_next));
        PersonalShowActivity show = open(PersonalShowActivity.class, next(essential, PersonalShowActivity.class));

        ((android.view.ViewGroup) show.findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        ((EditText) show.findViewById(R.id.et_introduce)).setText("Birds and flowers in fine brush.");
        tap(show.findViewById(R.id.btn_next));
        Intent honourIntent = next(show, HonorInfoActivity.class);
        // By the time the honours screen opens, the member's artist row holds the chosen school as
        // apprentice, the introduction as summary, and a head image id, and its artistid is passed
        // on.
        Store.Row mine = TestSupport.server().store().find("artists", "uid", "1");
        assertEquals(mine.str("artistid"), honourIntent.getStringExtra("artistid"));
        assertEquals("北京大学", mine.str("apprentice"));
        assertEquals("Birds and flowers in fine brush.", mine.str("summary"));
        assertTrue(!mine.str("headimgid").isEmpty());

        org.robolectric.android.controller.ActivityController<HonorInfoActivity> honourCtl =
                Robolectric.buildActivity(HonorInfoActivity.class, honourIntent).setup();
        HonorInfoActivity honour = honourCtl.get();
        TextView prizes = honour.findViewById(R.id.tv_prize);
        // Zero prizes before any is added; the label is the count followed by a unit character.
        TestSupport.waitFor("the counts", () -> "0项".equals(prizes.getText().toString()));
        tap(honour.findViewById(R.id.rl_prize));
        PrizeExpActivity prizeList = open(PrizeExpActivity.class, next(honour, PrizeExpActivity.class));
        tap(prizeList.findViewById(R.id.tv_title_right));
        NewPrizeExpActivity newPrize = open(NewPrizeExpActivity.class, next(prizeList, NewPrizeExpActivity.class));
        tap(newPrize.findViewById(R.id.rl_competition_time));
        confirmPicker();
        ((EditText) newPrize.findViewById(R.id.et_competition_name)).setText("City painting fair");
        ((EditText) newPrize.findViewById(R.id.et_winning_info)).setText("Gold award");
        tap(newPrize.findViewById(R.id.tv_title_right));
        // The new-prize screen finishes itself once the save goes through.
        TestSupport.waitFor("the prize saved", newPrize::isFinishing);
        honourCtl.pause().resume();
        // The count goes from 0 to 1 only after the resume has triggered a refetch.
        TestSupport.waitFor("the new count", () -> "1项".equals(prizes.getText().toString()));

        tap(honour.findViewById(R.id.tv_title_right));
        TestSupport.waitFor("the submission", honour::isFinishing);
        // Once the honours screen finishes after submitting, member uid 1 is expected to have
        // artist_status "1".
        assertEquals("1", TestSupport.server().store().find("members", "uid", "1").str("artist_status"));
    }
}
