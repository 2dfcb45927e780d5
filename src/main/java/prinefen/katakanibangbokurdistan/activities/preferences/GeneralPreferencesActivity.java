/*
 * Shows the general settings screen. On creation it applies the stored language, default font and
 * theme, inflates the shared preferences layout, sets up the toolbar and puts a
 * GeneralPreferencesFragment into its container. The fragment reports changed keys back through
 * onPreferenceChanged, and only a change to "mystyle" restarts the screen so the theme is chosen
 * again.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.preferences.GeneralPreferencesFragment;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class GeneralPreferencesActivity extends AppCompatActivity implements GeneralPreferencesFragment.OnPreferenceChangedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // and toolbar take it; true selects Darkmode, false Green_style.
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
            String title = this.getBaseContext().getString(R.string.pref_general);
            getSupportActionBar().setTitle(title);
        }
        Drawable homeAsUpIndicator = mToolbar.getNavigationIcon();
        if (homeAsUpIndicator != null) {
            homeAsUpIndicator.setTint(getResources().getColor(R.color.white));
        }
        GeneralPreferencesFragment generalPreferencesFragment = new GeneralPreferencesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, generalPreferencesFragment).commit();
    }

    @Override
    public void onPreferenceChanged(String key) {
        if (key.equals("mystyle")) {
            // Starting a new instance and finishing this one reruns onCreate, where
            // Pref.General.Style is read again; any other key leaves the running screen as it is.
            startActivity(new Intent(this, GeneralPreferencesActivity.class));
            finish();
        }

    }
}
