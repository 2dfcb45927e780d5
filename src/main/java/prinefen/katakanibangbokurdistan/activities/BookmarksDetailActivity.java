package prinefen.katakanibangbokurdistan.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.BookmarksDetailAdapter;
import prinefen.katakanibangbokurdistan.models.BookmarkDetails;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

/**
 * The favourite duas of one group, opened from BookmarksGroupActivity with the group's id and
 * name ("dua_id", "dua_title"). Rows play, share and post through BookmarksDetailAdapter, and
 * un-starring a row removes it from this list.
 */
public class BookmarksDetailActivity extends AppCompatActivity {

    private BookmarksDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);

        // The theme must be chosen before setContentView, or the inflated views keep the manifest
        // theme.
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }

        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        setContentView(R.layout.activity_dua_detail);

        Toolbar myAppBar = findViewById(R.id.my_detail_action_bar);
        TextView regNoTxt = findViewById(R.id.txtReference_duaDetail);
        TextView actionBarTitle = findViewById(R.id.dua_detail_autofit_actionbar_title);
        View toolbarShadowView = findViewById(R.id.view_toolbar_shadow);

        setSupportActionBar(myAppBar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set the back arrow color to white
        Drawable upArrow = myAppBar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setTint(getResources().getColor(R.color.white));
        }

        // With no extras the group id stays 0 and the title null, which lists nothing.
        int groupId = 0;
        String groupTitle = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getInt("dua_id");
            groupTitle = extras.getString("dua_title");
        }

        regNoTxt.setText(LocaleUtils.formatNumber(String.valueOf(groupId)));
        actionBarTitle.setText(groupTitle);
        // Clears the toolbar title so only the custom title TextView shows text.
        setTitle("");
        toolbarShadowView.setVisibility(View.GONE);

        ListView listView = findViewById(R.id.duaDetailListView);
        adapter = new BookmarksDetailAdapter(this, getFavourites(groupId), groupTitle);
        listView.setAdapter(adapter);
    }

    /**
     * The model reads every dua of the group; only the starred ones belong on this screen. A failed
     * read gives an empty list.
     */
    private List<BookmarkDetails> getFavourites(int groupId) {
        List<BookmarkDetails> favourites = new ArrayList<>();
        Optional<List<BookmarkDetails>> duas = BookmarkDetails.getCountries(getApplicationContext(), groupId);
        if (duas.isDefined()) {
            for (BookmarkDetails dua : duas.get()) {
                if (dua.getFav()) {
                    favourites.add(dua);
                }
            }
        }
        return favourites;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if onCreate stopped before it was assigned.
        if (adapter != null) {
            adapter.cleanupMediaPlayer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
