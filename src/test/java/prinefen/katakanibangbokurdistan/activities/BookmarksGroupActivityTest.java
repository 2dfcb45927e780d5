/*
 * Tests dua bookmarks across their screens. Starring a row on a group's detail screen adds that
 * group to the bookmark list, and unstarring its only starred row removes it. Group titles follow
 * the chosen language, and leaving a bookmark screen stops its clip. Expected texts are read from
 * the shipped database through the SQL helper in the azkar fragment's tests, so they follow
 * whatever that database holds.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.DuaDetailAdapter;
import prinefen.katakanibangbokurdistan.fragments.AzkarTitleFragmentTest;
import prinefen.katakanibangbokurdistan.models.BookmarkTitle;
import prinefen.katakanibangbokurdistan.utilities.Preferences;

/**
 * Bookmarks: a dua starred on its group's screen shows up under the azkar list's Favourite item,
 * and stays starred when its screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksGroupActivityTest {

    @Test
    public void aStarredDuaPutsItsGroupInTheBookmarksAndStaysStarred() {
        // Group 2 holds no favourite in the shipped database.
        DuaDetailActivity detail = DuaDetailActivityTest.openGroup(1);
        // Stars the first row of the opened group. The bookmark list must then hold the group that
        // was already a favourite plus this one.
        DuaDetailActivityTest.duaRow(detail, 0).findViewById(R.id.button_star).performClick();

        BookmarksGroupActivity bookmarks = openBookmarks();
        assertEquals(List.of("Morning remembrances", "Evening remembrances"), titles(bookmarks));

        // The group's bookmark screen lists the starred dua.
        ListView groups = bookmarks.findViewById(R.id.bookmarksDuaListView);
        // Position 1 with id 2 is the newly starred group. Its bookmark screen must show exactly
        // one row: the first dua of group 2 ordered by _id.
        groups.performItemClick(null, 1, 2);
        BookmarksDetailActivity starred = Robolectric.buildActivity(BookmarksDetailActivity.class,
                Shadows.shadowOf(bookmarks).getNextStartedActivity()).setup().get();
        ListView duas = starred.findViewById(R.id.duaDetailListView);
        assertEquals(1, duas.getAdapter().getCount());
        assertEquals(AzkarTitleFragmentTest.column("SELECT ar_dua FROM dua WHERE group_id = 2 ORDER BY _id").get(0),
                AzkarTitleFragmentTest.text(DuaDetailActivityTest.duaRow(starred, 0), R.id.txtDuaArabic));

        // Reopened, the dua is still starred.
        DuaDetailActivity again = Robolectric.buildActivity(DuaDetailActivity.class, detail.getIntent()).setup().get();
        ListView list = again.findViewById(R.id.duaDetailListView);
        assertTrue(((DuaDetailAdapter) list.getAdapter()).getItem(0).getFav());
    }

    @Test
    public void unstarringABookmarkRemovesItsGroupWhateverTheDigits() {
        Launch.prepare(Launch.SLEMANI);
        // Numbers are then drawn in Arabic-Indic digits, also the dua number of each row.
        Preferences.DIGITS.set("arabic");
        BookmarksGroupActivity bookmarks = Robolectric.buildActivity(BookmarksGroupActivity.class).setup().get();
        ListView groups = bookmarks.findViewById(R.id.bookmarksDuaListView);
        // Position 0 with id 1 is the group starred in the shipped database. Unstarring its first
        // row must leave no bookmark group at all, which requires that row to be its only starred
        // dua.
        groups.performItemClick(null, 0, 1);
        BookmarksDetailActivity starred = Robolectric.buildActivity(BookmarksDetailActivity.class,
                Shadows.shadowOf(bookmarks).getNextStartedActivity()).setup().get();

        DuaDetailActivityTest.duaRow(starred, 0).findViewById(R.id.button_star).performClick();

        assertTrue(BookmarkTitle.getCountries(Launch.context()).get().isEmpty());
    }

    @Test
    public void groupTitlesAreInTheChosenKurdishOrPersian() {
        // A shared FROM clause that picks the groups holding a starred dua. Titles are compared in
        // the order this query returns them.
        String favourites = "FROM dua_group WHERE _id IN (SELECT group_id FROM dua WHERE fav = 1)";
        Launch.prepare(Launch.SLEMANI);
        // The activity reads the language when it is built, so a new one is built after each
        // change.
        PreferenceManager.getDefaultSharedPreferences(Launch.context()).edit().putString("Language_key", "ku").commit();
        assertEquals(AzkarTitleFragmentTest.column("SELECT ba_title " + favourites),
                titles(Robolectric.buildActivity(BookmarksGroupActivity.class).setup().get()));
        PreferenceManager.getDefaultSharedPreferences(Launch.context()).edit().putString("Language_key", "fa").commit();
        assertEquals(AzkarTitleFragmentTest.column("SELECT fa_title " + favourites),
                titles(Robolectric.buildActivity(BookmarksGroupActivity.class).setup().get()));
    }

    @Test
    public void leavingTheBookmarkScreenStopsItsClip() throws IOException {
        Launch.prepare(Launch.SLEMANI);
        BookmarksGroupActivity bookmarks = Robolectric.buildActivity(BookmarksGroupActivity.class).setup().get();
        ((ListView) bookmarks.findViewById(R.id.bookmarksDuaListView)).performItemClick(null, 0, 1);
        ActivityController<BookmarksDetailActivity> starred = Robolectric.buildActivity(BookmarksDetailActivity.class,
                Shadows.shadowOf(bookmarks).getNextStartedActivity()).setup();
        // Writes a three-byte file where the screen looks for the starred dua's audio, so that the
        // file exists. The path is then registered with a 60-second clip so the shadow player can
        // prepare it.
        File audio = DuaDetailActivityTest.audioFile(starred.get(),
                AzkarTitleFragmentTest.column("SELECT audio_name FROM dua WHERE fav = 1").get(0));
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[]{1, 2, 3});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects the players created from here on; the first one must be started by the click.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        DuaDetailActivityTest.duaRow(starred.get(), 0).findViewById(R.id.azkaraudio).performClick();
        Launch.idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(players.get(0)).getState());

        // Running the rest of the lifecycle must release the player, which the shadow reports as
        // END.
        starred.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(0)).getState());
    }

    /** The Favourite item of the azkar list, reached from the drawer. */
    private static BookmarksGroupActivity openBookmarks() {
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        AzkarTitleFragmentTest.openAzkar(main);
        AzkarTitleFragmentTest.clickToolbarItem(main, R.id.Favourite);
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BookmarksGroupActivity.class, opened).setup().get();
    }

    /**
     * Reads the name of each adapter item, in list order, for comparison with the expected lists.
     */
    private static List<String> titles(BookmarksGroupActivity bookmarks) {
        ListAdapter adapter = ((ListView) bookmarks.findViewById(R.id.bookmarksDuaListView)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((BookmarkTitle) adapter.getItem(i)).name);
        }
        return titles;
    }
}
