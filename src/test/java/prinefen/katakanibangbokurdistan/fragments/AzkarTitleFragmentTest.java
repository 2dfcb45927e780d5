/*
 * Drives the azkar library through the launched main activity: it opens the library from the
 * drawer, then checks the group list, the search filter, a group's duas and back navigation
 * against rows read straight from the asset database. The public static helpers let other tests
 * open this list, reach toolbar items and read views. They force a measure and layout pass because
 * RecyclerView binds rows only once it is laid out. column() opens its own connection on each call
 * and closes it when done.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.DuaDetailActivity;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.database.Database;

/**
 * The azkar library reached from the main screen's drawer: the groups of the asset database, the
 * search of the toolbar and a group's duas.
 */
@RunWith(RobolectricTestRunner.class)
public class AzkarTitleFragmentTest {

    @Test
    public void drawerItemListsTheDatabaseGroups() {
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        RecyclerView list = openAzkar(activity);

        // Expected titles come from the same table ordered by _id, so the test also pins the shown
        // order to the table's order.
        List<String> groups = column("SELECT en_title FROM dua_group ORDER BY _id");
        assertEquals(groups.size(), list.getAdapter().getItemCount());
        assertEquals(groups, shownTitles(list));
    }

    @Test
    public void theOpenedListStaysWhenTheAppComesBackToTheFront() {
        ActivityController<PrayerTimesActivity> controller = Launch.main(Launch.SLEMANI);
        openAzkar(controller.get());
        // Sends the activity to the background and back; the fragment shown afterwards must still
        // be the azkar list.
        controller.pause().stop().restart().start().resume();
        Launch.idle();
        assertTrue(Launch.shown(controller.get()) instanceof AzkarTitle_Fragment);
    }

    @Test
    public void searchFiltersTheGroupsAndAQueryWithoutMatchShowsNone() {
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        RecyclerView list = openAzkar(activity);
        SearchView search = (SearchView) toolbarMenuItem(activity, R.id.search).getActionView();

        // setQuery with submit false only changes the text, so filtering must happen through the
        // query-text listener. The lower- and upper-case queries must give the same single match.
        search.setQuery("evening", false);
        Launch.idle();
        assertEquals(List.of("Evening remembrances"), shownTitles(list));
        search.setQuery("Evening", false);
        Launch.idle();
        assertEquals(List.of("Evening remembrances"), shownTitles(list));

        // A query without a match must empty the adapter rather than fall back to the unfiltered
        // list.
        search.setQuery("no such group", false);
        Launch.idle();
        assertEquals(0, list.getAdapter().getItemCount());

        // Clearing the field brings every group back.
        search.setQuery("", false);
        Launch.idle();
        assertEquals(column("SELECT en_title FROM dua_group").size(), list.getAdapter().getItemCount());
    }

    @Test
    public void aGroupOpensItsDuasWithTheirTexts() {
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        RecyclerView list = openAzkar(activity);
        // The test treats row 0 as the group whose duas have group_id 1 and whose title is the
        // morning one.
        row(list, 0).performClick();

        // Under Robolectric the click only records the started intent. The detail activity is then
        // built from that intent, so its extras reach it as in a real launch.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DuaDetailActivity.class.getName(), opened.getComponent().getClassName());
        DuaDetailActivity detail = Robolectric.buildActivity(DuaDetailActivity.class, opened).setup().get();
        Launch.idle();

        ListView duas = detail.findViewById(R.id.duaDetailListView);
        List<String> arabic = column("SELECT ar_dua FROM dua WHERE group_id = 1 ORDER BY _id");
        List<String> english = column("SELECT en_translation FROM dua WHERE group_id = 1 ORDER BY _id");
        assertEquals(arabic.size(), duas.getAdapter().getCount());
        // Inflates the first row straight from the adapter; no layout pass is needed to read its
        // text views.
        View first = duas.getAdapter().getView(0, null, duas);
        assertEquals(arabic.get(0), text(first, R.id.txtDuaArabic));
        assertEquals(english.get(0), text(first, R.id.txtDuaTranslation));
        assertEquals("Morning remembrances",
                ((TextView) detail.findViewById(R.id.dua_detail_autofit_actionbar_title)).getText().toString());
    }

    @Test
    public void leavingADuaReturnsToTheAzkarList() {
        // Started on its own with the extras the list passes, so the detail screen is the only
        // activity in play.
        DuaDetailActivity detail = Robolectric.buildActivity(DuaDetailActivity.class,
                new Intent().putExtra("dua_id", 1).putExtra("dua_title", "Morning remembrances")).setup().get();
        Launch.prepare(Launch.SLEMANI);
        // Back must start the main activity with an intent. The main activity is built from that
        // intent and must open on the azkar list.
        detail.getOnBackPressedDispatcher().onBackPressed();

        Intent back = Shadows.shadowOf(detail).getNextStartedActivity();
        PrayerTimesActivity main = Robolectric.buildActivity(PrayerTimesActivity.class, back).setup().get();
        Launch.idle();
        assertTrue(Launch.shown(main) instanceof AzkarTitle_Fragment);
    }

    // ---- helpers ----

    public static RecyclerView openAzkar(PrayerTimesActivity activity) {
        AzkarTitle_Fragment fragment = (AzkarTitle_Fragment) Launch.openDrawerItem(activity, R.id.d_azkar);
        RecyclerView list = fragment.requireView().findViewById(R.id.duaListView);
        layOut(list);
        return list;
    }

    public static android.view.MenuItem toolbarMenuItem(PrayerTimesActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Launch.idle();
        return toolbar.getMenu().findItem(id);
    }

    /** Taps a toolbar item the way the user does, through the toolbar's own menu. */
    public static void clickToolbarItem(PrayerTimesActivity activity, int id) {
        // Called first so the main looper is idled before the menu item is performed.
        toolbarMenuItem(activity, id);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Launch.idle();
    }

    public static View row(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for positions outside the laid-out area,
        // so a row below the 4000-pixel height would raise a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list) {
        // Exact specs give the list a size even when the activity was never drawn, so the layout
        // manager creates holders for every row that fits in 1080 by 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static List<String> shownTitles(RecyclerView list) {
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each lookup lays the list out again, so the titles reflect the adapter's current
            // filtered contents.
            titles.add(text(row(list, i), R.id.txtDuaName));
        }
        return titles;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first column of a query against the app's own copy of the asset database. */
    public static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // Opened through the app's own Database helper, so the query reads the same copy the app
        // reads. The connection is closed in finally even if the query throws.
        SQLiteDatabase db = new Database(Launch.context()).getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            db.close();
        }
        return values;
    }
}
