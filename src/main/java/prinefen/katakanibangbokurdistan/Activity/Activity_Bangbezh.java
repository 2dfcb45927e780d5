/*
 * Lists the downloadable sound entries kept in the database, marks those already stored on the
 * device, and lets the user download, preview or delete an entry, or instead pick a system alarm
 * tone or a music file; the chosen sound is written to the default shared preferences under key
 * names that arrive as intent extras. onCreate applies language and theme and keeps the extras
 * bundle, and onResume registers the download receiver and then calls init, which reads those key
 * names, wires the list and starts TafaseerLists to fill it. A click on a stored entry wires its
 * row's player controls, which send bundles with an "ACTION" code to BangbezhMediaPlayerService. A
 * click on any other entry starts DownloadTafseerService and opens a progress dialog that
 * downloadBroadcast keeps updated until the list is rebuilt.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.github.clans.fab.FloatingActionButton;
import prinefen.katakanibangbokurdistan.Adapter.Adapter_Bangbezh;
import prinefen.katakanibangbokurdistan.Downloader.AppPreference;
import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerService;
import prinefen.katakanibangbokurdistan.Notification.BangbezhMediaPlayerService;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.database.DatabaseAccess;
import prinefen.katakanibangbokurdistan.models.Bangbezh;
import prinefen.katakanibangbokurdistan.models.BangbezhValidateSources;
import prinefen.katakanibangbokurdistan.models.Settingsss;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

/**
 * Registers itself as the list's item-click listener in init, so every row tap arrives in
 * onItemClick.
 */
