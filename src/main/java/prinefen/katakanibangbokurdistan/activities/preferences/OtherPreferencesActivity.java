/*
 * Shows the settings screen titled by R.string.dazkar and hosts OtherPreferencesFragment in it.
 * Setup follows a fixed order: language first, then default font and theme, then layout, toolbar
 * and finally the fragment.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.preferences.OtherPreferencesFragment;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class OtherPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        // Passes "MONOSPACE" together with the typeface stored in general preferences, read
        // through the base context, and does so before the layout is inflated.
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        if(Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);

        } else {
            setTheme(R.style.Green_style);

        }

        setContentView(R.layout.activity_reminderpreferences);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String title = this.getBaseContext().getString(R.string.dazkar);
            getSupportActionBar().setTitle(title);
        }
        // getNavigationIcon returns null when the toolbar has no navigation icon, for example if
        // home-as-up was not enabled in the block above, and in that case the white tint is
        // skipped.
        Drawable homeAsUpIndicator = mToolbar.getNavigationIcon();
        if (homeAsUpIndicator != null) {
            homeAsUpIndicator.setTint(getResources().getColor(R.color.white));
        }
        OtherPreferencesFragment otherPreferencesFragment = new OtherPreferencesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, otherPreferencesFragment).commit();
    }

}
