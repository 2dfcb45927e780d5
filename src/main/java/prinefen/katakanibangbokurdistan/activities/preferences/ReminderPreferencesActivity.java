/*
 * Shows the athan and pre-athan reminder settings screen. After language, default font and theme
 * are applied from stored preferences, it inflates the shared preferences layout, makes the
 * toolbar the action bar with an up button and title, and loads ReminderPreferencesFragment into
 * the container.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.preferences.ReminderPreferencesFragment;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class ReminderPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }
        // The same layout and container id serve each of the preference activities alongside this
        // one; only the title string and the fragment class differ.
        setContentView(R.layout.activity_reminderpreferences);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setSupportActionBar above normally makes this non-null; when it is null, the up button
        // and title are simply not set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String title = this.getBaseContext().getString(R.string.pref_athanandpreAthan);
            getSupportActionBar().setTitle(title);
        }
        Drawable homeAsUpIndicator = mToolbar.getNavigationIcon();
        if (homeAsUpIndicator != null) {
            homeAsUpIndicator.setTint(getResources().getColor(R.color.white));
        }
        ReminderPreferencesFragment reminderPreferencesFragment = new ReminderPreferencesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, reminderPreferencesFragment).commit();

    }

}
