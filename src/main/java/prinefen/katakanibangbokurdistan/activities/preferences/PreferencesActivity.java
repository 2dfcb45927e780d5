/*
 * Shows the top-level settings screen, hosting PreferencesFragment under a toolbar titled with
 * R.string.settings. Unlike the other preference screens it also overrides attachBaseContext, so
 * the context returned by FontScaleHelper.resetFontScale is in place before onCreate applies
 * language, font and theme and inflates the layout.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.preferences.PreferencesFragment;
import prinefen.katakanibangbokurdistan.utilities.FontScaleHelper;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class PreferencesActivity extends AppCompatActivity {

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

        setContentView(R.layout.activity_reminderpreferences);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String title = this.getBaseContext().getString(R.string.settings);
            getSupportActionBar().setTitle(title);
        }
        Drawable homeAsUpIndicator = mToolbar.getNavigationIcon();
        if (homeAsUpIndicator != null) {
            homeAsUpIndicator.setTint(getResources().getColor(R.color.white));
        }
        PreferencesFragment preferencesFragment = new PreferencesFragment();
        // commit schedules the transaction rather than running it at once, so the fragment is
        // attached after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, preferencesFragment).commit();

    }

    /**
     * attachBaseContext runs before onCreate, so the getBaseContext() calls in onCreate for the
     * font typeface and the title go through the context built from resetFontScale's result.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(FontScaleHelper.resetFontScale(newBase));
    }
}
