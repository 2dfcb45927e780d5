/*
 * Loads dua rows from the local SQLite database for display and queues their audio files for
 * download. getCountries selects the rows of one group and picks the dua, translation and
 * reference columns that match the "Language_key" preference, returning an empty Optional if
 * anything throws. downloadAllAudios reads every row's audio_name, keeps only names whose file is
 * not yet in the app's external Azkar folder, and hands them to DownloadProgressManager. That
 * manager starts one DownloadTafseerServicee request per file and tracks the service's broadcasts
 * in a progress dialog.
 */
package prinefen.katakanibangbokurdistan.models;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import prinefen.katakanibangbokurdistan.Downloader.AppPreference;
import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerServicee;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.utilities.PermissionUtil;

public final class AzkarDetails {
    /**
     * Value of the row's _id column; startDownloads also stores it as the download ID.
     */
    public final int id_2;
    /**
     * The group_id column, the value getCountries filters on.
     */
    public final int groupid;
    public final String Arabicdua;
    public final String Translation;
    public final String Reference;
    /**
     * File name inside the Azkar folder and the last part of the download URL.
     */
    public final String AudioName;
    /**
     * Mutable, unlike the other fields; it comes from the fav column, where only 1 counts as true.
     */
    public boolean fav;

    public AzkarDetails(int id, String Arabicdua, String Translation,String Reference, String AudioName,int groupid,boolean fav) {
        this.id_2 = id;
        this.Arabicdua = Arabicdua;
        this.Translation = Translation;
        this.Reference = Reference;
        this.groupid = groupid;
        this.fav = fav;
        this.AudioName = AudioName;
    }


    /**
     * Returns the rows whose group_id equals id, in query order, or an empty list if none match.
     * It returns an empty Optional if the database or any column lookup throws, since
     * getColumnIndexOrThrow fails on a missing column.
     */
    public static Optional<List<AzkarDetails>> getCountries(final Context context, int id) {
        try {
            SharedPreferences preferences  = PreferenceManager.getDefaultSharedPreferences(context);
            // A missing preference defaults to "en".
            String locale = preferences.getString("Language_key", "en");

            final List<AzkarDetails> azkarDuas = new ArrayList<>();
            Database databaseSettings = new Database(context);
            SQLiteDatabase database = databaseSettings.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM dua WHERE dua.group_id='" + id + "' ", null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        int id_2 = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        int groupid = cursor.getInt(cursor.getColumnIndexOrThrow("group_id"));
                        int fav = cursor.getInt(cursor.getColumnIndexOrThrow("fav"));
                        // Any fav value other than 1 becomes false.
                        boolean favbool = fav == 1;
                        String ArabicdEnglish = cursor.getString(cursor.getColumnIndexOrThrow("ar_dua"));
                        // Both dua variables read the same ar_dua column, so the dua text is the
                        // same for every locale. TranslationArabic below reads it too, which makes
                        // the "ar" translation equal to the dua itself.
                        String ArabicdArabic = cursor.getString(cursor.getColumnIndexOrThrow("ar_dua"));

                        String TranslationKurdish = cursor.getString(cursor.getColumnIndexOrThrow("ku_translation"));
                        String TranslationEnglish = cursor.getString(cursor.getColumnIndexOrThrow("en_translation"));
                        String TranslationArabic = cursor.getString(cursor.getColumnIndexOrThrow("ar_dua"));
                        String TranslationBadini = cursor.getString(cursor.getColumnIndexOrThrow("ba_translation"));
                        String TranslationPersian = cursor.getString(cursor.getColumnIndexOrThrow("fa_translation"));


                        String ReferenceKurdish = cursor.getString(cursor.getColumnIndexOrThrow("ku_reference"));
                        String ReferenceEnglish = cursor.getString(cursor.getColumnIndexOrThrow("en_reference"));
                        String ReferenceArabic = cursor.getString(cursor.getColumnIndexOrThrow("ar_reference"));
                        String ReferenceBadini = cursor.getString(cursor.getColumnIndexOrThrow("ba_reference"));
                        String ReferencePersian = cursor.getString(cursor.getColumnIndexOrThrow("fa_reference"));

                        String AudioName = cursor.getString(cursor.getColumnIndexOrThrow("audio_name"));


                        String dua = ArabicdEnglish;
                        if (locale.equals("en"))
                            dua = ArabicdEnglish;
                        else if (locale.equals("ar"))
                            dua = ArabicdArabic;

                        // Translation choice: "en" gives en_translation, "ar" gives ar_dua, "ku"
                        // gives ba_translation and "fa" gives fa_translation. Any other value,
                        // such as "de", keeps ku_translation.
                        String translation = TranslationKurdish;
                        if (locale.equals("en"))
                            translation = TranslationEnglish;
                        else if (locale.equals("ar"))
                            translation = TranslationArabic;
                        else if (locale.equals("ku"))
                            translation = TranslationBadini;
                        else if (locale.equals("fa"))
                            translation = TranslationPersian;


                        // References follow the same mapping with the _reference columns, except
                        // that "ar" uses ar_reference.
                        String reference = ReferenceKurdish;
                        if (locale.equals("en"))
                            reference = ReferenceEnglish;
                        else if (locale.equals("ar"))
                            reference = ReferenceArabic;
                        else if (locale.equals("ku"))
                            reference = ReferenceBadini;
                        else if (locale.equals("fa"))
                            reference = ReferencePersian;



                        azkarDuas.add(new AzkarDetails(id_2, dua,translation,reference,AudioName,groupid,favbool));
                        // Advancing here is what ends the loop once the cursor passes the last
                        // row.
                        cursor.moveToNext();
                    }
                }

