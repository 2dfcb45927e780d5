/*
 * Exercises the tasbih counter screen opened from the drawer, checking its state through the
 * "zikr" preferences and the toolbar spinner. The helpers share the controller field. open()
 * starts the activity only on the first call and then reopens the drawer item. recreate() rebuilds
 * the activity and reopens the screen, so the tests can see what survives. menu() and confirm()
 * drive the add and delete dialogs, and vibrator() reports the latest vibration.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/** The tasbih counter, opened from the drawer; its dhikr list lives in the "zikr" preferences. */
@RunWith(RobolectricTestRunner.class)
public class TasbihatFragmentTest {

    private ActivityController<PrayerTimesActivity> controller;

    private TasbihatFragment open() {
        // Later calls reuse the running activity, so open() after recreate() works on the rebuilt
        // instance of the same controller.
        if (controller == null) {
            controller = Launch.main(Launch.SLEMANI);
        }
        return (TasbihatFragment) Launch.openDrawerItem(controller.get(), R.id.d_tasbihat);
    }

    private SharedPreferences zikr() {
        return Launch.context().getSharedPreferences("zikr", Context.MODE_PRIVATE);
    }

    private String title() {
        return ((TextView) controller.get().findViewById(R.id.title)).getText().toString();
    }

    private Spinner spinner() {
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        // The spinner is the action view of a toolbar menu item, not a view in the fragment's
        // layout.
        return (Spinner) toolbar.getMenu().findItem(R.id.menu_spinner).getActionView();
    }

    private List<String> spinnerTitles() {
        Spinner spinner = spinner();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            titles.add((String) spinner.getAdapter().getItem(i));
        }
        return titles;
    }

    private void menu(int itemId) {
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item handled the id, which fails the test
        // at once.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        Launch.idle();
    }

    /** Types into the latest dialog's edit field (if given) and presses its OK button. */
    private void confirm(String text) {
        // Each confirm answers the most recent dialog. Adding opens a title dialog and then a
        // count dialog, so adding takes two confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            editText(dialog.getWindow().getDecorView()).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
    }

    /**
     * Searches the view tree depth-first and returns the first EditText found, or null if there is
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void recreate() {
        controller.recreate();
        Launch.idle();
        open();
    }

    /**
     * Taps and volume keys count one each; a multiple of the dhikr's count completes a round
     * (long vibration, history entry) and the count goes on past it rather than stopping or
     * wrapping.
     */
    @Test
    public void tapsCountUpAndCompleteARoundAtTheDhikrsCount() {
        open();
        assertEquals(Launch.context().getString(R.string.tasbih1), title());
        View counter = controller.get().findViewById(R.id.zikr);

        // 32 taps stay short of 33, so only the short 10 ms per-tap vibration has run and no round
        // is recorded.
        for (int i = 0; i < 32; i++) {
            counter.performClick();
        }
        assertEquals(10, vibrator().getMilliseconds());
        assertEquals("", zikr().getString("completed_dhikrs", ""));

        // The 33rd count comes from a volume key; its key-up must not count again.
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(33, zikr().getInt("dhikr_list_0_value", -1));
        // Reaching 33 gives the 300 ms round vibration and writes "title - 33/33" to
        // completed_dhikrs.
        assertEquals(300, vibrator().getMilliseconds());
        assertEquals(title() + " - 33/33", zikr().getString("completed_dhikrs", ""));

        counter.performClick();
        // The count goes on to 34 rather than wrapping, and completed_dhikrs is unchanged because
        // 34 is not a multiple of 33.
        assertEquals(34, zikr().getInt("dhikr_list_0_value", -1));
        assertEquals(title() + " - 33/33", zikr().getString("completed_dhikrs", ""));
    }

    /** The vibration button steps 0 → 1 (rounds only) → -1 (never) and the counter obeys it. */
    @Test
    public void vibrationModeDecidesWhenTheCounterVibrates() {
        open();
        View counter = controller.get().findViewById(R.id.zikr);
        View mode = controller.get().findViewById(R.id.vibration);

        mode.performClick();
        // One click stores mode 1 under "zikrvibrate2" in the default preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(Launch.context()).getInt("zikrvibrate2", 0));
        // Resetting makes isVibrating and getMilliseconds reflect only the taps that follow.
        ShadowVibrator.reset();
        for (int i = 0; i < 32; i++) {
            counter.performClick();
        }
        assertFalse(vibrator().isVibrating());
        counter.performClick();
        assertEquals(300, vibrator().getMilliseconds());

        mode.performClick();
        ShadowVibrator.reset();
        // The counter already stands at 33, so 33 more taps reach 66, a second round, with no
        // vibration in mode -1.
        for (int i = 0; i < 33; i++) {
            counter.performClick();
        }
        assertEquals(66, zikr().getInt("dhikr_list_0_value", -1));
        assertFalse(vibrator().isVibrating());
    }

    private ShadowVibrator vibrator() {
        return Shadows.shadowOf((Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * A dhikr added through the menu (title, then count) stays after the screen is recreated; once
     * chosen in the spinner and deleted, it is gone after the next recreation.
     */
    @Test
    public void addedDhikrIsKeptAndDeletedOneIsGone() {
        open();
        menu(R.id.add);
        confirm("Morning");
        // The second dialog's "7" becomes the round size, as the seven taps below produce "Morning
        // - 7/7".
        confirm("7");

        recreate();
        List<String> titles = spinnerTitles();
        // The added dhikr is kept after recreation and appears last in the spinner.
        assertEquals("Morning", titles.get(titles.size() - 1));

        spinner().setSelection(titles.size() - 1);
        Launch.idle();
        assertEquals("Morning", title());
        View counter = controller.get().findViewById(R.id.zikr);
        for (int i = 0; i < 7; i++) {
            counter.performClick();
        }
        assertEquals("Morning - 7/7", zikr().getString("completed_dhikrs", ""));

        menu(R.id.del);
        confirm(null);
        assertFalse(spinnerTitles().contains("Morning"));

        recreate();
        assertFalse(spinnerTitles().contains("Morning"));
        // After one add and one delete the list is back to 19 entries, the same size
        // deletingTheLastDhikrLeavesTheFirstBuiltIn finds after a reload.
        assertEquals(19, spinnerTitles().size());
    }

    /**
     * Deleting every entry leaves the first built-in dhikr as the only one; the other built-ins
     * come back the next time the list is loaded.
     */
    @Test
    public void deletingTheLastDhikrLeavesTheFirstBuiltIn() {
        open();
        int count = spinnerTitles().size();
        // Deletes once for each entry there was. The last deletion leaves the first built-in in
        // place rather than an empty list.
        for (int i = 0; i < count; i++) {
            menu(R.id.del);
            confirm(null);
        }
        String first = Launch.context().getString(R.string.tasbih1);
        assertEquals(List.of(first), spinnerTitles());
        assertEquals(first, title());
        // The stored list size drops to 1 along with the spinner.
        assertEquals(1, zikr().getInt("dhikr_list_size", -1));

        recreate();
        // Recreation reloads all 19 built-ins, and the first stays selected.
        assertEquals(19, spinnerTitles().size());
        assertEquals(first, title());
    }
}
