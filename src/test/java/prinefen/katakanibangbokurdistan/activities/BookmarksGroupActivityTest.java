package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
        DuaDetailActivityTest.duaRow(detail, 0).findViewById(R.id.button_star).performClick();

        BookmarksGroupActivity bookmarks = openBookmarks();
        assertEquals(List.of("Morning remembrances", "Evening remembrances"), titles(bookmarks));

        // The group's bookmark screen lists the starred dua.
        ListView groups = bookmarks.findViewById(R.id.bookmarksDuaListView);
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
        groups.performItemClick(null, 0, 1);
        BookmarksDetailActivity starred = Robolectric.buildActivity(BookmarksDetailActivity.class,
                Shadows.shadowOf(bookmarks).getNextStartedActivity()).setup().get();

        DuaDetailActivityTest.duaRow(starred, 0).findViewById(R.id.button_star).performClick();

        assertTrue(BookmarkTitle.getCountries(Launch.context()).get().isEmpty());
    }

    /** The Favourite item of the azkar list, reached from the drawer. */
    private static BookmarksGroupActivity openBookmarks() {
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        AzkarTitleFragmentTest.openAzkar(main);
        AzkarTitleFragmentTest.clickToolbarItem(main, R.id.Favourite);
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BookmarksGroupActivity.class, opened).setup().get();
    }

    private static List<String> titles(BookmarksGroupActivity bookmarks) {
        ListAdapter adapter = ((ListView) bookmarks.findViewById(R.id.bookmarksDuaListView)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((BookmarkTitle) adapter.getItem(i)).name);
        }
        return titles;
    }
}
