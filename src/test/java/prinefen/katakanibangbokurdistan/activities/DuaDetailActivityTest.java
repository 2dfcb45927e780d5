/*
 * Exercises the dua detail screen, its post screen, audio playback and the download services under
 * Robolectric. openGroup goes from the main screen through the azkar list to a group's
 * DuaDetailActivity. duaRow builds a row straight from the list adapter, so its buttons can be
 * tapped without any layout pass. Audio tests write a file where audioFile says the screens look
 * and register media info for it, so the shadow player can start. Download tests mark the network
 * online, run by hand the service the screen started, and poll with waitUntil while background
 * work reports back. One test sends https requests to a local HttpServer through a URL stream
 * handler factory that holds for the whole JVM.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerService;
import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerServicee;
import prinefen.katakanibangbokurdistan.Downloader.UnZipping;
import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.AzkarTitleFragmentTest;

/**
 * A group's duas reached from the drawer: the post screen shared as an image, the audio of a dua
 * whose file is present, and downloads, which fail here because no host can be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class DuaDetailActivityTest {

    @Test
    public void thePostScreenTakesAPickedColourAndSharesItAsAnImage() {
        // Tapping the message button of the first dua starts the post screen, which is then built
        // from that exact intent.
        DuaDetailActivity detail = openGroup(0);
        duaRow(detail, 0).findViewById(R.id.button_message).performClick();
        Intent post = Shadows.shadowOf(detail).getNextStartedActivity();
        AzkarPostActivity activity = Robolectric.buildActivity(AzkarPostActivity.class, post).setup().get();
        Launch.idle();
        // The post must show the ar_dua column of the dua with _id 1, read straight from the
        // database.
        assertEquals(AzkarTitleFragmentTest.column("SELECT ar_dua FROM dua WHERE _id = 1").get(0),
                AzkarPostActivity.azkar_dua.getText().toString());

        // A background colour chosen through the bottom sheet's colour picker lands on the view
        // that the shared image is drawn from (the layout's own background is white).
        for (int i = 0; i < activity.bottomAppBar.getChildCount(); i++) {
            // Each ImageButton child of the bottom bar is tapped, so the one that opens the bottom
            // sheet is among them.
            if (activity.bottomAppBar.getChildAt(i) instanceof ImageButton) {
                activity.bottomAppBar.getChildAt(i).performClick();
            }
        }
        Launch.idle();
        // The sheet is found by its tag only after idling has run the fragment transaction that
        // adds it.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Bottom Sheet Dialog Fragment");
        NavigationView colours = sheet.requireDialog().findViewById(R.id.navigation_view);
        colours.getMenu().performIdentifierAction(R.id.allchangebackground, 0);
        // Runs the background-change menu item, then picks the third entry of the colour list
        // dialog; the assertion asks only that the result is not white.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertNotEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.tableLayout).getBackground()).getColor());

        // The fake media store numbers its entries one after the other: the shared image is the
        // entry after this one, and its JPEG is written to the stream registered for it.
        ContentResolver resolver = activity.getContentResolver();
        Uri before = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Uri expected = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(before) + 1);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Registering a stream for the expected URI makes the resolver's openOutputStream for that
        // URI write into the byte array, so the JPEG can be decoded afterwards.
        Shadows.shadowOf(resolver).registerOutputStream(expected, image);
        // The bottom bar's floating button saves the post into the media store and shares it.
        activity.findViewById(R.id.fab_bottom_appbar).performClick();

        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(expected, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The image is the post as laid out on the screen.
        Bitmap shared = BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size());
        View shown = activity.findViewById(R.id.tableLayout);
        // The decoded bitmap must match the table layout's measured size exactly, so the image is
        // drawn at screen size, not scaled.
        assertEquals(shown.getWidth(), shared.getWidth());
        assertEquals(shown.getHeight(), shared.getHeight());
    }

    @Test
    public void aDuaWithItsAudioFilePresentPlaysAndASecondTapStopsIt() throws IOException {
        DuaDetailActivity detail = openGroup(0);
        File audio = audioFile(detail, AzkarTitleFragmentTest.column("SELECT audio_name FROM dua WHERE _id = 1").get(0));
        // Three bytes are enough for the file to exist; its content does not matter because the
        // media info below is registered for its path.
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Media info of 60,000 ms duration and 0 ms preparation delay lets the shadow player
        // prepare and start this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is recorded, so the test can count how many the
        // taps made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        View row = duaRow(detail, 0);
        row.findViewById(R.id.azkaraudio).performClick();
        Launch.idle();

        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(players.get(0)).getState());
        // While playing, the row's audio button shows the pause icon.
        assertEquals(R.drawable.ic_pause,
                Shadows.shadowOf(row.findViewById(R.id.azkaraudio).getBackground()).getCreatedFromResId());
        // The screen posts its playing notification under id 1 and marks it ongoing.
        Notification playing = Shadows.shadowOf((NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertTrue((playing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A tap on the notification opens that dua's post screen.
        Robolectric.buildActivity(AzkarPostActivity.class, Shadows.shadowOf(playing.contentIntent).getSavedIntent()).setup();
        assertEquals(AzkarTitleFragmentTest.column("SELECT ar_dua FROM dua WHERE _id = 1").get(0),
                AzkarPostActivity.azkar_dua.getText().toString());

        // The one player is stopped and let go; no second one starts.
        row.findViewById(R.id.azkaraudio).performClick();
        Launch.idle();
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(0)).getState());
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndLeavesNoFile() {
        // The network must claim internet access, or the screen does not try the download.
        online();
        DuaDetailActivity detail = openGroup(0);
        // With no audio file present, the tap shows a progress dialog and starts the download
        // service instead of playing.
        duaRow(detail, 0).findViewById(R.id.azkaraudio).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        Intent download = Shadows.shadowOf(detail).getNextStartedService();
        assertEquals(DownloadTafseerService.class.getName(), download.getComponent().getClassName());
        // The service is run by hand with flags 0 and start id 1; its request fails because the
        // host cannot be reached.
        ServiceController<DownloadTafseerService> service =
                Robolectric.buildService(DownloadTafseerService.class, download).create().startCommand(0, 1);

        // The progress dialog is closed by the failure report, which arrives only after the
        // service's background work ends.
        waitUntil(() -> !progress.isShowing());
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        File folder = new File(download.getStringExtra("download_location"));
        String[] left = folder.list();
        // The folder may never have been created (list returns null) or may be empty; either way
        // the failed download left no partial file.
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void anArchiveThatCannotBeReadIsReportedAsAFailedDownload() {
        // Fresh in-app broadcasts: no screen of an earlier test hears this one's.
        Launch.prepare(null);
        List<String> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(Launch.context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getStringExtra("download"));
            }
        }, new IntentFilter("DownloadStatusReciver"));

        // Unpacking a zip that does not exist in the cache folder has to broadcast a status of
        // "failed".
        new UnZipping(Launch.context(), 1).execute(Launch.context().getCacheDir().getPath(), "missing.zip");
        waitUntil(() -> !statuses.isEmpty());
        // The list must hold exactly one "failed" status at the moment the wait ends.
        assertEquals(List.of("failed"), statuses);
    }

    @Test
    public void downloadingAllAudiosEndsWithTheFailureMessage() {
        online();
        // The bulk download starts from the toolbar of the azkar list, not from a group's screen.
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        AzkarTitleFragmentTest.openAzkar(main);
        AzkarTitleFragmentTest.clickToolbarItem(main, R.id.multidownloads);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        Intent download = Shadows.shadowOf(main).getNextStartedService();
        // Bulk downloads go through a separate service class from single downloads.
        assertEquals(DownloadTafseerServicee.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadTafseerServicee.class, download).create().startCommand(0, 1);

        waitUntil(() -> !progress.isShowing());
        // Once no host answers, the bulk run ends with the download_failed text as its last toast.
        assertEquals(main.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadingAllAudiosFromAServerEndsAtTheirFullSize() throws IOException {
        byte[] audio = new byte[30_000];
        // Port 0 lets the system choose a free port on the loopback address; every path answers
        // 200 with the same 30,000 zero bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(audio);
            }
        });
        server.start();
        try {
            servedFrom(server.getAddress().getPort());
            online();
            PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
            AzkarTitleFragmentTest.openAzkar(main);
            AzkarTitleFragmentTest.clickToolbarItem(main, R.id.multidownloads);
            Dialog progress = ShadowDialog.getLatestDialog();

            ServiceController<DownloadTafseerServicee> service = null;
            int files = 0;
            // Each queued start of the bulk service is taken in turn. One service instance is
            // created and every intent is delivered to it with a rising start id, so the instance
            // sees each file request.
            for (Intent download; (download = Shadows.shadowOf(main).getNextStartedService()) != null; ) {
                if (service == null) service = Robolectric.buildService(DownloadTafseerServicee.class, download).create();
                service.withIntent(download).startCommand(0, ++files);
            }
            waitUntil(() -> !progress.isShowing());
            Launch.idle();

            // Expected size in MB with up to two decimals: with 3 files, 3 * 30,000 = 90,000 bytes
            // / 1,048,576 = 0.0858, shown as 0.09.
            String total = new DecimalFormat("#.##").format(files * audio.length / (1024.0 * 1024.0));
            // The %% in the format yields a literal percent sign.
            assertEquals(String.format(Locale.US, "Downloading %d of %d files: %s / %s MB (100%%)", files, files, total, total),
                    ((TextView) progress.findViewById(R.id.tv_download_info)).getText().toString());
            assertEquals(main.getString(R.string.downloaded_all_azkarsound), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally frees the port even when an assertion fails; a delay of 0 closes
            // it at once.
            server.stop(0);
        }
    }

    // ---- helpers ----

    /**
     * The app fetches the audio over https from its fixed host; here every https request goes to
     * the server on this machine at that port instead. The factory can be set once per JVM, so
     * it reads the port at each request.
     */
    private static void servedFrom(int port) {
        // The port goes into a system property because the handler reads it on each request, and
        // that handler stays installed for later tests.
        System.setProperty("azkar.test.port", String.valueOf(port));
        try {
            // Returning null for any protocol other than https leaves the default handlers in
            // charge of those.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // Only protocol, host and port are swapped; getFile keeps the path and query
                    // of the original URL.
                    return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(),
                            Integer.getInteger("azkar.test.port"), url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // An earlier test set it.
        }
    }


    /** Opens the azkar list from the drawer and taps the group at this position. */
    static DuaDetailActivity openGroup(int position) {
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        // Tapping the group row starts DuaDetailActivity, and the started intent is read from the
        // main screen's shadow.
        AzkarTitleFragmentTest.row(AzkarTitleFragmentTest.openAzkar(main), position).performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        DuaDetailActivity detail = Robolectric.buildActivity(DuaDetailActivity.class, opened).setup().get();
        // Idling lets the detail screen finish work it posted during setup before rows are read.
        Launch.idle();
        return detail;
    }

    static View duaRow(android.app.Activity detail, int position) {
        ListView list = detail.findViewById(R.id.duaDetailListView);
        // A null convertView makes the adapter create a fresh row; that row is not attached to the
        // list, but its click listeners still run.
        View row = list.getAdapter().getView(position, null, list);
        assertNotNull(row);
        return row;
    }

    /** Where the screens look for a dua's audio: the external files folder. */
    static File audioFile(Context context, String name) {
        // The folder is created when missing; the assertion fails the test if it neither exists
        // nor can be made.
        File folder = new File(context.getExternalFilesDir(null), context.getString(R.string.app_folder_path) + "/Azkar");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        return new File(folder, name);
    }

    /** A network that claims internet access; its hosts still cannot be reached. */
    private static void online() {
        ConnectivityManager manager = (ConnectivityManager) Launch.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities carry the INTERNET capability and the WIFI transport and are attached
        // to the active network the manager reports.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until the background download has reported, at most 60 s. */
    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each round; after 60 s the assertFalse fails with "timed
        // out".
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            Launch.idle();
            try {
                // The 50 ms sleep gives background threads time to post their results before the
                // next idle.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the wait ends without checking the
                // condition again.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
