/*
 * Lists bookmarked dua entries with their number, Arabic text, translation and reference rendered
 * from HTML, plus share, star and message buttons on each row. The listeners are created once per
 * inflated view. They find their item at click time through the position stored in the button tag,
 * which getView updates on every bind. Pressing the star removes the row from the list at once and
 * writes the toggled fav flag to the dua table, matching the row by the number shown on the card.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import prinefen.katakanibangbokurdistan.Activity.AzkarPostActivity;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.database.DatabaseHelper;
import prinefen.katakanibangbokurdistan.models.BookmarkDetails;

public class BookmarksDetailAdapter extends BaseAdapter {

    private List<BookmarkDetails> mList;
    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Title passed in by the caller; it heads both the shared text and the extras sent to
     * AzkarPostActivity.
     */
    private final String myToolbarTitle;

    public BookmarksDetailAdapter(Context context, List<BookmarkDetails> items, String myToolbarTitle) {
        mInflater = LayoutInflater.from(context);
        this.mList = items;
        this.context = context;
        this.myToolbarTitle = myToolbarTitle;
    }

    /**
     * Swaps the list reference and redraws; getCount treats a null list as empty.
     */
    public void setData(List<BookmarkDetails> allItems) {
        this.mList = allItems;
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index of the current list, and that list must support remove.
     */
    public void deleteRow(int position) {
        // Remove the row from your list and notify your adapter
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BookmarkDetails getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when deleteRow removes an earlier row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final BookmarkDetails item = getItem(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dua_detail_item_card, parent, false);
            holder = new ViewHolder();
            holder.tvDuaNumber = convertView.findViewById(R.id.txtDuaNumber);
            holder.tvDuaArabic = convertView.findViewById(R.id.txtDuaArabic);
            holder.tvDuaTranslation = convertView.findViewById(R.id.txtDuaTranslation);
            holder.tvDuaReference = convertView.findViewById(R.id.txtDuaReference);
            holder.shareButton = convertView.findViewById(R.id.button_share);
            holder.favButton = convertView.findViewById(R.id.button_star);
            holder.messageButton = convertView.findViewById(R.id.button_message);

            // Reads the position from the tag at click time, because the listener outlives the
            // item it was created with.
            holder.messageButton.setOnClickListener(v -> {
                final BookmarkDetails current = getItem((Integer) v.getTag());
                Intent intent = new Intent(context, AzkarPostActivity.class);
                intent.putExtra("dua_title", myToolbarTitle);
                intent.putExtra("dua_arabic", current.Arabicdua);
                intent.putExtra("dua_Translation", current.Translation);
                intent.putExtra("dua_Reference", current.Reference);
                context.startActivity(intent);
            });
            holder.shareButton.setOnClickListener(view -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Builds the text from what the views currently display, with the title first and
                // the app name last, each part separated by a blank line.
                sendIntent.putExtra(Intent.EXTRA_TEXT, myToolbarTitle + "\n\n" + holder.tvDuaArabic.getText() + "\n\n" + holder.tvDuaTranslation.getText() + "\n\n" + holder.tvDuaReference.getText() + "\n\n" + view.getResources().getString(R.string.app_name));
                sendIntent.setType("text/plain");
                view.getContext().startActivity(Intent.createChooser(sendIntent, view.getResources().getString(R.string.app_name)));
            });
            holder.favButton.setOnClickListener(view -> {
                // Uses the same tag lookup as the message button. The toggled value is computed
                // before the row is removed, because removal shifts later items down.
                final int currentPosition = (Integer) view.getTag();
                final BookmarkDetails current = getItem(currentPosition);
                final boolean newfavValue = !current.getFav();
                deleteRow(currentPosition);
                DatabaseHelper dbHelper = new DatabaseHelper(view.getContext().getApplicationContext());
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                final ContentValues values = new ContentValues();
                values.put("fav", newfavValue);
                // The number on the card is the _id to match. The icon and the in-memory flag
                // change only when exactly one row was updated.
                Integer rowsAffected = db.update("dua", values, "_id LIKE ?", new String[]{holder.tvDuaNumber.getText().toString()});
                if (rowsAffected == 1) {
                    if (newfavValue) {
                        holder.favButton.setBackgroundResource(R.drawable.r_favaourite);
                    } else {
                        holder.favButton.setBackgroundResource(R.drawable.r_unfavourite);
                    }
                    current.setFav(newfavValue);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Tags are reset on every bind so that a recycled view's buttons point at the position it
        // now shows.
        holder.messageButton.setTag(position);
        holder.favButton.setTag(position);
        // A null entry leaves the texts and star as the view's previous use left them.
        if (item != null) {
            holder.tvDuaNumber.setText(String.valueOf(item.id));
            holder.tvDuaArabic.setText(Html.fromHtml(item.Arabicdua));
            holder.tvDuaTranslation.setText(Html.fromHtml(item.Translation));
            holder.tvDuaReference.setText(Html.fromHtml(item.Reference));
            // The star background follows the stored flag on each bind, which replaces any icon
            // set by a click on the view's earlier item.
            if (item.getFav()) {
                holder.favButton.setBackgroundResource(R.drawable.r_favaourite);
            } else {
                holder.favButton.setBackgroundResource(R.drawable.r_unfavourite);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView tvDuaNumber;
        TextView tvDuaArabic;
        TextView tvDuaTranslation;
        TextView tvDuaReference;
        ImageView favButton;
        ImageView shareButton;
        ImageView messageButton;
    }
}
