/*
 * Shows the screen for adjusting iqama times. It applies the stored language, default font and
 * dark or green theme, inflates the shared preferences layout, titles the toolbar and hosts an
 * IqamaPreferencesFragment in its container. It registers no change listener, so a theme change
 * made elsewhere shows here only when the activity is created again.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.preferences.IqamaPreferencesFragment;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class IqamaPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any string resource is read, so the toolbar title
        // below is looked up after it has run.
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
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
            String title = this.getBaseContext().getString(R.string.adjustqamattime);
            getSupportActionBar().setTitle(title);
        }
        Drawable homeAsUpIndicator = mToolbar.getNavigationIcon();
        if (homeAsUpIndicator != null) {
            homeAsUpIndicator.setTint(getResources().getColor(R.color.white));
        }
        // A new fragment is created on every onCreate; replace removes any fragment the fragment
        // manager restored into the same container after recreation, so the two are not stacked.
        IqamaPreferencesFragment prayerTimesAdjustmentsPreferencesFragment = new IqamaPreferencesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, prayerTimesAdjustmentsPreferencesFragment).commit();

    }

}
