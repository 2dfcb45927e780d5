package prinefen.katakanibangbokurdistan.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.database.DatabaseCopy;
import prinefen.katakanibangbokurdistan.database.DatabaseHelper;
import prinefen.katakanibangbokurdistan.databinding.ActivityDataBinding;
import prinefen.katakanibangbokurdistan.utilities.FontScaleHelper;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * The data step PrayerTimesActivity opens once per database version (its "dbVersion" below 35).
 * It copies the bundled asset database over the copy in the files dir, where DatabaseHelper and
 * the timetable readers open it, shows the progress, and then goes back to PrayerTimesActivity.
 */
public class DataActivity extends AppCompatActivity {

    private ActivityDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        // The theme must be set before the layout is inflated.
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }
        binding = ActivityDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
        binding.textView19.setText(getString(R.string.dabazinydatabase));

        // The copy lives in the ViewModel, so a recreated activity (rotation) keeps watching the
        // copy already running instead of starting a second writer on the same file.
        DataCopyViewModel viewModel = new ViewModelProvider(this).get(DataCopyViewModel.class);
        viewModel.progress.observe(this, this::showProgress);
        viewModel.finished.observe(this, finished -> {
            if (finished) {
                openPrayerTimes();
            }
        });
        viewModel.start();
    }

    private void showProgress(int percent) {
        binding.progressBar.setProgress(percent);
        binding.textView19.setText(getString(R.string.dabazinydatabase) + " " + LocaleUtils.formatNumber(percent + "%"));
    }

    /**
     * PrayerTimesActivity finished itself before opening this screen, so a new one is started.
     */
    private void openPrayerTimes() {
        startActivity(new Intent(this, PrayerTimesActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(FontScaleHelper.resetFontScale(newBase));
    }

    /**
     * Runs the copy once per screen, whatever the configuration changes. Progress and the end of
     * the copy come from DatabaseCopy's background thread, hence postValue.
     */
    public static class DataCopyViewModel extends AndroidViewModel {
        final MutableLiveData<Integer> progress = new MutableLiveData<>(0);
        final MutableLiveData<Boolean> finished = new MutableLiveData<>(false);
        private boolean started;

        public DataCopyViewModel(@NonNull Application application) {
            super(application);
        }

        /**
         * The same destination services/CopyDatabase writes: the files dir plus the database name
         * DatabaseHelper opens there. The copy replaces whatever file is there.
         */
        void start() {
            if (started) return;
            started = true;

            final Context context = getApplication();
            final String destination = context.getFilesDir().getAbsolutePath() + "/" + DatabaseHelper.DATABASE_NAME;
            new DatabaseCopy(context).copyDatabaseAsync(destination, new DatabaseCopy.DatabaseCopyCallback() {
                @Override
                public void onCopyProgress(int totalBytes, int copiedBytes) {
                    // available() is only an estimate of the total, so the percentage is capped at
                    // 100.
                    int percent = totalBytes > 0 ? (int) Math.min(100L, copiedBytes * 100L / totalBytes) : 0;
                    progress.postValue(percent);
                }

                @Override
                public void onCopyComplete(boolean success) {
                    if (success) {
                        // PrayerTimesActivity has already written the version before opening this
                        // screen; writing it again after the copy keeps the two in step when the
                        // screen is opened on its own.
                        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                        prefs.edit().putInt("dbVersion", Database.DATABASE_VERSION).apply();
                    } else {
                        // A half-written file would fail to open. Without a file, DatabaseHelper
                        // copies the asset itself the first time it is opened.
                        Timber.e("Copying the asset database to %s failed", destination);
                        if (!new File(destination).delete()) {
                            Timber.w("No partial database to remove at %s", destination);
                        }
                    }
                    finished.postValue(true);
                }
            });
        }
    }
}