                // The list already holds every value read, so the cursor and then the database can
                // be closed.
                cursor.close();
            }

            database.close();
            return Optional.with(azkarDuas);
        } catch (Throwable t) {
            // The error is logged and swallowed, so callers must handle an empty Optional rather
            // than catch an exception.
            Log.error(AzkarDetails.class, t, "Failed to get countries from database!");
            return Optional.empty();
        }
    }

    /**
     * Starts downloading every dua audio file that is not yet on disk. It shows a Toast and
     * returns early when the table is empty, when the connection check reports no connection, when
     * the folder cannot be created, or when nothing is missing. Any exception is logged and shown
     * in a Toast instead of propagating.
     */
    public static void downloadAllAudios(final Context context) {
        try {
            // Get all duas from database
            List<AzkarDetails> allDuas = new ArrayList<>();
            // Try-with-resources closes the cursor, the database and the helper in reverse order,
            // even if reading a row throws.
            try (Database databaseSettings = new Database(context);
                 SQLiteDatabase database = databaseSettings.getReadableDatabase();
                 Cursor cursor = database.rawQuery("SELECT * FROM dua", null)) {

                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        int groupId = cursor.getInt(cursor.getColumnIndexOrThrow("group_id"));
                        boolean fav = cursor.getInt(cursor.getColumnIndexOrThrow("fav")) == 1;
                        String audioName = cursor.getString(cursor.getColumnIndexOrThrow("audio_name"));

                        // Only the id, group, fav flag and audio name are needed for downloading,
                        // so the text fields are left empty.
                        allDuas.add(new AzkarDetails(id, "", "", "", audioName, groupId, fav));
                        cursor.moveToNext();
                    }
                }
            }

            if (allDuas.isEmpty()) {
                Toast.makeText(context, "No audio files to download", Toast.LENGTH_SHORT).show();
                return;
            }

            // Check internet connection
            if (PermissionUtil.checkInternetStatus(context) <= 0) {
                Toast.makeText(context, context.getString(R.string.no_internet_alert), Toast.LENGTH_SHORT).show();
                return;
            }

            // Setup download directory
            String dirPath = context.getString(R.string.app_folder_path) + "/Azkar";
            // This must match the path that startDownloads builds, so the existence check and the
            // download target agree.
            File audioFile = new File(context.getExternalFilesDir(null), dirPath);

            // mkdirs is tried only when the folder is missing; a false result then stops the
            // method before any download starts.
            if (!audioFile.exists() && !audioFile.mkdirs()) {
                Log.error(AzkarDetails.class, "Failed to create directory: %s", audioFile.getAbsolutePath());
                Toast.makeText(context, "Failed to create audio directory", Toast.LENGTH_SHORT).show();
                return;
            }

            // Filter out already downloaded files
            List<AzkarDetails> filesToDownload = new ArrayList<>();
            for (AzkarDetails dua : allDuas) {
                File file = new File(audioFile, dua.AudioName);
                // A path that exists but is a directory also counts as missing, so it is
                // downloaded.
                if (!file.exists() || !file.isFile()) {
                    filesToDownload.add(dua);
                }
            }

            if (filesToDownload.isEmpty()) {
                Toast.makeText(context, context.getString(R.string.already_downloaded_all_azkarsound), Toast.LENGTH_SHORT).show();
                return;
            }

            // Start download
            DownloadProgressManager downloadManager = new DownloadProgressManager(context, filesToDownload);
            // The constructor has already shown the dialog and registered the receiver, so
            // broadcasts from these requests are caught.
            downloadManager.startDownloads();
            Toast.makeText(context,
                    context.getString(R.string.starting_download, filesToDownload.size()),
                    Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Log.error(AzkarDetails.class, e, "Failed to download all audios!");
            Toast.makeText(context, "Error downloading audio files: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Owns the progress dialog and the broadcast receiver for one batch of files. The constructor
     * shows the dialog and starts listening, and startDownloads must be called afterwards to queue
     * the files. Progress is summed over all files of the batch.
     */
    private static class DownloadProgressManager {
        private final Context context;
        private final Dialog progressDialog;
        private final ProgressBar downloadProgress;
        private final TextView downloadInfo;
        /**
         * Latest byte count per download URL. Its keys also mark which URLs have already added
         * their size to totalSizeOfAllFiles.
         */
        private final Map<String, Long> currentDownloadProgress = new HashMap<>();
        /**
         * Grows as each URL sends its first "in download" broadcast, so the total rises as new
         * files start.
         */
        private long totalSizeOfAllFiles = 0;
        /**
         * Increases on each "success" broadcast; reaching filesToDownload.size() closes the
         * dialog.
         */
        private int completedFiles = 0;
        private final List<AzkarDetails> filesToDownload;
        /**
         * Not final, because the cancel listener built before it reads this field only when
         * clicked, after the receiver below has been assigned.
         */
        private BroadcastReceiver downloadBroadcast;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public DownloadProgressManager(Context context, List<AzkarDetails> files) {
            this.context = context;
            this.filesToDownload = files;

            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.download_popup);
            // Back and outside taps cannot close the dialog; only the cancel button or a final
            // broadcast dismisses it.
            progressDialog.setCancelable(false);

            downloadProgress = progressDialog.findViewById(R.id.pb_download);
            downloadInfo = progressDialog.findViewById(R.id.tv_download_info);
            Button downloadCancel = progressDialog.findViewById(R.id.b_cancel_download);

            downloadProgress.setMax(100);
            downloadProgress.setProgress(0);
            downloadInfo.setText("Initializing download...");

            downloadCancel.setOnClickListener(view -> {
                progressDialog.dismiss();
                // stopService targets the one service class that received every request of this
                // batch.
                context.stopService(new Intent(context, DownloadTafseerServicee.class));
                LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadBroadcast);
                Toast.makeText(context, context.getString(R.string.success_download_canceled), Toast.LENGTH_SHORT).show();
            });

            downloadBroadcast = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String status = intent.getStringExtra("download");
                    int downloadType = intent.getIntExtra("download_type", -1);
                    String downloadURL = intent.getStringExtra("download_url");

                    Log.debug(AzkarDetails.class, "Received broadcast: status=%s, url=%s", status, downloadURL);

                    // Broadcasts with the same action but another download type, or with no status
                    // or URL, are ignored.
                    if (status == null || downloadType != 1 || downloadURL == null) return;

                    switch (status) {
                        case "in download":
                            long currentProgress = intent.getLongExtra("Number", 0);
                            long totalSize = intent.getLongExtra("max", 0);

                            if (!currentDownloadProgress.containsKey(downloadURL)) {
                                // Example: the first "in download" for a URL with max 2,097,152
                                // adds that size once. Later broadcasts for the same URL only
                                // overwrite its byte count.
                                totalSizeOfAllFiles += totalSize;
                            }
                            currentDownloadProgress.put(downloadURL, currentProgress);

                            updateProgress();
                            break;

                        case "success":
                            completedFiles++;
                            // Setting the entry to max counts the finished file as fully
                            // downloaded, even if its last progress broadcast was lower.
                            currentDownloadProgress.put(downloadURL, intent.getLongExtra("max", 0));
                            updateProgress();

                            if (completedFiles == filesToDownload.size()) {
                                progressDialog.dismiss();
                                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                                Toast.makeText(context, context.getString(R.string.downloaded_all_azkarsound), Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "failed":
                            downloadInfo.setText(context.getString(R.string.download_failed));
                            // One failure closes the dialog and unregisters the receiver, so later
                            // broadcasts from the other files of the batch are not shown.
                            progressDialog.dismiss();
                            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                            Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                            break;
                        case "in extract":
                            // "in extract" hides the bar and shows the service's "Files" text.
                            // "unzipped" only closes the dialog and leaves the receiver
                            // registered.
                            downloadProgress.setVisibility(View.GONE);
                            downloadInfo.setText(intent.getStringExtra("Files"));
                            break;

                        case "unzipped":
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            break;
                    }
                }
            };

            // Registration goes through the local broadcast manager, so only broadcasts sent
            // through it in this process arrive.
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    downloadBroadcast, new IntentFilter("DownloadStatusReciver"));
            progressDialog.show();
        }

        /**
         * Sums the byte counts of all files seen so far and turns them into a percentage of
         * totalSizeOfAllFiles, with a guard against dividing by zero before any size is known.
         * Example: files of 2,097,152 and 3,145,728 bytes, each half done, give 2,621,440 * 100 /
         * 5,242,880 = 50 percent, shown as "2.5 / 5 MB".
         */
        private void updateProgress() {
            // Calculate total progress
            long totalProgress = 0;
            for (Long progress : currentDownloadProgress.values()) {
                totalProgress += (progress != null) ? progress : 0;
            }

            // Calculate percentage based on total size and current progress
            int percentage = 0;
            if (totalSizeOfAllFiles > 0) {
                // Multiplying before dividing keeps the integer result exact. Doing it in long
                // arithmetic keeps large totals from overflowing an int.
                percentage = (int)((totalProgress * 100) / totalSizeOfAllFiles);
            }

            // Format sizes in MB with up to 2 decimal places
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // The "#.##" pattern drops trailing zeros, so 5.0 prints as "5", while the zero cases
            // print the literal "0.00".
            String totalSizeMB = totalSizeOfAllFiles > 0 ? decimalFormat.format(totalSizeOfAllFiles / (1024.0 * 1024.0)) : "0.00";
            String progressMB = totalProgress > 0 ? decimalFormat.format(totalProgress / (1024.0 * 1024.0)) : "0.00";

            Log.debug(AzkarDetails.class, "Progress: total=%d, downloaded=%d, percent=%d",
                    totalSizeOfAllFiles, totalProgress, percentage);

            // Capture values in effectively final variables for lambda
            final int finalPercentage = percentage;
            final String finalTotalSizeMB = totalSizeMB;
            final String finalProgressMB = progressMB;

            // Update UI on main thread with properly formatted text
            mainHandler.post(() -> {
                downloadProgress.setProgress(finalPercentage);
                String message = String.format(Locale.US,
                        "Downloading %d of %d files: %s / %s MB (%d%%)",
                        completedFiles, filesToDownload.size(),
                        finalProgressMB, finalTotalSizeMB,
                        finalPercentage);
                downloadInfo.setText(message);
            });
        }

        /**
         * Sends one service request per missing file. The receiver only handles broadcasts whose
         * download_type is 1, the type set here.
         */
        public void startDownloads() {
            String dirPath = context.getString(R.string.app_folder_path) + "/Azkar";
            File audioFile = new File(context.getExternalFilesDir(null), dirPath);

            for (AzkarDetails dua : filesToDownload) {
                // The URL is a fixed base followed by the raw audio name, so AudioName must
                // already be usable as a URL path segment.
                String downloadURL = "https://github.com/azkar-owner/Azkar/raw/refs/heads/main/" + dua.AudioName;
                String downloadLocation = audioFile.getAbsolutePath();

                // These preferences are overwritten on every pass of the loop, so afterwards they
                // hold the last file's type and ID.
                AppPreference.setDownloadType(1);
                AppPreference.setDownloadID(dua.id_2);

                Intent intent = new Intent(context, DownloadTafseerServicee.class);
                intent.putExtra("download_location", downloadLocation);
                intent.putExtra("download_url", downloadURL);
                intent.putExtra("download_type", 1);
                context.startService(intent);
            }
        }
    }



    /**
     * Getter for the only mutable field.
     */
    public boolean getFav(){
        return fav;
    }

    public void setFav(boolean fav) {
        // Changes only this object; nothing is written to the database.
        this.fav = fav;
    }
}