public class Activity_Bangbezh extends AppCompatActivity implements AdapterView.OnItemClickListener {
  private ListView                 translationManagmentList;
  private Adapter_Bangbezh         adapter;
  private Dialog                   progress;
  private ProgressBar              downloadProgress;
  private TextView                 downloadInfo;
  private Bundle                   bundle;
  /**
   * These hold preference key names taken from the launching intent, not preference values; for
   * example, Prefpostion is later used as the key under which the chosen row index is stored.
   */
  private String                   Prefbangbezh, Prefsum,
    Prefextrasoundswitch, Prefdatatype, Prefpostion;
  private SharedPreferences        sharedPreferences;
  private SharedPreferences.Editor editor;
  private Button                   select;
  private SeekBar                  seekbar;
  private ImageButton              stop;
  private LinearLayout             foot;
  public static boolean            flag = false;
  /**
   * Result launchers are created as field initializers because registerForActivityResult must be
   * called before the activity is started; this one receives the ringtone picker's answer.
   */
  private final ActivityResultLauncher<Intent> launchIntentSpecific =
    registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
          if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // The ringtone picker returns its choice as an extra rather than as the intent data.
            Uri uri = intent.getParcelableExtra(
              RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            Ringtone ringtone =
              RingtoneManager.getRingtone(getBaseContext(), uri);
            String title = ringtone.getTitle(getBaseContext());

            // Only a non-null picked URI is stored; otherwise the preferences are left unchanged.
            if (uri != null) {
              String sound = uri.toString();
              // Save the sound to the shared preferences file
              editor = sharedPreferences.edit();
              // Title goes under the Prefsum key and the URI string under the Prefbangbezh key.
              // The switch is set to true to mark a sound chosen outside the list; choosing a list
              // entry in onItemClick sets it to false.
              editor.putString(Prefsum, title);
              editor.putString(Prefbangbezh, sound);
              editor.putBoolean(Prefextrasoundswitch, true);
              editor.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
              editor.apply();
      
              // Show the title of the chosen sound
              Toast.makeText(getBaseContext(), title, Toast.LENGTH_SHORT)
                .show();
            }
          }
        }
      });
      /**
       * Receives the result of the media-store pick started by the takebang button; here the
       * chosen audio URI is the intent's data, not an extra.
       */
      private final ActivityResultLauncher<Intent> launchIntentMusic =
        registerForActivityResult(
          new ActivityResultContracts
            .StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                Uri uri = intent.getData();
                String sound = uri.toString();
                Ringtone ringtone =
                  RingtoneManager.getRingtone(getBaseContext(), uri);
                String title = ringtone.getTitle(getBaseContext());
                // Save the sound to the shared preferences file
                editor = sharedPreferences.edit();
                editor.putString(Prefsum, title);
                editor.putString(Prefbangbezh, sound);
                editor.putBoolean(Prefextrasoundswitch, true);
                editor.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                // apply writes asynchronously, which is enough because nothing here reads the
                // values back right away.
                editor.apply();
      
                // Show the title of the chosen sound
                Toast
                  .makeText(
                    getBaseContext(),
                    getBaseContext()
                      .getString(R.string.soundchoose_title, title),
                    Toast.LENGTH_SHORT)
                  .show();
              }
            }
          });
      
          @Override
          protected void onCreate(Bundle savedInstanceState) {
            // Language comes from "Language_key", with "ku" as the default, and is applied to the
            // resources before setContentView so the layout inflates with the chosen locale's
            // strings.
            super.onCreate(savedInstanceState);
            SharedPreferences preferences =
              PreferenceManager.getDefaultSharedPreferences(this);
            String lang = preferences.getString("Language_key", "ku");
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            // From API 17 the locale is set through setLocale; older versions only have the public
            // locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
              conf.setLocale(locale);
            } else {
              conf.locale = locale;
            }
            res.updateConfiguration(conf, dm);
            LanguageHelper.changeLocale(getResources(), lang);
            LanguageHelper.adjustFontScale(this, conf);
            // The theme must be set before setContentView for it to apply to the inflated views.
            if (preferences.getBoolean("mystyle", false)) {
              setTheme(R.style.Main_style);
            } else {
              setTheme(R.style.Green_style);
            }
            setContentView(R.layout.activity_bangbezh);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The extras are kept here because init, which runs from onResume, reads every
            // preference key name from this bundle.
            bundle = getIntent().getExtras();
          }
      
          /**
           * Runs on every resume. It re-reads the key names, copies the position key name under
           * "gg" with a synchronous commit, builds a fresh adapter and starts a list rebuild.
           */
          private void init() {
            Prefbangbezh = bundle.getString("keybangbezh");
            Prefextrasoundswitch =
              bundle.getString("Pref_extrasound");
            Prefdatatype = bundle.getString("prinefen.katakanibangbokurdistan.datatype");
            Prefsum = bundle.getString("keyselect");
            Prefpostion = bundle.getString("position");
            editor = sharedPreferences.edit();
            editor.putString("gg", Prefpostion);
            editor.commit();
            adapter = new Adapter_Bangbezh(this);
            translationManagmentList =
              (ListView) findViewById(R.id.download);
            translationManagmentList.setOnItemClickListener(this);
            translationManagmentList.setTextFilterEnabled(true);
            // progressBar3 is shown as the empty view until TafaseerLists delivers rows to the
            // adapter.
            translationManagmentList
              .setEmptyView(findViewById(R.id.progressBar3));
            translationManagmentList.setAdapter(adapter);
            // The thread-pool executor lets this load run in parallel with other AsyncTasks
            // instead of waiting on the serial default.
            new TafaseerLists().executeOnExecutor(
              AsyncTask.THREAD_POOL_EXECUTOR);
            FloatingActionButton choose =
              (FloatingActionButton) findViewById(R.id.ringtone);
            FloatingActionButton takebang =
              (FloatingActionButton) findViewById(R.id.zakira);
      // Opens the external audio media store; the picked track is handled by launchIntentMusic.
      takebang.setOnClickListener(v -> {
        Intent intentt = new Intent(
          Intent.ACTION_PICK,
          MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        launchIntentMusic.launch(intentt);
      });

      // Opens the system ringtone picker for alarm sounds, with the current default ringtone
      // preselected, no silent option and a default entry; the result goes to
      // launchIntentSpecific.
      choose.setOnClickListener(v -> {
        Intent intent =
          new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(
          RingtoneManager.EXTRA_RINGTONE_TYPE,
          RingtoneManager.TYPE_ALARM);
        intent.putExtra(
          RingtoneManager.EXTRA_RINGTONE_TITLE,
          "Select alarm tone");
        intent.putExtra(
          RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
          RingtoneManager.getActualDefaultRingtoneUri(
            getApplicationContext(),
            RingtoneManager.TYPE_ALL));
        intent.putExtra(
          RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT,
          false);
        intent.putExtra(
          RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,
          true);
        launchIntentSpecific.launch(intent);
      });
          }
      
          /**
           * Builds the modal download dialog. The downloadProgress and downloadInfo fields are
           * assigned only here, and downloadBroadcast ignores updates until they exist.
           */
          private void showDownloadPop() {
            progress = new Dialog(this);
            progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progress.setContentView(R.layout.download_popup);
            progress.setCancelable(false);
            downloadProgress =
              (ProgressBar) progress.findViewById(R.id.pb_download);
            downloadInfo =
              (TextView) progress.findViewById(R.id.tv_download_info);
            Button cancel =
              (Button) progress.findViewById(R.id.b_cancel_download);
            // Cancelling reloads the list, closes the dialog and stops the download service, which
            // ends the running download.
            cancel.setOnClickListener(v -> {
              new TafaseerLists().execute();
              progress.cancel();
              stopService(
                new Intent(
                  this,
                  DownloadTafseerService.class));
            });
            progress.show();
          }
      
          @Override
          public boolean onOptionsItemSelected(MenuItem item) {
            // Any menu item, including the toolbar home button, closes the activity.
            finish();
            return super.onOptionsItemSelected(item);
          }
      
          @Override
          protected void onResume() {
            super.onResume();
            // The receiver listens only while the activity is resumed, so status broadcasts sent
            // while it is paused are missed. The check below resynchronises the dialog with the
            // service.
            LocalBroadcastManager.getInstance(this).registerReceiver(
              downloadBroadcast,
              new IntentFilter("DownloadStatusReciver"));
      
            // If the service ended while the activity was away, the stale dialog is dismissed and
            // the list reloaded to pick up a finished file; if a download is still running, the
            // dialog is shown again.
            if (!Settingsss
              .isMyServiceRunning(this, DownloadTafseerService.class)
              && progress != null) {
              progress.dismiss();
              new TafaseerLists().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (progress != null) {
              progress.show();
            }
            // init runs after the receiver is registered, and again on every return to the
            // activity.
            init();
          }
      
          @Override
          protected void onPause() {
            super.onPause();
            LocalBroadcastManager.getInstance(this)
              .unregisterReceiver(downloadBroadcast);
          }
      
          @Override
          protected void onDestroy() {
            super.onDestroy();
            // Dismissing prevents a leaked dialog window, and any download in progress is stopped
            // along with the activity.
            if (progress != null) progress.dismiss();
            stopService(
              new Intent(this, DownloadTafseerService.class));
          }
      
          @Override
          public void onItemClick(
            AdapterView<?> arg0,
            View v,
            int position,
            long arg3) {
            final Bangbezh item = adapter.getItem(position);
            // Same directory that is passed to the download service as "download_location", so
            // downloaded and deleted files share one location.
            final File DIR = new File(
              getExternalFilesDir(null)
                + getString(R.string.app_folder_path)
                + "/Bangbezh");
      
            // isDownloaded is set to 1 only by TafaseerLists, when a stored file name matches the
            // item's link.
            if (item.isDownloaded == 1) {
              ImageView set = (ImageView) v.findViewById(R.id.Action);
              ImageView player = (ImageView) v.findViewById(R.id.imageView2);
              // stop, foot, select and seekbar are fields, so they always point at the controls of
              // the row tapped most recently.
              stop = (ImageButton) v.findViewById(R.id.stop);
              ImageButton pause = (ImageButton) v.findViewById(R.id.pause);
              ImageButton play = (ImageButton) v.findViewById(R.id.play);
              foot = (LinearLayout) v.findViewById(R.id.footerplayer);
              LinearLayout zakira = (LinearLayout) v.findViewById(R.id.naw_button);
              select = (Button) v.findViewById(R.id.basha);
              seekbar = (SeekBar) v.findViewById(R.id.seekbar2);
              // Confirms this entry as the sound. The stored name is item.info when the current
              // locale's display language reads "English" and item.bookName otherwise, and the row
              // index goes under the key named by Prefpostion. The activity then finishes and
              // sends ACTION 2 to the player service.
              select.setOnClickListener(uj -> {
                editor = sharedPreferences.edit();
                if (getBaseContext().getResources().getConfiguration().locale
                  .getDisplayLanguage().equals("English"))
                  editor.putString(Prefsum, item.info);
                else
                  editor.putString(Prefsum, item.bookName);
                editor.putString(Prefbangbezh, item.link);
                editor.putString("gg", Prefpostion);
                editor.putInt(Prefpostion, position);
                editor.putBoolean(Prefextrasoundswitch, false);
                editor.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
      
                editor.apply();
                adapter.notifyDataSetChanged();
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 2);
                kkk(bundle);
              });
              // getChildAt indexes only the rows currently on screen, so indices beyond them
              // return null and are skipped. Every visible footer and select button is hidden,
              // then only this row's controls are shown before ACTION 3 is sent with the item's
              // link as "FILE".
              player.setOnClickListener(uj -> {
                for (int i = 0; i < translationManagmentList
                  .getAdapter()
                  .getCount(); i++) {
                  if (translationManagmentList.getChildAt(i) != null) {
                    translationManagmentList
                      .getChildAt(i)
                      .findViewById(R.id.footerplayer)
                      .setVisibility(View.GONE);
                    translationManagmentList
                      .getChildAt(i)
                      .findViewById(R.id.basha)
                      .setVisibility(View.GONE);
                  }
                }
      
                foot.setVisibility(View.VISIBLE);
                seekbar.setVisibility(View.GONE);
                select.setVisibility(View.VISIBLE);
      
                Bundle bundle = new Bundle();
                bundle.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                bundle.putInt("ACTION", 3);
                bundle.putString("FILE", item.link);
                sendActionToMediaService(bundle);
              });
              // Same effect as tapping the player icon: shows this row's controls and sends ACTION
              // 3 with the item's link.
              zakira.setOnClickListener(uj -> {
                for (int i = 0; i < translationManagmentList
                  .getAdapter()
                  .getCount(); i++) {
                  if (translationManagmentList.getChildAt(i) != null) {
                    translationManagmentList
                      .getChildAt(i)
                      .findViewById(R.id.footerplayer)
                      .setVisibility(View.GONE);
                    translationManagmentList
                      .getChildAt(i)
                      .findViewById(R.id.basha)
                      .setVisibility(View.GONE);
                  }
                }
                foot.setVisibility(View.VISIBLE);
                seekbar.setVisibility(View.GONE);
                select.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                bundle.putInt("ACTION", 3);
                bundle.putString("FILE", item.link);
                sendActionToMediaService(bundle);
              });
              // Resumes by sending ACTION 3 with the same file, and swaps the play button for
              // pause and stop.
              play.setOnClickListener(uj -> {
                foot.setVisibility(View.VISIBLE);
                select.setVisibility(View.VISIBLE);
                stop.setVisibility(View.VISIBLE);
                pause.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("prinefen.katakanibangbokurdistan.datatype", Prefdatatype);
                bundle.putInt("ACTION", 3);
                bundle.putString(
                  "FILE",
                  item.link);
                sendActionToMediaService(bundle);
              });
              // Sends ACTION 1 to the player service and swaps pause for play.
              pause.setOnClickListener(uj -> {
                foot.setVisibility(View.VISIBLE);
                stop.setVisibility(View.VISIBLE);
                pause.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
      
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 1);
                kkk(bundle);
              });
              // Sends ACTION 2 to the player service and hides this row's footer, select button
              // and seek bar.
              stop.setOnClickListener(uj -> {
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
              // Asks for confirmation, then deletes DIR/<link>.mp3. The toast appears only when
              // the delete succeeds, but the list is reloaded either way so the row moves to the
              // available section.
              set.setOnClickListener(v1 -> {
                AlertDialog.Builder delete = new AlertDialog.Builder(this);
                delete.setCancelable(false);
                delete.setTitle(getString(R.string.Remove));
                delete.setMessage(getString(R.string.removeTranslationAlert));
                delete.setNegativeButton(
                  getString(R.string.removeTranslationAlertNegative),
                  (dialog, which) -> dialog.cancel());
      
                delete.setPositiveButton(
                  getString(R.string.removeTranslationAlertPositive),
                  (dialog, which) -> {
                    File file = new File(DIR.getAbsolutePath() + "/"+item.link+".mp3");
                    if (file.delete()) Toast.makeText(this, getString(R.string.translation_deleted), Toast.LENGTH_SHORT).show();
                    new TafaseerLists().executeOnExecutor(
                      AsyncTask.THREAD_POOL_EXECUTOR);
                  });
                delete.show();
              });
            } else if (!Settingsss
              .isMyServiceRunning(this, DownloadTafseerService.class)) {
              // A status of zero or below is treated as offline, and only an alert is shown.
              int status = Settingsss.checkInternetStatus(this);
              if (status <= 0) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setCancelable(false);
                alert.setTitle(getResources().getString(R.string.Alert));
                alert.setMessage(
                  getResources().getString(R.string.no_internet_alert));
                alert.setPositiveButton(
                  getResources().getString(R.string.Ok),
                  (dialog, which) -> dialog.cancel());
                alert.show();
              } else {
                // mkdirs is attempted only when the folder is missing; the message is printed when
                // the folder already exists or could not be created.
                if (DIR.exists() || !DIR.mkdirs()) System.out.println("drwstnakra");
                item.downloading = true;
                // Download type 1 is also sent as "download_type", and downloadBroadcast reacts
                // only to broadcasts carrying type 1.
                AppPreference.setDownloadType(1);
                AppPreference.setDownloadID(position);
                Intent intent =
                  new Intent(this, DownloadTafseerService.class);
                intent.putExtra(
                  "download_location",
                  getExternalFilesDir(null)
                    + getString(R.string.app_folder_path)
                    + "/Bangbezh");
                // The URL is the item's linkht prefix plus its link plus ".mp3"; for example,
                // prefix "P/" and link "x" give "P/x.mp3".
                intent.putExtra(
                  "download_url",
                  item.linkht + item.link + ".mp3");
                intent.putExtra(
                  "download_type",
                  1);
                startService(intent);
                // The dialog is created right after the service starts, so its progress views
                // exist before the first status broadcast is handled.
                showDownloadPop();
                adapter.notifyDataSetChanged();
              }
            }
          }
      
          /**
           * Builds the list shown by the adapter: a "downloaded" header and the stored entries
           * (only when there are any), then an always-present "available" header and the remaining
           * entries.
           */
          private class TafaseerLists
            extends AsyncTask<Void, Void, List<Bangbezh>> {
              @Override
              protected List<Bangbezh> doInBackground(Void... params) {
                // Runs off the main thread because it reads every row from DatabaseAccess and the
                // stored file names from BangbezhValidateSources.
                List<Bangbezh> translation = new DatabaseAccess(
                  getApplicationContext())
                    .getAllTranslations();
                List<Bangbezh> download = new ArrayList<Bangbezh>();
                List<String> local = BangbezhValidateSources
                  .getDownloadedTransaltions();
                // Compares every entry with every stored name. For example, entries A, B and C
                // with stored name "B" give [downloaded header, B, available header, A, C].
                for (Bangbezh t : translation) {
                  for (String l : local) {
                    if (l.equals(t.link)) {
                      t.isDownloaded = 1;
                      download.add(t);
                    }
                  }
                }
      
                // Removes the same objects that were moved to the downloaded group, so each entry
                // appears in only one section.
                translation.removeAll(download);
                List<Bangbezh> jj = new ArrayList<Bangbezh>();
                if (!download.isEmpty()) {
                  jj.add(
                    new Bangbezh(
                      -1,
                      getString(R.string.downloaded),
                      null,
                      0,
                      0,
                      false,
                      null,
                      null));
                  jj.addAll(download);
                }
      
                // The header rows use id -1 and null links; this one is added even when every
                // entry is already stored.
                jj.add(
                  new Bangbezh(
                    -1,
                    getString(R.string.downloadavaliable),
                    null,
                    0,
                    0,
                    false,
                    null,
                    null));
                jj.addAll(translation);
                return jj;
              }
      
              @Override
              protected void onPostExecute(List<Bangbezh> result) {
                super.onPostExecute(result);
                adapter.clear();
                adapter.addAll(result);
                adapter.notifyDataSetChanged();
              }
      
              @Override
              protected void onPreExecute() {
                super.onPreExecute();
              }
          }
      
          private final BroadcastReceiver downloadBroadcast =
            new BroadcastReceiver() {
				
              @Override
              public void onReceive(Context context, Intent intent) {
                // Byte counts arrive as long extras and are widened to float for the size and
                // percent arithmetic below.
                float number = intent.getLongExtra(
                  "Number",
                  0);
                float max = intent.getLongExtra("max", 0);
                int downloadtype =
                  intent.getIntExtra("download_type", -1);
                String download =
                  intent.getStringExtra("download");
                if (download != null
                  && downloadtype == 1) {
                  // downloadProgress stays null until showDownloadPop runs, so broadcasts received
                  // before any dialog exists are dropped.
                  if (downloadProgress == null) return;
                  if (download.equals("in download")) {
                    downloadProgress.setMax((int) max);
                    downloadProgress.setProgress((int) number);
                    // Sizes are shown in units of 1,000,000 bytes with at most two decimals, total
                    // first. For example, max 5,000,000 and number 1,250,000 give "5 MB / 1.25 MB
                    // (25% )". With max 0 the float division yields NaN or infinity, which the int
                    // cast turns into 0 or Integer.MAX_VALUE.
                    DecimalFormat precision = new DecimalFormat("#.##");
                    String maxs = precision.format((float) max / (float) 1000000);
                    String progress =
                      precision.format((float) number / (float) 1000000);
                    String text =
                      maxs
                        + " "
                        + getString(R.string.mb)
                        + " / "
                        + progress
                        + " "
                        + getString(R.string.mb)
                        + " ("
                        + (int) (number * 100 / max)
                        + "% )";
                    downloadInfo.setText(text);
                  } else if (download.equals("failed")) {
                    // Failure and success are handled alike: the bar is filled, the dialog closes
                    // and the list is rebuilt so a finished file moves to the downloaded section.
                    downloadProgress.setMax(1);
                    downloadProgress.setProgress(1);
                    progress.dismiss();
                    new TafaseerLists().executeOnExecutor(
                      AsyncTask.THREAD_POOL_EXECUTOR);
                  } else if (download.equals("success")) {
                    downloadProgress.setMax(1);
                    downloadProgress.setProgress(1);
                    progress.dismiss();
                    new TafaseerLists().executeOnExecutor(
                      AsyncTask.THREAD_POOL_EXECUTOR);
                  } else if (
                    download.equals("in extract")) {
                    // During extraction the bar is hidden and the "Files" extra text replaces the
                    // size line.
                    downloadProgress.setVisibility(View.GONE);
                    downloadInfo.setText(
                      intent.getStringExtra("Files"));
                  } else if (
                    download.equals("unzipped")) {
                    // The list is reloaded only if the dialog is still showing; if it was already
                    // closed, nothing happens.
                    if (progress != null && progress.isShowing()) {
                      progress.dismiss();
                      new TafaseerLists().executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                  }
                }
              }
            };
      
            /**
             * Sends a control bundle to BangbezhMediaPlayerService. From API 26 it must be started
             * with startForegroundService, which requires the service to call startForeground soon
             * after starting. A null bundle is ignored.
             */
            public void sendActionToMediaService(Bundle bundle) {
              if (bundle != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(
                  new Intent(this, BangbezhMediaPlayerService.class).putExtras(
                    bundle));
                else startService(
                  new Intent(this, BangbezhMediaPlayerService.class).putExtras(
                    bundle));
              }
            }
      
            /**
             * Same delivery as sendActionToMediaService; the pause, stop, select and back paths
             * use it for ACTION 1 and 2.
             */
            public void kkk(Bundle bundle) {
              if (bundle != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(
                  new Intent(this, BangbezhMediaPlayerService.class).putExtras(
                    bundle));
                else startService(
                  new Intent(this, BangbezhMediaPlayerService.class).putExtras(
                    bundle));
              }
            }
      
            @Override
            public void onBackPressed() {
              finish();
              Bundle bundle = new Bundle();
              bundle.putInt("ACTION", 2);
              kkk(bundle);
            }
}
