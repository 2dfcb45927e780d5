/*
 * Follows the path from the main screen's drawer to the settings hub, the reminder settings, the
 * Fajr sound entry and the picker Activity_Bangbezh. Before each test a file named
 * ramazanshkwr.mp3 is written into the sounds folder, so the first sound counts as present. Every
 * media source also gets 60 s of media info, so the shadow player can play it. openPickerForFajr
 * waits for the list, which loads in the background, and then lays it out so its rows exist as
 * children. row taps a row to bind its buttons. The tests then cover choosing a sound, previewing
 * it through BangbezhMediaPlayerService and the notification's pause action, and downloading a
 * missing sound, which needs a connection.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerService;
import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.preferences.PreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.ReminderPreferencesActivity;
import prinefen.katakanibangbokurdistan.broadcastreceivers.BangbezhMediaBroadcastReciever;
import prinefen.katakanibangbokurdistan.services.BangbezhMediaPlayerService;

/** The athan sound picker, opened from the Fajr entry of the reminder settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SoundPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so a test can pause and resume the reminder screen and read the
     * refreshed preference summary.
     */
    private ActivityController<ReminderPreferencesActivity> reminders;
    private Activity_Bangbezh picker;

    /** The first sound of the Sounds table, present on the device; it heads the list at row 1. */
    @Before
    public void presentSound() throws IOException {
        // The string resource is appended straight to the external files path, with no separator
        // added between them.
        File folder = new File(context.getExternalFilesDir(null) + context.getString(R.string.app_folder_path1));
        assertTrue(folder.isDirectory() || folder.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(folder, "ramazanshkwr.mp3"))) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        // One provider answers for every data source with a 60,000 ms duration and 0 ms
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private static Intent nextStarted() {
        // Returns the next activity intent recorded for the application, or null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Preference fajrSound() {
        Fragment fragment = reminders.get().getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_reminderPreferencesContainer);
        // Valid only after openPickerForFajr has set reminders; the entry is looked up by its key
        // reminders_sound_fajr.
        return ((PreferenceFragmentCompat) fragment).findPreference("reminders_sound_fajr");
    }

    /** Main screen, drawer, settings hub, reminder screen, then the Fajr athan sound entry. */
    private void openPickerForFajr() throws InterruptedException {
        PrayerTimesActivity home = Launch.main(Launch.SLEMANI).get();
        home.findViewById(R.id.d_rekxstn).performClick();
        // The drawer item starts the settings hub; the hub's reminders entry then starts the
        // reminder screen.
        PreferencesActivity hub = Robolectric.buildActivity(PreferencesActivity.class, nextStarted()).setup().get();
        Launch.idle();
        Fragment hubScreen = hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout_reminderPreferencesContainer);
        ((PreferenceFragmentCompat) hubScreen).findPreference("reminders").performClick();
        reminders = Robolectric.buildActivity(ReminderPreferencesActivity.class, nextStarted()).setup();
        Launch.idle();

        // The Fajr sound entry starts the picker, and the test checks its class before building
        // it.
        fajrSound().performClick();
        Intent open = nextStarted();
        assertEquals(Activity_Bangbezh.class.getName(), open.getComponent().getClassName());
        picker = Robolectric.buildActivity(Activity_Bangbezh.class, open).setup().get();
        ListView list = picker.findViewById(R.id.download);
        // The list is read from the database on a background thread and handed to the UI thread.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            Launch.idle();
        }
        // Width 720 px is the configured 360 dp at xhdpi's factor of 2; a height of 4000 px lets
        // every row be laid out as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    /** Taps a row of the list, which binds its buttons, and returns the row. */
    private View row(int position) {
        ListView list = picker.findViewById(R.id.download);
        // Children are indexed from the first visible position, so the row must already be laid
        // out or this returns null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The item click runs the list's own listener, which binds the row's buttons.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return row;
    }

    @Test
    public void soundChosenForFajrIsStoredAndShownOnTheReminderScreen() throws InterruptedException {
        openPickerForFajr();
        View present = row(1);
        String name = ((TextView) present.findViewById(R.id.textView6)).getText().toString();

        // The basha button of a present sound selects it and closes the picker.
        present.findViewById(R.id.basha).performClick();

        assertTrue(picker.isFinishing());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference stores the sound's file name without its .mp3 extension.
        assertEquals("ramazanshkwr", preferences.getString("reminders_soundname_fajr", null));
        // Pausing and resuming the reminder screen makes it reread the stored choice into the
        // entry's summary.
        reminders.pause().resume();
        assertEquals(name, fajrSound().getSummary().toString());
    }

    /** Taps the preview of a row and runs the player service with what the screen sent. */
    private BangbezhMediaPlayerService preview(View row) {
        row.findViewById(R.id.imageView2).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BangbezhMediaPlayerService.class.getName(), play.getComponent().getClassName());
        // The service is built from exactly the intent the preview sent and started with start id
        // 1.
        return Robolectric.buildService(BangbezhMediaPlayerService.class, play).create().startCommand(0, 1).get();
    }

    @Test
    public void previewPlaysThePresentSoundThroughTheServiceAndStopStopsIt() throws InterruptedException {
        openPickerForFajr();
        View present = row(1);

        BangbezhMediaPlayerService service = preview(present);
        assertTrue(service.isPlaying());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        present.findViewById(R.id.stop).performClick();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The stop intent is delivered to the same service instance with start id 2.
        service.onStartCommand(stop, 0, 2);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void pauseButtonOfThePlayerNotificationPausesThePreview() throws InterruptedException {
        openPickerForFajr();
        BangbezhMediaPlayerService service = preview(row(1));
        Notification playing = shadowOf(service).getLastForegroundNotification();
        // The action is found by its title "pause"; get() fails the test if the notification has
        // none.
        Notification.Action pause = Arrays.stream(playing.actions)
                .filter(a -> a.title.toString().equals("pause")).findFirst().get();

        // The receiver gets the intent wrapped in the action's pending intent and starts the
        // service, which the test then runs with start id 2.
        new BangbezhMediaBroadcastReciever().onReceive(context, shadowOf(pause.actionIntent).getSavedIntent());
        service.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 2);

        assertFalse(service.isPlaying());
        Notification paused = shadowOf(service).getLastForegroundNotification();
        // After pausing, the notification's first action becomes "play".
        assertEquals("play", paused.actions[0].title.toString());
    }

    @Test
    public void missingSoundIsDownloadedIntoTheFolderPreviewsPlayFromAndNeedsAConnection() throws InterruptedException {
        openPickerForFajr();
        // Row 2 heads the sounds not yet present; row 3 is the second sound of the table.
        row(3);
        // With no connection, tapping a missing sound starts no service and shows a dialog
        // instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // A second tap once a network claims WIFI and internet starts the download.
        row(3);

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadTafseerService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://sounds.example/athan/athan2.mp3", download.getStringExtra("download_url"));
        // The download goes into the same folder the present sound sits in; comparing File objects
        // rather than strings sets aside trailing or repeated separators.
        assertEquals(new File(context.getExternalFilesDir(null) + context.getString(R.string.app_folder_path1)),
                new File(download.getStringExtra("download_location")));
    }
}
