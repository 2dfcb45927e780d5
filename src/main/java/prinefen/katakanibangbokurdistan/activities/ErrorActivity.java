package prinefen.katakanibangbokurdistan.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.databinding.ActivityErrorBinding;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * Crash screen that CustomActivityOnCrash opens in its own process (App sets it as the error
 * activity). It shows the device, the error details and a comment box, and lets the user copy the
 * report or send it by email. Leaving the screen restarts the app when the crash config allows a
 * restart, otherwise it closes the app.
 */
public class ErrorActivity extends AppCompatActivity {

    private ActivityErrorBinding binding;
    /**
     * Null when the screen was opened without the library's extras; the back handling then only
     * finishes this screen.
     */
    private CaocConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before the layout is inflated, as on the other screens.
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }
        binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        binding.errorSorryView.setText(R.string.sorry_string);
        binding.errorView.setText(R.string.what_happened_headline);
        binding.errorDeviceHeadlineView.setText(R.string.what_device_headline);
        binding.errorInfoLabelsView.setText(R.string.info_labels);
        binding.errorInfosView.setText(getDeviceInfo());
        binding.errorYourComment.setText(R.string.your_comment);

        // The stack trace is shown only when the crash config asks for error details.
        if (config == null || config.isShowErrorDetails()) {
            binding.errorDetailView.setText(getErrorDetails());
            binding.horizontalScrollView.setVisibility(View.VISIBLE);
        } else {
            binding.horizontalScrollView.setVisibility(View.GONE);
        }

        binding.errorReportCopy.setText(R.string.copy_for_github);
        binding.errorReportCopy.setOnClickListener(v -> copyErrorToClipboard());
        binding.errorReportEmailButton.setText(R.string.error_report_button_text);
        binding.errorReportEmailButton.setOnClickListener(v -> sendErrorByEmail());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                leave();
            }
        });
    }

    /**
     * Restarts the app at the restart activity when the config shows a restart and names one;
     * otherwise closes the app the way the library does, ending this error process.
     */
    private void leave() {
        if (config == null) {
            finish();
            return;
        }
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            CustomActivityOnCrash.restartApplication(this, config);
        } else {
            CustomActivityOnCrash.closeApplication(this, config);
        }
    }

    /**
     * Brand, model, Android version and app version, one per line, in the order of the info_labels
     * lines beside them.
     */
    private String getDeviceInfo() {
        String appVersion = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Could not read the app version for the error report");
        }
        return Build.BRAND + "\n"
                + Build.MODEL + "\n"
                + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n"
                + appVersion;
    }

    /**
     * Everything the library collected about the crash: build details, stack trace and the
     * activity log.
     */
    private String getErrorDetails() {
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
    }

    /**
     * The user's comment first, then the details, so one paste carries the whole report.
     */
    private String buildReport() {
        String comment = binding.errorCommentBox.getText().toString().trim();
        StringBuilder report = new StringBuilder();
        if (!comment.isEmpty()) {
            report.append(comment).append("\n\n");
        }
        report.append(getDeviceInfo()).append("\n\n").append(getErrorDetails());
        return report.toString();
    }

    private void copyErrorToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(getString(R.string.error_details_headline), buildReport());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, R.string.msg_copied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A mailto intent narrows the chooser to email apps; the address is the same contact address
     * the About screen mails.
     */
    private void sendErrorByEmail() {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmailtwana)});
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(R.string.error_details_headline));
        email.putExtra(Intent.EXTRA_TEXT, buildReport());
        startActivity(Intent.createChooser(email, getString(R.string.error_report_button_text)));
    }
}
