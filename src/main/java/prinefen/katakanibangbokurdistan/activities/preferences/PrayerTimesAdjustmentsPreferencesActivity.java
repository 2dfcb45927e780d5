/*
 * Shows the screen for adjusting prayer times, hosting PrayerTimesAdjustmentPreferencesFragment in
 * the shared preferences layout under a themed toolbar. Language is set first, then the default
 * font and theme, and only then is the layout inflated, because views created before setTheme
 * would not take the chosen theme.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.preferences.PrayerTimesAdjustmentPreferencesFragment;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class PrayerTimesAdjustmentsPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        // The style flag is read on every creation and not cached, so a recreated activity
        // reflects the currently stored value.
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }

        setContentView(R.layout.activity_reminderpreferences);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is read through getBaseContext() after LanguageHelper.init has already run
            // at the start of onCreate.
            String title = this.getBaseContext().getString(R.string.adjustprayertime);
            getSupportActionBar().setTitle(title);
        }
        Drawable homeAsUpIndicator = mToolbar.getNavigationIcon();
        if (homeAsUpIndicator != null) {
            // The up arrow is tinted white whichever of the two themes was chosen.
            homeAsUpIndicator.setTint(getResources().getColor(R.color.white));
        }
        PrayerTimesAdjustmentPreferencesFragment prayerTimesAdjustmentsPreferencesFragment = new PrayerTimesAdjustmentPreferencesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, prayerTimesAdjustmentsPreferencesFragment).commit();

    }

}
