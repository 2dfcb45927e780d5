package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.BookmarkTitle;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * Rows of the bookmarked dua groups in BookmarksGroupActivity's ListView, drawn like the azkar
 * titles (dua_group_item_card: number and name). Rows set no click listener of their own: the
 * activity's OnItemClickListener reads getItem and opens BookmarksDetailActivity with "dua_id" and
 * "dua_title".
 */
public class BookmarksGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<BookmarkTitle> bookmarkTitles;
    private final LayoutInflater inflater;
    private final Typeface kurdishTypeface;

    public BookmarksGroupAdapter(Context context, List<BookmarkTitle> bookmarkTitles) {
        this.context = context;
        this.bookmarkTitles = bookmarkTitles;
        this.inflater = LayoutInflater.from(context);
        // Loaded once for the adapter rather than per row.
        this.kurdishTypeface = Typeface.createFromAsset(context.getAssets(), Pref.General.getfonttypeface(context));
    }

    @Override
    public int getCount() {
        // A null list gives an empty view instead of a crash.
        return bookmarkTitles != null ? bookmarkTitles.size() : 0;
    }

    /**
     * The activity casts this to BookmarkTitle.
     */
    @Override
    public BookmarkTitle getItem(int position) {
        return bookmarkTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return bookmarkTitles.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dua_group_item_card, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BookmarkTitle bookmarkTitle = getItem(position);
        holder.reference.setText(LocaleUtils.formatNumber(String.valueOf(bookmarkTitle.id)));
        holder.name.setText(bookmarkTitle.name);
        holder.name.setTypeface(kurdishTypeface);
        return convertView;
    }

    private static class ViewHolder {
        final TextView reference;
        final TextView name;

        ViewHolder(View view) {
            reference = view.findViewById(R.id.txtReference);
            name = view.findViewById(R.id.txtDuaName);
        }
    }
}
