/*
 * Shows a fixed list of other apps and opens one from its row. onCreate applies the language, font
 * and theme, sets up the toolbar, then walks APP_ROWS and hands each row to bindApp. bindApp gives
 * the row's button and icon one shared listener that passes the row's package name to openApp.
 * openApp tries the installed app's launch intent, then the store app's page, then the store's web
 * page.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.FontScaleHelper;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

/**
 * The developer's other apps. Each row (its button and its icon) opens the app when it is
 * installed, otherwise its store page.
 */
public class MyApps_Activity extends AppCompatActivity {

    /**
     * Each row's button, its icon, and the string resource holding the app's package name.
     */
    private static final int[][] APP_ROWS = {
            {R.id.Buttongoal, R.id.Imagegoal, R.string.myapps_package_goal},
            {R.id.Buttonguide, R.id.Imageguide, R.string.myapps_package_guide},
            {R.id.Buttonhardi, R.id.Imagehardi, R.string.myapps_package_hardi},
            {R.id.Buttonhatwan, R.id.Imagehatwan, R.string.myapps_package_hatwan},
            {R.id.Buttonkeyboardtfm, R.id.Imagekeyboardtfm, R.string.myapps_package_keyboardtfm},
            {R.id.Buttonqalla, R.id.Imageqalla, R.string.myapps_package_qalla},
            {R.id.Buttonyoung, R.id.Imageyoung, R.string.myapps_package_young},
            {R.id.Bwtaynawdaran, R.id.Iwtaynawdaran, R.string.myapps_package_wtaynawdaran},
            {R.id.bestqurankurdish, R.id.bestqurankurdishh, R.string.myapps_package_qurankurdish},
    };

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
        setContentView(R.layout.activity_myapps);

        Toolbar toolbar = findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getBaseContext().getString(R.string.dother));
        }
        // The navigation icon exists only once the up button is enabled above.
        Drawable upArrow = toolbar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setTint(getResources().getColor(R.color.white));
        }

        // Rows are bound in array order, and every button and icon id in APP_ROWS must exist in
        // activity_myapps, since findViewById returns null for an id the layout lacks.
        for (int[] row : APP_ROWS) {
            bindApp(row[0], row[1], row[2]);
        }
    }

    private void bindApp(@IdRes int buttonId, @IdRes int imageId, @StringRes int packageRes) {
        // getString runs inside the lambda, so the package name is read from resources on each
        // click, and one listener object serves both views of the row.
        View.OnClickListener open = v -> openApp(getString(packageRes));
        findViewById(buttonId).setOnClickListener(open);
        findViewById(imageId).setOnClickListener(open);
    }

    /**
     * The installed app is launched directly. Otherwise the store app's page is opened, and
     * without a store app the store's web page.
     */
    private void openApp(String packageName) {
        // The package manager returns null when the package is not installed or has no launcher
        // activity, which sends the click to the store instead.
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        // This runs after whichever of the starts above succeeded, so the animation plays on the
        // screen that was just opened.
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to the screen
        // below this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every resource and layout lookup in this
        // activity goes through the context that FontScaleHelper returns.
        super.attachBaseContext(FontScaleHelper.resetFontScale(newBase));
    }
}
