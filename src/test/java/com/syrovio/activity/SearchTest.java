/*
 * Exercises SearchActivity on its three tabs, chosen by the status extra: 1 for artworks, 2 for
 * artists and 0 for users. open() starts the server and builds the screen, and search() types a
 * keyword and fires the keyboard's search action. The test checks the hot words and that each
 * tab's results exclude what belongs elsewhere. It then unfollows and refollows a found artist,
 * using the follow count in the Store, and opens a found user's home page. The tall screen
 * qualifier lets the results lay out without scrolling.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Search offers hot words and finds artworks, artists and users; a found artist is unfollowed
 * and followed again from the results; a found user opens their home page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchTest {

    static SearchActivity open(int status) {
        TestSupport.server();
        // Each call builds a fresh screen, so the three tabs in the test do not share state.
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(TestSupport.context(), SearchActivity.class).putExtra("status", status)).setup().get();
    }

    static void search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.searchBox);
        box.setText(keyword);
        // Sends the action the keyboard's search key would send, which is what runs the search;
        // setting the text alone does not.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void hotWordsArtworksArtistsAndUsers() {
        // A login is needed because the artist's follow label depends on who is asking.
        TestSupport.logIn();
        SearchActivity works = open(1);
        GridView hot = works.findViewById(R.id.gv_search_hot);
        TestSupport.waitFor("the hot words", () -> hot.getChildCount() > 0);
        // the most collected artwork on sale comes first
        assertEquals("Pears on Linen", TestSupport.texts(hot.getChildAt(0)).get(0));
        // Tapping a hot word searches for it, so the artworks list should fill with that title.
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        View artworks = works.findViewById(R.id.lv_artwork_listview);
        TestSupport.waitFor("the artworks found", () -> TestSupport.texts(artworks).contains("Pears on Linen"));
        // A second artwork must not appear, which shows the list is filtered rather than complete.
        assertFalse(TestSupport.texts(artworks).contains("Old Friend"));

        SearchActivity artists = open(2);
        search(artists, "Zhao");
        View artistList = artists.findViewById(R.id.lv_artist_listview);
        TestSupport.waitFor("the artists found", () -> TestSupport.texts(artistList).contains("Zhao Mo"));
        // A user-only name must not appear among the artists.
        assertFalse(TestSupport.texts(artistList).contains("墨海画廊"));
        // findViewById returns the first match, which is the first row's follow label.
        TextView follow = artistList.findViewById(R.id.artist_listview_item_artist_foucs);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        TestSupport.waitFor("the unfollow", () -> "加关注".equals(((TextView) artistList.findViewById(R.id.artist_listview_item_artist_foucs)).getText().toString()));
        // The unfollow has reached the Store: no follow rows remain.
        assertEquals(0, ArtistDirectoryTest.follows(TestSupport.server().store()));
        // Looked up again rather than reusing follow, since the row may have been rebound after
        // the change.
        artistList.findViewById(R.id.artist_listview_item_artist_foucs).performClick();
        TestSupport.waitFor("the follow", () -> "已关注".equals(((TextView) artistList.findViewById(R.id.artist_listview_item_artist_foucs)).getText().toString()));
        assertEquals(1, ArtistDirectoryTest.follows(TestSupport.server().store()));

        SearchActivity users = open(0);
        search(users, "墨海");
        View userList = users.findViewById(R.id.lv_user_listview);
        TestSupport.waitFor("the users found", () -> TestSupport.texts(userList).contains("墨海画廊"));
        assertFalse(TestSupport.texts(userList).contains("Lin Qiu"));
        // The avatar is the part of the row that opens the user's home page.
        userList.findViewById(R.id.iv_avatar).performClick();
        Intent next = TestSupport.nextStarted(users);
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
