package prinefen.katakanibangbokurdistan.Activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.Adapter.DuaDetailAdapter;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.AzkarDetails;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class DuaDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final String language = prefs.getString("Language_key", "ku");

        // Change locale settings in the app.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        Locale locale = new Locale(language);
        // Setting the JVM default too means code that formats with Locale.getDefault() follows the
        // app language, not the device language.
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        res.updateConfiguration(conf, dm);

        LanguageHelper.changeLocale(getResources(), language);
        // Theme chosen in settings
        boolean MyStyleOn = prefs.getBoolean("mystyle", false);
        if (MyStyleOn) {
            setTheme(R.style.Main_style);

        } else {
            setTheme(R.style.Green_style);
        }
        // setTheme above must run before this call, because views inflated here take their styling
        // from the theme in force.
        setContentView(R.layout.activity_dua_detail);

        Toolbar toolbar = findViewById(R.id.my_detail_action_bar);
        TextView detail_duad = findViewById(R.id.txtReference_duaDetail);
        TextView detail_duat = findViewById(R.id.dua_detail_autofit_actionbar_title);
        View view = findViewById(R.id.view_toolbar_shadow);

        setSupportActionBar(toolbar);
       //UP Button
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ListView lv = (ListView) findViewById(R.id.duaDetailListView);
        // The activity expects to be started with extras. Bundle.getInt gives 0 for a missing
        // "dua_id", and getString gives null for a missing "dua_title".
        Bundle duaDetail = getIntent().getExtras();
        int dua_id = duaDetail.getInt("dua_id");
        String dua_title = duaDetail.getString("dua_title");

        // The numeric id is shown as text, so an id of 12 displays as "12" in the reference view.
        detail_duad.setText(String.valueOf(dua_id));
       detail_duat.setText(dua_title);


        // The empty title keeps the action bar from showing a default label, since the dua title
        // is shown in its own TextView instead.
        this.setTitle("");
        // Shadow under Action_bar Based On Version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setVisibility(View.GONE);
        }
        // The dua_id chosen by the caller selects which rows are loaded. The adapter also gets the
        // title so each row can use it.
        List<AzkarDetails> countries = AzkarDetails.getCountries(getApplicationContext(), dua_id).get();

        DuaDetailAdapter duaAdapter = new DuaDetailAdapter(this, countries, dua_title);
        lv.setAdapter(duaAdapter);
    }
}
