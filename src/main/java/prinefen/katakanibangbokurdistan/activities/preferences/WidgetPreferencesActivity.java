/*
 * Shows the ongoing-notification settings screen and hosts WidgetPreferencesFragment in the shared
 * preferences layout. The creation order matches the other preference screens: language, default
 * font, theme, layout, toolbar, then fragment, with each theme-dependent step placed before
 * inflation.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.preferences.WidgetPreferencesFragment;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class WidgetPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it takes effect ahead of the activity's own creation
        // and every later step in this method.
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
            // The toolbar title is taken from R.string.ongoingNotification through the base
            // context, after the language step above.
            String title = this.getBaseContext().getString(R.string.ongoingNotification);
            getSupportActionBar().setTitle(title);
        }
        Drawable homeAsUpIndicator = mToolbar.getNavigationIcon();
        if (homeAsUpIndicator != null) {
            homeAsUpIndicator.setTint(getResources().getColor(R.color.white));
        }
        WidgetPreferencesFragment workTimePreferencesFragment = new WidgetPreferencesFragment();
        // A fresh fragment is built on every creation; replace swaps out any restored instance
        // instead of adding a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, workTimePreferencesFragment).commit();

    }
}
