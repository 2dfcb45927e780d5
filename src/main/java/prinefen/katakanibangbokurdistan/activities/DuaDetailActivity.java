/*
 * Shows the detail entries of one dua chosen elsewhere: it reads the dua id and title from the
 * launching intent, loads the matching AzkarDetails list and gives it to DuaDetailAdapter in a
 * ListView. The adapter is kept in a field because the options menu toggles its play-all state and
 * onDestroy calls its cleanup. Both the toolbar up button and the system back button call
 * intenttaibat and then finish, so leaving always starts PrayerTimesActivity with the "Azkar"
 * extra.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.DuaDetailAdapter;
import prinefen.katakanibangbokurdistan.models.AzkarDetails;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class DuaDetailActivity extends AppCompatActivity {

    /**
     * Stays null when the intent carries no extras, which leaves the title view empty.
     */
    private String duaTitleFromDuaListActivity;
    private DuaDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);

        // The theme is chosen before setContentView so the inflated layout uses it. "mystyle" true
        // selects Darkmode; a missing key defaults to false, which selects Green_style.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean darkMode = sharedPreferences.getBoolean("mystyle", false);
        if (darkMode) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }

        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        setContentView(R.layout.activity_dua_detail);

        Toolbar myAppBar =findViewById(R.id.my_detail_action_bar);
        TextView regNoTxt =findViewById(R.id.txtReference_duaDetail);
        TextView duaListActionBarTitle =findViewById(R.id.dua_detail_autofit_actionbar_title);
        View toolbarShadowView = findViewById(R.id.view_toolbar_shadow);

        setSupportActionBar(myAppBar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set the back arrow color to white
        Drawable upArrow = myAppBar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setTint(getResources().getColor(R.color.white));
        }

        ListView lv = findViewById(R.id.duaDetailListView);
        Bundle extras = getIntent().getExtras();
        // Defaults to 0 when there are no extras; getInt also returns 0 when the "dua_id" key is
        // absent.
        int duaId = 0;
        if (extras != null) {
            duaId = extras.getInt("dua_id");
            duaTitleFromDuaListActivity = extras.getString("dua_title");
        }

        // The id is shown as a reference number, for example 12 is passed to
        // LocaleUtils.formatNumber as "12".
        regNoTxt.setText(LocaleUtils.formatNumber(String.valueOf(duaId)));
        duaListActionBarTitle.setText(duaTitleFromDuaListActivity);
        // The title appears in the custom toolbar TextView, so the default title is blanked.
        setTitle(""); // Clear the default title

        // Hide the shadow view
        toolbarShadowView.setVisibility(View.GONE);

        // Unchecked cast; this list for duaId is what the adapter displays.
        List<AzkarDetails> mFrequencise = (List<AzkarDetails>) AzkarDetails.getCountries(getApplicationContext(), duaId).get();

        adapter = new DuaDetailAdapter(this, mFrequencise, duaTitleFromDuaListActivity);
        lv.setAdapter(adapter);

        // Registered with this activity as lifecycle owner and enabled from the start, so system
        // back is routed to onback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                onback();
            }
        });
    }

    private void onback() {
        intenttaibat();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because onDestroy can run even when onCreate ended before the adapter was
        // assigned.
        if (adapter != null) {
            adapter.cleanup();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.duadetail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            intenttaibat();
            finish();
            return true;
        }

        // Toggles play-all. If it is playing, playback stops and the icon returns to play.
        // Otherwise playback starts from index 0 only when some audio is downloaded, and the icon
        // changes to stop. The icon is changed only here.
        if (item.getItemId() == R.id.playall) {
            if (adapter.isPlayingAll) {
                adapter.stopAllPlayback();
                item.setIcon(R.drawable.ic_playall);
            } else {
                if (!adapter.downloadedAudioFiles.isEmpty()) {
                    adapter.startPlayAll(0, null);
                    item.setIcon(R.drawable.ic_stopall);
                } else {
                    Toast.makeText(getBaseContext(), "No downloaded audio files available", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * setFlags replaces all flags with NEW_TASK; the "Azkar" extra is passed to
     * PrayerTimesActivity under the key "intenttaibat".
     */
    private void intenttaibat() {
        Intent i = new Intent(this, PrayerTimesActivity.class);
        i.putExtra("intenttaibat", "Azkar");
        i.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
