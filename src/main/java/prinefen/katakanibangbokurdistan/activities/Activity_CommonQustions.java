package prinefen.katakanibangbokurdistan.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.FontScaleHelper;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

/**
 * Common questions. The answers are in the layout; the first one's button asks Android to stop
 * optimising the app's battery use, so the athan alarms are not held back, and the device buttons
 * of the second one open the guide (video or picture) for that make.
 */
public class Activity_CommonQustions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        // The theme is set before setContentView so the layout inflates with it.
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }
        setContentView(R.layout.activity_common);

        Toolbar toolbar = findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getBaseContext().getString(R.string.dcommon));
        }
        // The navigation icon exists only once the up button is enabled above.
        Drawable upArrow = toolbar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setTint(getResources().getColor(R.color.white));
        }

        findViewById(R.id.chalakkrdn).setOnClickListener(v -> requestBatteryExclusion());

        bindGuide(R.id.huaweivideo, R.string.faq_url_huawei_video);
        bindGuide(R.id.huaweiwena, R.string.faq_url_huawei_picture);
        bindGuide(R.id.samsongvideo7, R.string.faq_url_samsung_video_android7);
        bindGuide(R.id.samsongvideo81, R.string.faq_url_samsung_video_android81);
        bindGuide(R.id.samsongwena, R.string.faq_url_samsung_picture);
        bindGuide(R.id.xiaomiwena, R.string.faq_url_xiaomi_picture);
        bindGuide(R.id.infnixwena, R.string.faq_url_infinix_picture);
    }

    private void bindGuide(@IdRes int buttonId, @StringRes int urlRes) {
        findViewById(buttonId).setOnClickListener(v -> openUrl(getString(urlRes)));
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No app can open %s", url);
        }
    }

    /**
     * Battery optimisation exists from API 23. While the app is still optimised the system dialog
     * asks for the exclusion; once excluded, the optimisation list is opened so it can be checked.
     */
    private void requestBatteryExclusion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        Intent intent;
        if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
            intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No battery optimisation screen on this device");
            Toast.makeText(this, R.string.power_Exclusion_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(FontScaleHelper.resetFontScale(newBase));
    }
}
