/*
 * Drives the publish screen and its label and place pickers to check the rules for posting. A post
 * needs content and a label. A label that a search does not find can be made on the server and is
 * then used for the post. A second place search shows only its own results. Counts and rows are
 * read from the server's store to prove that a post or a label was or was not made.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/**
 * The checks publishing rests on: a post needs content and a label; a new label is made on the
 * server; a second place search replaces the first one's places.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PublishTopicRulesTest {

    /**
     * The label id and name go in as extras; empty strings open the screen with no label chosen.
     */
    static PublishTopicActivity open(String classId, String name) {
        return Robolectric.buildActivity(PublishTopicActivity.class, new Intent(TestSupport.context(), PublishTopicActivity.class)
                .putExtra("classid", classId).putExtra("lableName", name)).setup().get();
    }

    @Test
    public void anEmptyPostIsRefused() {
        TestSupport.logIn();
        // The topic count is taken before opening, so it is compared with the count after the
        // refused post.
        int before = TestSupport.server().store().table("topics").size();
        PublishTopicActivity publish = open("1", "Ink wash");
        publish.findViewById(R.id.tv_title_right).performClick();
        assertEquals("没有内容", ShadowToast.getTextOfLatestToast());
        // A wait whose condition already holds, so that anything already queued runs before the
        // checks below.
        TestSupport.waitFor("a pause", () -> true);
        assertFalse(publish.isFinishing());
        // No topic row was added, so no request went out.
        assertEquals(before, TestSupport.server().store().table("topics").size());
    }

    @Test
    public void aPostWithoutALabelIsRefused() {
        TestSupport.logIn();
        PublishTopicActivity publish = open("", "");
        ((EditText) publish.findViewById(R.id.edt_content)).setText("No label here.");
        publish.findViewById(R.id.tv_title_right).performClick();
        // With content but no label, this toast is what stops the post.
        assertEquals("未添加标签", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aSearchedLabelThatDoesNotExistIsCreatedAndChosen() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        PublishTopicActivity publish = open("", "");
        publish.findViewById(R.id.tv_lable).performClick();
        AddLableActivity labels = Robolectric.buildActivity(AddLableActivity.class, TestSupport.nextStarted(publish)).setup().get();
        labels.findViewById(R.id.tv_search_lable).performClick();
        SearchLableActivity search = Robolectric.buildActivity(SearchLableActivity.class, TestSupport.nextStarted(labels)).setup().get();
        EditText box = search.findViewById(R.id.edit_search_lable);
        // A first search, then a second one: the second reuses the label row that heads the list.
        box.setText("Plein");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The row is looked up by id, so the first search's row must exist before the second
        // search can reuse it.
        TestSupport.waitFor("the first label row", () -> search.findViewById(R.id.tv_lable_name) != null
                && "Plein".equals(((TextView) search.findViewById(R.id.tv_lable_name)).getText().toString()));
        box.setText("Plein air");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same row now shows the second query.
        TestSupport.waitFor("the second label row", () -> "Plein air".equals(((TextView) search.findViewById(R.id.tv_lable_name)).getText().toString()));
        // The create row is shown only when the search has found no label with that text.
        TestSupport.waitFor("the create row", () -> search.findViewById(R.id.tv_create_lable) != null && search.findViewById(R.id.tv_create_lable).isShown());
        search.findViewById(R.id.tv_create_lable).performClick();
        // Creating both stores the label and closes the search screen.
        TestSupport.waitFor("the new label", () -> store.find("labels", "content", "Plein air") != null && search.isFinishing());
        ((EditText) publish.findViewById(R.id.edt_content)).setText("Painting outdoors today.");
        publish.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the post", publish::isFinishing);
        // The topic's label id equals the new label's lid, so the created label is the one the
        // post used.
        assertEquals(store.find("labels", "content", "Plein air").str("lid"), store.find("topics", "content", "Painting outdoors today.").str("labelid"));
        // Choosing the new label also closed the label list between publish and search.
        assertTrue(labels.isFinishing());
    }

    @Test
    public void aSecondPlaceSearchShowsOnlyItsOwnPlaces() {
        TestSupport.logIn();
        PublishTopicActivity publish = open("1", "Ink wash");
        publish.findViewById(R.id.tv_location).performClick();
        ChooseLocationActivity places = Robolectric.buildActivity(ChooseLocationActivity.class, TestSupport.nextStarted(publish)).setup().get();
        // More than one place row means the nearby places have loaded before searching.
        TestSupport.waitFor("the places", () -> ((RecyclerView) places.findViewById(R.id.ry_list_location)).getChildCount() > 1);
        places.findViewById(R.id.tv_search_location).performClick();
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, TestSupport.nextStarted(places)).setup().get();
        EditText box = search.findViewById(R.id.edit_search_location);
        RecyclerView list = search.findViewById(R.id.ry_list_location);
        box.setText("博物");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first search's museum result is present.
        TestSupport.waitFor("the museums", () -> TestSupport.texts(list).contains("故宫博物院"));
        box.setText("美术馆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("the gallery", () -> TestSupport.texts(list).contains("中国美术馆"));
        // After the second search the first search's place is gone, so the list was replaced, not
        // added to.
        assertFalse(TestSupport.texts(list).contains("故宫博物院"));
    }
}
