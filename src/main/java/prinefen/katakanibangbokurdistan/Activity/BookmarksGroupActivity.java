/*
 * Builds the screen that lists saved entries. It applies a default font, then the locale from the
 * stored "Language_key" preference, falling back to "ku". It picks a theme from the "mystyle" flag
 * and fills a ListView with BookmarkTitle items through BookmarksGroupAdapter. Tapping a row opens
 * BookmarksDetailActivity, passing the item's id and name as "dua_id" and "dua_title". Locale and
 * theme are set before setContentView, so the inflated layout and its strings use them.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.Adapter.BookmarksGroupAdapter;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.models.BookmarkTitle;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class BookmarksGroupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Rabar_043.ttf");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The same key and "ku" default are read by the other activities, so one saved choice
        // drives every screen.
        final String language = prefs.getString("Language_key", "ku");
        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // setLocale exists from API 17 on; older devices only have the public locale field, so
        // both paths end with the same locale in conf.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        // This pushes the changed configuration into the Resources, so later getString calls and
        // layout inflation resolve text in the chosen language.
        res.updateConfiguration(conf, dm);

        LanguageHelper.changeLocale(getResources(), language);
        LanguageHelper.adjustFontScale(this,conf);
        // Theme chosen in settings
        boolean MyStyleOn = prefs.getBoolean("mystyle", false);
        // When the flag was never saved it reads false, so Green_style is the default theme.
        if (MyStyleOn) {
            setTheme(R.style.Main_style);

        } else {
            setTheme(R.style.Green_style);
        }
        setContentView(R.layout.activity_bookmarks_group);
        Toolbar toolbar = findViewById(R.id.my_action_bar);
        View view = findViewById(R.id.view_toolbar_shadow);
        setSupportActionBar(toolbar);

        //Show up navigation in action bar
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(getBaseContext().getString(R.string.Favourite));
        ListView lv = (ListView)findViewById(R.id.bookmarksDuaListView);
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            // The cast relies on the adapter holding BookmarkTitle items, which is what
            // BookmarksGroupAdapter is built with below.
            BookmarkTitle bookmarkTitle = (BookmarkTitle) parent.getAdapter().getItem(position);
            Intent go = new Intent(getBaseContext(), BookmarksDetailActivity.class);
            int dua_id = bookmarkTitle.id;
            String dua_title = bookmarkTitle.name;
            // These keys match the extras that DuaDetailActivity reads. A detail screen that reads
            // different keys would get 0 and null.
            go.putExtra("dua_id", dua_id);
            go.putExtra("dua_title", dua_title);
            startActivity(go);
        });
        List<BookmarkTitle> countries = BookmarkTitle.getCountries(getApplicationContext()).get();
        Toolbar toolbar_action = findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar_action);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // From API 21 on, the separate shadow view under the toolbar is hidden. On older versions
        // it stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setVisibility(View.GONE);
        }
        BookmarksGroupAdapter BookmarksGroupAdapter = new BookmarksGroupAdapter(this, countries);
        lv.setAdapter(BookmarksGroupAdapter);

    }
}
