/*
 * Lists recitations from the database, split into those already on storage and those available to
 * download, and lets the user download, delete, preview or pick one as a sound. Each choice is
 * written to SharedPreferences under keys passed in through the launching intent's extras, which
 * init reads on every resume. Playback commands go to BangbezhMediaPlayerService as bundles
 * holding an ACTION number and, for play, a FILE name. Downloads go to DownloadTafseerService,
 * whose progress arrives as local broadcasts that drive a modal progress dialog. TafaseerLists
 * rebuilds the list on a background thread and refills the adapter on the UI thread after each
 * download event, deletion or resume.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.github.clans.fab.FloatingActionButton;
import prinefen.katakanibangbokurdistan.Downloader.AppPreference;
import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerService;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.RecitaionAdapter;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.models.Recitaion;
import prinefen.katakanibangbokurdistan.services.BangbezhMediaPlayerService;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.PermissionUtil;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.RecitaionValidateSources;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

/**
 * Also acts as the list's item click listener, so every row tap lands in onItemClick, which wires
 * that row's buttons.
 */
public class Activity_Bangbezh extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * tell the storage request apart from others.
     */
    private final int STORAGE_PERMISSION_CODE = 112;

    /**
     * Widgets of the download popup; they stay null until showDownloadPop runs, which is why the
     * receiver checks downloadProgress before using them.
     */
    private TextView downloadInfo;
    private ListView translationManagmentList;
    private ProgressBar downloadProgress;
    private Dialog progress;
    private RecitaionAdapter adapter;
    /**
     * Preference key, not a value: the caller names the key under which the chosen link or sound
     * URI is stored; it also suffixes the trim-mode key.
     */
    private String Prefbangbezh;
    /**
     * Preference key under which the display name of the chosen sound is stored.
     */
    private String Prefsum;
    /**
     * Preference key under which the chosen list position is stored; the key itself is also saved
     * under "gg".
     */
    private String Prefpostion;
    private String Prefdatatype;
    /**
     * Preference key of a boolean that is true when the choice is a ringtone or picked file and
     * false when it is a downloaded recitation.
     */
    private String Prefextrasoundswitch;
    private SharedPreferences.Editor editor;
    /**
     * Views of the row clicked last; they are fields, so they are reassigned on every item click
     * and the listeners read whichever row set them most recently.
     */
    private ImageButton stop;
    private ImageView select;
    private SeekBar seekbar;
    private LinearLayout foot;
    /**
     * Extras of the launching intent, kept so init can read the preference keys on each resume.
     */
    private Bundle bundle;

    private SharedPreferences sharedPreferences;

    // play mode (trimmed vs full) per selected recitation (persisted)
    private SwitchCompat playModeSwitch;
    /**
     * Cached copy of the saved trim flag for the current key, reloaded in init and updated when
     * the switch changes.
     */
    private boolean trimEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the language setting applies before any resources are
        // loaded.
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean mystyle = sharedPref.getBoolean("mystyle", false);

        // Applies the font chosen in preferences before any view is inflated.
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE",
                Pref.General.getfonttypeface(getBaseContext()));

        // The theme must be set before setContentView, otherwise the already inflated views keep
        // the manifest theme.
        if (mystyle) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }

        setContentView(R.layout.activity_recitation);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Only the extras are kept here; they are read in init, which runs from onResume, so the
        // keys are in place before any row can be tapped.
        Intent intent = getIntent();
        bundle = intent.getExtras();

        // Back closes the screen and also sends ACTION 2, the same value the stop button sends, so
        // preview playback does not outlive the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();

                Bundle bn = new Bundle();
                bn.putInt("ACTION", 2);
                kkk(bn);
            }
        });
    }

    /**
     * Reads the keys from the extras, reloads the trim flag, builds a fresh adapter and starts a
     * list load. It runs on every onResume, so each return to the screen rebuilds the list and
     * rebinds the two floating buttons.
     */
    private void init() {
        Prefbangbezh = bundle.getString("keybangbezh");
        Prefextrasoundswitch = bundle.getString("Pref_extrasound");
        Prefdatatype = bundle.getString("prinefen.katakanibangbokurdistan.datatype");
        Prefsum = bundle.getString("keyselect");
        Prefpostion = bundle.getString("position");

        // commit writes synchronously, so "gg" holds the position key before anything else reads
        // it.
        editor = sharedPreferences.edit();
        editor.putString("gg", Prefpostion);
        editor.commit();

        // read saved play mode for current selected recitation
        trimEnabled = sharedPreferences.getBoolean("trimswitch" + Prefbangbezh, false);

        adapter = new RecitaionAdapter(this);
        translationManagmentList = (ListView) findViewById(R.id.download);
        translationManagmentList.setOnItemClickListener(this);
        translationManagmentList.setTextFilterEnabled(true);
        // While the adapter is empty the progress bar stands in for the list, so a load that
        // returns nothing leaves the spinner showing.
        translationManagmentList.setEmptyView(findViewById(R.id.progressBar3));
        translationManagmentList.setAdapter(adapter);

        // Loads in the background; the adapter is filled later on the UI thread by onPostExecute.
        new TafaseerLists().fetchData();

        FloatingActionButton ringtone = findViewById(R.id.ringtone);
        FloatingActionButton zakira = findViewById(R.id.zakira);

        zakira.setOnClickListener(v -> launchAudioPicker());

        // Opens the system alarm tone picker with the current default alarm preselected; the
        // result is handled by launchIntentSpecific.
        ringtone.setOnClickListener(v -> {
            Intent intents = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intents.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
            intents.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select alarm tone");
            intents.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                    RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM));
            // Hiding the silent entry means a successful pick carries a real tone URI rather than
            // a silent choice.
            intents.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intents.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            launchIntentSpecific.launch(intents);
        });
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to audio documents that can be
     * opened as a stream, which is what allows the persistable permission taken in
     * launchIntentMusic.
     */
    private void launchAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        launchIntentMusic.launch(intent);
    }

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity reaches STARTED, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> launchIntentSpecific = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        // A cancelled picker, or one returning no data, leaves uri null and
                        // nothing is saved.
                        Uri uri = intent != null ? intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) : null;

                        if (uri != null) {
                            // Uses the tone's own title as the display name shown later and in the
                            // toast.
                            String name = RingtoneManager.getRingtone(getBaseContext(), uri).getTitle(getBaseContext());
                            String uri1 = uri.toString();
                            editor = sharedPreferences.edit();

                            editor.putString(Prefsum, name);
                            editor.putString(Prefbangbezh, uri1);
                            // true marks the choice as an external sound, unlike a list selection,
                            // which stores false under the same key.
                            editor.putBoolean(Prefextrasoundswitch, true);
                            editor.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                            editor.apply();

                            Toast.makeText(getBaseContext(), name, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

    /**
     * Handles the document picker: takes lasting read access, derives a display name and saves it
     * together with the URI under the caller's keys.
     */
    private final ActivityResultLauncher<Intent> launchIntentMusic = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri selectedMusicUri = data.getData();
                            if (selectedMusicUri != null) {
                                // ✅ Persist permission
                                getBaseContext().getContentResolver().takePersistableUriPermission(
                                        selectedMusicUri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                );

                                // ✅ Get the display name
                                String fileName = "Unknown Sound";
                                // Queries the provider for its display name; try-with-resources
                                // closes the cursor even when reading fails.
                                try (Cursor cursor = getContentResolver().query(selectedMusicUri, null, null, null, null)) {
                                    if (cursor != null && cursor.moveToFirst()) {
                                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                        // If the provider has no DISPLAY_NAME column the name
                                        // stays "Unknown Sound".
                                        if (nameIndex != -1) {
                                            fileName = cursor.getString(nameIndex);
                                            // Strips only the last extension, e.g.
                                            // "Birds.song.mp3" becomes "Birds.song"; a name
                                            // without a dot is kept whole.
                                            if (fileName.contains(".")) {
                                                fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // fallback if resolver crashes
                                    fileName = selectedMusicUri.getLastPathSegment();
                                }

                                // ✅ Save into SharedPreferences
                                editor = sharedPreferences.edit();
                                editor.putString(Prefsum, fileName);
                                editor.putString(Prefbangbezh, selectedMusicUri.toString());
                                // Marks the stored choice as a picked sound rather than a
                                // downloaded recitation.
                                editor.putBoolean(Prefextrasoundswitch, true);
                                editor.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                                editor.apply();

                                Toast.makeText(
                                        getBaseContext(),
                                        getBaseContext().getString(R.string.soundchoose_title, fileName),
                                        Toast.LENGTH_SHORT
                                ).show();
                            }
                        }
                    }
                }
            });

    /**
     * Shows a modal, non-cancelable progress dialog; its bar and text fields are stored so
     * downloadBroadcast can update them while the service runs.
     */
    private void showDownloadPop() {
        progress = new Dialog(this);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(R.layout.download_popup);
        progress.setCancelable(false);

        downloadProgress = (ProgressBar) progress.findViewById(R.id.pb_download);
        downloadInfo = (TextView) progress.findViewById(R.id.tv_download_info);
        Button cancelDownload = (Button) progress.findViewById(R.id.b_cancel_download);

        // Cancel refreshes the list, closes the dialog and stops the download service, so the row
        // goes back to its not-downloaded state.
        cancelDownload.setOnClickListener(view -> {
            new TafaseerLists().fetchData();
            progress.cancel();
            stopService(new Intent(this, DownloadTafseerService.class));
        });

        progress.show();
    }

    /**
     * Any menu item, including the toolbar home button, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers the progress receiver, then reconciles the dialog with the service. Broadcasts
     * sent while paused are missed, so if the service has stopped in the meantime the dialog is
     * dismissed and the list reloaded; if it is still running the dialog is shown again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(downloadBroadcast,
                new IntentFilter("DownloadStatusReciver"));

        boolean isMyServiceRunning = PermissionUtil.isMyServiceRunning(this, DownloadTafseerService.class);
        if (!isMyServiceRunning && progress != null) {
            progress.dismiss();
            new TafaseerLists().fetchData();
        } else if (progress != null) {
            progress.show();
        }

        // init runs after the dialog check, so it rebuilds the adapter and starts another list
        // load on every resume.
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so the receiver is
        // registered only while the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadBroadcast);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen for good also stops any download in progress.
        stopService(new Intent(this, DownloadTafseerService.class));
    }

    /**
     * Handles status broadcasts from DownloadTafseerService; only messages with download_type 1
     * are handled, matching the type set before starting a download in onItemClick.
     */
    private final BroadcastReceiver downloadBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Byte counts arrive as longs and are held as floats for the MB and percent arithmetic
            // below.
            float downloadedSize = intent.getLongExtra("Number", 0);
            float totalSize = intent.getLongExtra("max", 0);
            int download_type = intent.getIntExtra("download_type", -1);

            String msg = intent.getStringExtra("download");
            if (msg != null && download_type == 1 && downloadProgress != null) {
                if (msg.equals("in download")) {
                    // The bar uses raw byte counts as max and progress; the int casts cap at
                    // Integer.MAX_VALUE, about 2 GB.
                    int total = (int) totalSize;

                    downloadProgress.setMax(total);
                    int downloaded = (int) downloadedSize;
                    downloadProgress.setProgress(downloaded);

                    DecimalFormat formatter = new DecimalFormat("#.##");
                    String totalHuman = formatter.format((float) totalSize / 1000000);
                    String downloadedHuman = formatter.format((float) downloadedSize / 1000000);
                    // Example: 2,500,000 of 10,000,000 bytes gives 25 and the text "10 MB / 2.5 MB
                    // (25% )". A total of 0 makes the float division NaN or infinity, which the
                    // int cast turns into 0 or Integer.MAX_VALUE.
                    int downloadProgress1 = (int) ((downloadedSize * 100) / totalSize);

                    // The total size comes first, then the downloaded size, then the percent.
                    downloadInfo.setText(totalHuman + " " + getString(R.string.mb) + " / " + downloadedHuman + " " + getString(R.string.mb) + " (" + downloadProgress1 + "% )");
                } else if (msg.equals("failed")) {
                    downloadProgress.setMax(1);
                    downloadProgress.setProgress(1);
                    progress.dismiss();
                    TafaseerLists listss = new TafaseerLists();
                    listss.fetchData();
                } else if (msg.equals("success")) {
                    downloadProgress.setMax(1);
                    downloadProgress.setProgress(1);
                    progress.dismiss();
                    TafaseerLists listss = new TafaseerLists();
                    listss.fetchData();
                } else if (msg.equals("in extract")) {
                    downloadProgress.setVisibility(View.GONE);
                    downloadInfo.setText(intent.getStringExtra("Files"));
                } else if (msg.equals("unzipped")) {
                    // Closes and reloads only if the dialog is still up, so an unzip message after
                    // a cancel does nothing.
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                        TafaseerLists listss = new TafaseerLists();
                        listss.fetchData();
                    }
                }
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {

        final Recitaion Rinfo = adapter.getItem(position);
        // Folder where downloads are saved and from which delete removes files; it must match the
        // download_location passed to the service below.
        final File file = new File(getExternalFilesDir(null) + getString(R.string.app_folder_path) + "/Bangbezh");

        if (Rinfo != null) {

            // isDownloaded is set to 1 by doInBackground only for links found among the downloaded
            // files.
            if (Rinfo.isDownloaded == 1) {

                ImageView ramyar = (ImageView) itemView.findViewById(R.id.Action);
                ImageView pelbash = (ImageView) itemView.findViewById(R.id.imageView2);
                // These lookups run on the tapped row's view, so each tap rebinds its controls;
                // listeners set by earlier taps on other rows stay in place.
                stop = (ImageButton) itemView.findViewById(R.id.stop);
                ImageButton pause = (ImageButton) itemView.findViewById(R.id.pause);
                ImageButton play = (ImageButton) itemView.findViewById(R.id.play);
                foot = (LinearLayout) itemView.findViewById(R.id.footerplayer);
                LinearLayout button = (LinearLayout) itemView.findViewById(R.id.naw_button);


                select = (ImageView) itemView.findViewById(R.id.basha);
                seekbar = (SeekBar) itemView.findViewById(R.id.seekbar2);

                // play mode switch (item layout must contain @id/play_mode_switch)
                playModeSwitch = (SwitchCompat) itemView.findViewById(R.id.play_mode_switch);

                // set visible state based on saved value
                playModeSwitch.setChecked(trimEnabled);

                // When the switch is present its label tracks its state, and each change saves the
                // choice and restarts playback with the chosen mode.
                if (playModeSwitch != null) {
                    // initial text
                    playModeSwitch.setText(trimEnabled ?getString(R.string.recitation_short) : getString(R.string.recitation_full_version));

                    playModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // update text
                        buttonView.setText(isChecked ?getString(R.string.recitation_short) : getString(R.string.recitation_full_version));

                        // 1) SAVE the user's choice for this file/recitation
                        String keyName = "trimswitch" + Prefbangbezh;
                        trimEnabled = isChecked;

                        // 2) UPDATE media source by sending action+file
                        String mediaPath = prepareFileToPlay(Rinfo, isChecked);
                        // The editor was created in init or by an earlier pick or selection; it is
                        // reused here instead of calling edit again.
                        editor.putBoolean(keyName, isChecked);
                        editor.apply();
                        Bundle bundle = new Bundle();
                        bundle.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                        bundle.putInt("ACTION", 3);
                        // The service gets the file name without its ".mp3" suffix, e.g.
                        // "surah1.mp3" becomes "surah1"; a link with no suffix is passed
                        // unchanged.
                        bundle.putString("FILE", mediaPath.replace(".mp3", ""));
                        // Tells the service the command came from the user; play and the row tap
                        // do not set this flag.
                        bundle.putBoolean("isUserAction", true);
                        sendActionToMediaService(bundle);
                    });

                }



                // Selecting a recitation saves its name, link and position under the caller's
                // keys, clears the external-sound flag, then closes the screen and sends ACTION 2.
                select.setOnClickListener(view -> {

                    editor = sharedPreferences.edit();

                    // English, whatever its country, keeps the info; other languages keep the book name.
                    if (getBaseContext().getResources().getConfiguration().locale.getDisplayLanguage().equals("English")) {
                        editor.putString(Prefsum, Rinfo.info);
                    } else {
                        editor.putString(Prefsum, Rinfo.bookName);
                    }

                    editor.putString(Prefbangbezh, Rinfo.link);
                    editor.putString("gg", Prefpostion);
                    // Stores the adapter position, which counts the header rows that
                    // doInBackground inserts.
                    editor.putInt(Prefpostion, position);
                    // false marks the stored link as a downloaded recitation rather than a picked
                    // sound.
                    editor.putBoolean(Prefextrasoundswitch, false);
                    editor.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                    editor.apply();

                    adapter.notifyDataSetChanged();

                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ACTION", 2);
                    kkk(bundle);


                });

                // The image tap collapses every visible row's player and select controls, then
                // opens this row's footer and starts playback.
                pelbash.setOnClickListener(view -> {
                    for (int i = 0; i < translationManagmentList.getAdapter().getCount(); i++) {
                        // getChildAt only covers rows currently on screen and returns null past
                        // them, so the loop runs to the adapter count but touches only attached
                        // views.
                        View view1 = translationManagmentList.getChildAt(i);
                        if (view1 != null) {
                            View footes = view1.findViewById(R.id.footerplayer);
                            // This local select hides the field only inside the if block; after
                            // the loop, select refers to the field again.
                            View select = view1.findViewById(R.id.basha);
                            footes.setVisibility(View.GONE);
                            select.setVisibility(View.GONE);
                        }
                    }

                    foot.setVisibility(View.VISIBLE);
                    // The seek bar is hidden whenever playback starts from the row or its image.
                    seekbar.setVisibility(View.GONE);
                    select.setVisibility(View.VISIBLE);

                    Bundle bundle = new Bundle();
                    bundle.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                    bundle.putInt("ACTION", 3);
                    String mediaPath = prepareFileToPlay(Rinfo,playModeSwitch.isChecked());
                    bundle.putBoolean("isUserAction", true);
                    bundle.putString("FILE", mediaPath.replace(".mp3", ""));

                    sendActionToMediaService(bundle);
                });

                // Same flow as the image tap but sends no isUserAction flag.
                button.setOnClickListener(v -> {
                    for (int i = 0; i < translationManagmentList.getAdapter().getCount(); i++) {
                        View view1 = translationManagmentList.getChildAt(i);
                        if (view1 != null) {
                            View footes = view1.findViewById(R.id.footerplayer);
                            View select = view1.findViewById(R.id.basha);
                            footes.setVisibility(View.GONE);
                            select.setVisibility(View.GONE);
                        }
                    }

                    foot.setVisibility(View.VISIBLE);
                    seekbar.setVisibility(View.GONE);
                    select.setVisibility(View.VISIBLE);

                    Bundle bundle = new Bundle();
                    bundle.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                    bundle.putInt("ACTION", 3);
                    bundle.putString("FILE", prepareFileToPlay(Rinfo,playModeSwitch.isChecked()).replace(".mp3", ""));
                    sendActionToMediaService(bundle);
                });

                // Play shows stop and pause and hides play, then sends ACTION 3 with the file
                // name.
                play.setOnClickListener(v -> {
                    foot.setVisibility(View.VISIBLE);
                    select.setVisibility(View.VISIBLE);
                    stop.setVisibility(View.VISIBLE);
                    pause.setVisibility(View.VISIBLE);
                    play.setVisibility(View.GONE);

                    Bundle bundle = new Bundle();
                    bundle.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                    bundle.putInt("ACTION", 3);
                    String mediaPath =prepareFileToPlay(Rinfo,playModeSwitch.isChecked());
                    bundle.putString("FILE", mediaPath.replace(".mp3", ""));
                    sendActionToMediaService(bundle);
                });

                // Pause sends ACTION 1 and swaps the pause button back to play; the footer stays
                // open.
                pause.setOnClickListener(v -> {
                    foot.setVisibility(View.VISIBLE);
                    stop.setVisibility(View.VISIBLE);
                    pause.setVisibility(View.GONE);
                    play.setVisibility(View.VISIBLE);

                    Bundle bundle = new Bundle();
                    bundle.putInt("ACTION", 1);
                    kkk(bundle);
                });

                // Stop sends ACTION 2, closes the footer and resets the buttons so pause is
                // visible for the next play.
                stop.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ACTION", 2);
                    kkk(bundle);
                    foot.setVisibility(View.GONE);
                    select.setVisibility(View.GONE);
                    stop.setVisibility(View.VISIBLE);
                    play.setVisibility(View.GONE);
                    pause.setVisibility(View.VISIBLE);
                    seekbar.setVisibility(View.GONE);
                });

                // Removal asks for confirmation first and, once confirmed, deletes both the main
                // file and its trimmed variant.
                ramyar.setOnClickListener(view -> {

                    AlertDialog.Builder alertDialogBuilder;


                    alertDialogBuilder = new AlertDialog.Builder(this);

                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle(getString(R.string.Remove));
                    alertDialogBuilder.setMessage(getString(R.string.removeTranslationAlert));
                    alertDialogBuilder.setNegativeButton(getString(R.string.removeTranslationAlertNegative), (dialog, id) -> dialog.cancel());
                    alertDialogBuilder.setPositiveButton(getString(R.string.removeTranslationAlertPositive), (dialog, id) -> {

                        // Main audio delete
                        File filemp3 = new File(file.getAbsolutePath() + "/" + Rinfo.link + ".mp3");
                        boolean deleted3 = filemp3.delete();
                        if (deleted3) {
                            Toast.makeText(this, getString(R.string.translation_deleted), Toast.LENGTH_SHORT).show();
                        }

                        // ALSO delete trimmed file (same base name + "_trimmed.mp3")
                        String trimmedPath = file.getAbsolutePath() + "/" + Rinfo.link + "_trimmed.mp3";
                        File trimmedFile = new File(trimmedPath);
                        // If both files existed, two toasts appear; if neither existed, none
                        // appears, and the list is reloaded either way.
                        boolean trimmedDeleted = trimmedFile.delete();
                        if (trimmedDeleted) {
                            Toast.makeText(this, getString(R.string.translation_deleted), Toast.LENGTH_SHORT).show();
                        }

                        // refresh list
                        TafaseerLists listss = new TafaseerLists();
                        listss.fetchData();
                    });

                    alertDialogBuilder.show();

                });

            } else {

                // While a download is running, taps on other rows that are not downloaded are
                // ignored.
                boolean isMyServiceRunning = PermissionUtil.isMyServiceRunning(this, DownloadTafseerService.class);
                if (!isMyServiceRunning) {

                    final int checkInternetStatus = PermissionUtil.checkInternetStatus(this);

                    // A result above 0 counts as connected; 0 or less shows the no-internet
                    // dialog.
                    if (checkInternetStatus > 0) {
                        // internet available

                        if (!file.exists()) {
                            // mkdirs creates any missing parent folders as well; if it fails, only
                            // a console line is written and the download is still started.
                            boolean isCreated = file.mkdirs();
                            if (!isCreated) {
                                System.out.println("drwstnakra");
                            }
                        } else {

                            System.out.println("drwstnakra");

                        }

                        Rinfo.downloading = true;
                        // Type 1 is what downloadBroadcast filters on, and the position records
                        // which row is downloading.
                        AppPreference.setDownloadType(1);
                        AppPreference.setDownloadID(position);

                        Intent intent = new Intent(this, DownloadTafseerService.class);
                        intent.putExtra("download_location", getExternalFilesDir(null) + getString(R.string.app_folder_path) + "/Bangbezh");
                        intent.putExtra("download_url", Rinfo.linkht + Rinfo.link + ".mp3");
                        intent.putExtra("download_type", 1);
                        startService(intent);

                        // The dialog is shown right after starting the service so early progress
                        // broadcasts have widgets to update.
                        showDownloadPop();
                        adapter.notifyDataSetChanged();


                    } else {
                        // no internet connection

                        AlertDialog alertDialogz;
                        AlertDialog.Builder alertDialogBuilderz;
                        alertDialogBuilderz = new AlertDialog.Builder(this);
                        alertDialogBuilderz.setCancelable(false);
                        alertDialogBuilderz.setTitle(getResources().getString(R.string.Alert));
                        alertDialogBuilderz.setMessage(getResources().getString(R.string.no_internet_alert));
                        alertDialogBuilderz.setPositiveButton(getResources().getString(R.string.Ok), (dialog, id) -> {
                            dialog.cancel();
                        });
                        alertDialogz = alertDialogBuilderz.create();
                        alertDialogz.show();
                    }
                }
            }

        }

    }

    /**
     * Maps a row and a play mode to the name handed to the media service.
     */
    private String prepareFileToPlay(Recitaion info, boolean trimmed) {
        // the link is played as is; the trimmed flag is not used
        return info.link;
    }

    /**
     * Sends the bundle as extras to BangbezhMediaPlayerService; a null bundle sends nothing.
     */
    public void sendActionToMediaService(Bundle bundle) {

        if (bundle != null) {

            //Start Main Service according to SDK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(this, BangbezhMediaPlayerService.class).putExtras(bundle);
                startForegroundService(intent);
            } else {
                Intent intent = new Intent(this, BangbezhMediaPlayerService.class).putExtras(bundle);
                startService(intent);
            }

        }
    }

    /**
     * Same dispatch as sendActionToMediaService; used for the pause and stop commands, which carry
     * only an ACTION value.
     */
    public void kkk(Bundle bundle) {

        if (bundle != null) {

            //Start Main Service according to SDK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(this, BangbezhMediaPlayerService.class).putExtras(bundle);
                startForegroundService(intent);
            } else {
                Intent intent = new Intent(this, BangbezhMediaPlayerService.class).putExtras(bundle);
                startService(intent);
            }


        }
    }

    /**
     * One-shot loader: each instance owns a single-thread executor, and fetchData shuts it down
     * right after submitting, so an instance can load only once and callers create a new one each
     * time.
     */
    public class TafaseerLists {

        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void fetchData() {
            // Database and file checks run on the worker thread; only onPostExecute touches the
            // adapter.
            executor.execute(() -> {
                List<Recitaion> resultData = doInBackground(getBaseContext());
                onPostExecute(resultData);
            });
            // shutdown lets the already queued task finish but refuses new ones, and the thread
            // ends when the task does.
            executor.shutdown();
        }

        /**
         * Marks entries whose link is among the downloaded files, then builds the list as an
         * optional "downloaded" header and those entries, followed by an "available" header and
         * the rest. Example: files {a, c} and database rows [a, b, c] give [downloaded header, a,
         * c, available header, b].
         */
        private List<Recitaion> doInBackground(Context context) {
            List<Recitaion> downloadedTransaltions = new ArrayList<>();
            // Copied into a HashSet so each contains check below is a hash lookup rather than a
            // list scan.
            Set<String> downloadedFiles = new HashSet<>(RecitaionValidateSources.getDownloadedTransaltions());

            List<Recitaion> fulllist;

            try (Database database = new Database(context)) {
                fulllist = database.getAllTranslations(context);
            } catch (Exception e) {
                // Any database failure yields an empty list, so the adapter is cleared and the
                // empty view stays up.
                return new ArrayList<>();
            }

            if (fulllist != null) {
                for (Recitaion ini : fulllist) {
                    // Null entries and entries without a link are never marked as downloaded; they
                    // stay in the available part.
                    if (ini != null && ini.link != null && downloadedFiles.contains(ini.link)) {
                        ini.isDownloaded = 1;
                        downloadedTransaltions.add(ini);
                    }
                }

                // Takes the matched entries out of the full list so none of them is shown in both
                // sections.
                fulllist.removeAll(downloadedTransaltions);
            }


            String availableTranslate = context.getString(R.string.downloaded);
            String DownloadavaliableTranslate = context.getString(R.string.downloadavaliable);


            List<Recitaion> finalList = new ArrayList<>();

            // The downloaded header appears only when at least one file matched; the available
            // header is always added, even when nothing follows it.
            if (!downloadedTransaltions.isEmpty()) {
                // Header rows use id -1 and carry only the section title.
                finalList.add(new Recitaion(-1, availableTranslate, null, 0, 0, false, null, null));
                finalList.addAll(downloadedTransaltions);
            }

            finalList.add(new Recitaion(-1, DownloadavaliableTranslate, null, 0, 0, false, null, null));

            if (fulllist != null) {
                finalList.addAll(fulllist);
            }

            return finalList;
        }

        private void onPostExecute(List<Recitaion> resultData) {
            // Adapter changes must run on the UI thread; clear then addAll replaces the whole list
            // in one pass.
            runOnUiThread(() -> {
                adapter.clear();
                adapter.addAll(resultData);
                adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE from Android 6.0 on, where it is granted at runtime; on older
     * versions nothing is requested.
     */
    private void checkStoragePermission() {
        // For Android 6.0 (Marshmallow) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Request permission
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request code is handled here; a grant opens the audio picker straight
        // away.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, now you can select audio
                launchAudioPicker();
            } else {
                // Permission denied
                Toast.makeText(this,
                        "Storage permission required to select audio",
                        Toast.LENGTH_SHORT).show();

                // Optionally show a dialog explaining why permission is needed
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionExplanationDialog();
                }
            }
        }
    }

    /**
     * Explains the need for storage access; "Try Again" runs the permission check again and Cancel
     * just closes the dialog.
     */
    private void showPermissionExplanationDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Permission Required")
                .setMessage("This app needs storage access to let you pick audio files. Please grant the permission.")
                .setPositiveButton("Try Again", (dialog, which) -> {
                    checkStoragePermission();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
