/*
 * Shows the saved bookmark titles in a ListView, using the theme and font chosen in preferences.
 * Tapping a row opens BookmarksDetailActivity with that bookmark's id and name. The list is
 * fetched once, through a Supplier from BookmarkTitle.getCountries, and handed to
 * BookmarksGroupAdapter at the end of onCreate.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import java.util.List;
import java.util.function.Supplier;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.BookmarksGroupAdapter;
import prinefen.katakanibangbokurdistan.models.BookmarkTitle;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class BookmarksGroupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));

        // The theme is set before setContentView so the inflated list and toolbar use its
        // attributes.
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("mystyle", false))

        {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);

        }

        setContentView(R.layout.activity_bookmarks_group);

        Toolbar customToolbar = findViewById(R.id.my_action_bar);
        View viewToolbarShadow = findViewById(R.id.view_toolbar_shadow);
        setSupportActionBar(customToolbar);

        // Once setSupportActionBar has run, the action bar is non-null, so the up arrow is enabled
        // and the title is set to the Favourite string.
        if (getSupportActionBar() != null) {
            Toolbar toolbar = customToolbar;
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getBaseContext().getString(R.string.Favourite));
        }
        // The navigation icon exists only after the up arrow has been enabled; it is tinted white
        // to stand out against the toolbar.
        Drawable upArrowMyFiles = customToolbar.getNavigationIcon();
        if (upArrowMyFiles != null) {

            upArrowMyFiles.setTint(getResources().getColor(R.color.white));

        }

        ListView listViewBookmarksDuaTitles = findViewById(R.id.bookmarksDuaListView);
        listViewBookmarksDuaTitles.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read back through the list's own adapter, so position indexes the list
            // that was given to BookmarksGroupAdapter.
            Adapter bookmarkTitleAdapter = parent.getAdapter();
            BookmarkTitle duaBookmarkTitle = (BookmarkTitle) bookmarkTitleAdapter.getItem(position);

            Intent i = new Intent(getBaseContext(), BookmarksDetailActivity.class);
            int duaId = duaBookmarkTitle.id;
            String duaName = duaBookmarkTitle.name;

            // The detail screen receives the bookmark's id under "dua_id" and its name under
            // "dua_title".
            i.putExtra("dua_id", duaId);
            i.putExtra("dua_title", duaName);

            startActivity(i);
        });

        Supplier<List<BookmarkTitle>> duaBookmarkTitleSupplier = BookmarkTitle.getCountries(getApplicationContext());
        List<BookmarkTitle> bookmarkTitles = duaBookmarkTitleSupplier.get();

        // The toolbar shadow view is hidden on this screen.
        viewToolbarShadow.setVisibility(View.GONE);
        ListAdapter bookmarksGroupAdapter = new BookmarksGroupAdapter(this, bookmarkTitles);
        listViewBookmarksDuaTitles.setAdapter(bookmarksGroupAdapter);
    }
}
