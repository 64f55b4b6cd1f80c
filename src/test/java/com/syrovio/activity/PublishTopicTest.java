/*
 * Drives the post and article publishing screens and checks the rows the server's Store keeps.
 * Each test logs in, builds PublishTopicActivity or PublishArticleActivity with classid and
 * lableName extras, and types the text. Where a tap starts a child screen (label picker, place
 * picker, album), the test builds that screen from the intent the parent started, using
 * TestSupport.nextStarted. It then taps the title bar's right button, waits for the screen to
 * finish and reads the topics table. The album tests share PickMediaTest.Media's static lists, so
 * each one clears them before adding its own files.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** Publishing a post (with another label and a place picked on their screens) and an article from a label's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PublishTopicTest {

    @Test
    public void publishAPostWithALabelAndAPlace() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // The screen starts on label "1"; the later check for labelid "2" shows that the label
        // picked on the next screen replaces the one passed in.
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class,
                new Intent(TestSupport.context(), PublishTopicActivity.class).putExtra("classid", "1").putExtra("lableName", "Ink wash")).setup().get();
        ((EditText) publish.findViewById(R.id.edt_content)).setText("Evening sketch by the lake.");

        publish.findViewById(R.id.tv_lable).performClick();
        // The label screen is built from the intent that publish started, so it gets exactly the
        // extras publish sends and its result can return to publish.
        AddLableActivity labels = Robolectric.buildActivity(AddLableActivity.class, TestSupport.nextStarted(publish)).setup().get();
        RecyclerView labelList = labels.findViewById(R.id.ry_list_lable);
        // Labels arrive over the network; picking before the row is laid out would make pick
        // throw.
        TestSupport.waitFor("the labels", () -> TestSupport.texts(labelList).contains("Studio life"));
        pick(labelList, "Studio life");
        // Picking a row finishes the label screen, which is how the choice is handed back.
        assertTrue(labels.isFinishing());

        publish.findViewById(R.id.tv_location).performClick();
        ChooseLocationActivity places = Robolectric.buildActivity(ChooseLocationActivity.class, TestSupport.nextStarted(publish)).setup().get();
        RecyclerView placeList = places.findViewById(R.id.ry_list_location);
        // Waits for at least two rows so that child 1 exists; the first text of the second row
        // becomes the place name the stored post must carry.
        TestSupport.waitFor("the places", () -> placeList.getChildCount() > 1);
        String place = TestSupport.texts(placeList.getChildAt(1)).get(0);
        placeList.getChildAt(1).performClick();
        assertTrue(places.isFinishing());

        publish.findViewById(R.id.tv_title_right).performClick();
        // The screen finishes only once the server has answered, so the topics row exists after
        // this wait.
        TestSupport.waitFor("the post", publish::isFinishing);
        Store.Row post = store.find("topics", "content", "Evening sketch by the lake.");
        assertEquals("2", post.str("labelid"));
        assertEquals(place, post.str("place"));
        // A non-empty lat shows that coordinates went along with the picked place, not only its
        // name.
        assertFalse(post.str("lat").isEmpty());
    }

    @Test
    public void publishAPostWithImagesPickedFromTheAlbum() throws Exception {
        // These lists are static and outlive a test, so files from an earlier test would otherwise
        // show up in the album.
        PickMediaTest.Media.images.clear();
        PickMediaTest.Media.videos.clear();
        PickMediaTest.Media.images.add(PickMediaTest.image("lake.png"));
        PickMediaTest.Media.images.add(PickMediaTest.image("reeds.png"));
        // Registering the provider under the "media" authority lets the album query the two
        // images.
        Robolectric.buildContentProvider(PickMediaTest.Media.class).create("media");
        // Granted up front so the album opens without stopping at a permission prompt.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class,
                new Intent(TestSupport.context(), PublishTopicActivity.class).putExtra("classid", "1").putExtra("lableName", "Ink wash")).setup().get();
        ((EditText) publish.findViewById(R.id.edt_content)).setText("Two views of the lake.");
        publish.findViewById(R.id.iv_choose_album).performClick();
        // This is the table's live list, so it grows as uploads land; before counts the rows
        // already there so that only the new ones are compared.
        java.util.List<Store.Row> files = store.table("attachments");
        int before = files.size();
        PickMediaTest.pickAll(publish, 2);
        // Both conditions matter: sending before the uploads finish would post without their
        // attachment ids.
        TestSupport.waitFor("the uploads", () -> files.size() == before + 2 && publish.findViewById(R.id.tv_title_right).isEnabled());
        publish.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the post", publish::isFinishing);
        Store.Row post = store.find("topics", "content", "Two views of the lake.");
        assertEquals("1", post.str("type"));
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Store.Row f : files.subList(before, before + 2)) ids.add(f.str("attachid"));
        java.util.List<Object> sent = new java.util.ArrayList<>((java.util.List<?>) com.alibaba.fastjson.JSON.parseArray(post.str("imgs")));
        // A set comparison ignores order; the size check that follows catches a duplicate id,
        // which a set would hide.
        assertEquals(new java.util.HashSet<Object>(ids), new java.util.HashSet<Object>(sent));
        assertEquals(2, sent.size());
    }

    @Test
    public void publishAPostWithAVideoPickedFromTheAlbum() throws Exception {
        PickMediaTest.Media.images.clear();
        PickMediaTest.Media.videos.clear();
        PickMediaTest.Media.videos.add(PickMediaTest.image("lake.mp4"));
        Robolectric.buildContentProvider(PickMediaTest.Media.class).create("media");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class,
                new Intent(TestSupport.context(), PublishTopicActivity.class).putExtra("classid", "1").putExtra("lableName", "Ink wash")).setup().get();
        ((EditText) publish.findViewById(R.id.edt_content)).setText("The lake in motion.");
        publish.findViewById(R.id.iv_choose_album).performClick();
        java.util.List<Store.Row> files = store.table("attachments");
        int before = files.size();
        PickMediaTest.pickAll(publish, 1);
        // One video yields two new attachments, so this waits for before + 2 even though only one
        // file was picked.
        TestSupport.waitFor("the uploads", () -> files.size() == before + 2 && publish.findViewById(R.id.tv_title_right).isEnabled());
        publish.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the post", publish::isFinishing);
        Store.Row post = store.find("topics", "content", "The lake in motion.");
        assertEquals("2", post.str("type"));
        java.util.List<Object> video = com.alibaba.fastjson.JSON.parseArray(post.str("video"));
        // The video array holds two ids: index 0 is a .jpg and index 1 is the picked mp4, so their
        // order is checked as well as their count.
        assertEquals(2, video.size());
        assertEquals("lake.mp4", store.find("attachments", "attachid", (String) video.get(1)).str("name"));
        assertTrue(store.find("attachments", "attachid", (String) video.get(0)).str("name").endsWith(".jpg"));
    }

    @Test
    public void publishAnArticleFromALabelsPage() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // classid "2" is passed straight in, and the stored labelid must match it.
        PublishArticleActivity article = Robolectric.buildActivity(PublishArticleActivity.class,
                new Intent(TestSupport.context(), PublishArticleActivity.class).putExtra("classid", "2").putExtra("lableName", "Studio life")).setup().get();
        ((EditText) article.findViewById(R.id.edt_title)).setText("Glazing, part two");
        ((EditText) firstEditText(article.findViewById(R.id.editer_content))).setText("Let each layer dry fully.");
        article.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the article", article::isFinishing);
        Store.Row post = store.find("topics", "title", "Glazing, part two");
        // info_type "1" is what marks the topic as an article rather than a post.
        assertEquals("1", post.str("info_type"));
        assertEquals("2", post.str("labelid"));
        // Only containment is checked, so stored content with more around the typed text still
        // passes; the message argument prints the stored content if it fails.
        assertTrue(post.str("content"), post.str("content").contains("Let each layer dry fully."));
    }

    /**
     * Depth-first, pre-order search that returns v itself when it is an EditText, the first match
     * among its descendants otherwise, and null when there is none.
     */
    static android.view.View firstEditText(android.view.View v) {
        if (v instanceof EditText) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = firstEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Clicks the first laid-out child whose texts include text and stops; rows not yet laid out
     * are not searched, and no match throws an AssertionError naming the text.
     */
    static void pick(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
