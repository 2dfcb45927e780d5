/*
 * Opens the iqama time adjustment screen by localizing resources, applying a theme, and hosting an
 * IqamaPreferencesFragment under a toolbar with an up arrow. The order matters: font and locale
 * first, theme second, layout third, fragment last. The layout and the fragment's strings are
 * resolved against whatever configuration and theme are active when they inflate.
 */
package prinefen.katakanibangbokurdistan.Activity.preferences;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragment.preferences.IqamaPreferencesFragment;
import prinefen.katakanibangbokurdistan.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class IqamaPreferencesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Rabar_043.ttf");
        SharedPreferences sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(this);
        String languageToLoad  = sharedPreferences.getString("Language_key", "ku");
        Resources resources = getResources();
        Locale locale = new Locale(languageToLoad);
        // Locale.setDefault changes the JVM-wide default, so date and number formatting elsewhere
        // in the process also follows the saved language, not only this screen.
        Locale.setDefault(locale);
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The configuration returned here is the one these Resources hold; it is edited in place
        // and then pushed back with updateConfiguration.
        Configuration conf = resources.getConfiguration();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        resources.updateConfiguration(conf, dm);
        LanguageHelper.changeLocale(getResources(), languageToLoad);

        if (sharedPreferences.getBoolean("mystyle", false)) {
            setTheme(R.style.Main_style);
        } else {
            setTheme(R.style.Green_style);
        }
        setContentView(R.layout.activity_reminderpreferences);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The title is looked up after the locale change, so it appears in the chosen language
        // rather than the device's.
        getSupportActionBar().setTitle(getBaseContext().getString(R.string.adjustqamattime));
        IqamaPreferencesFragment iqamaPreferencesFragment = new IqamaPreferencesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_reminderPreferencesContainer, iqamaPreferencesFragment).commit();
    }
}
