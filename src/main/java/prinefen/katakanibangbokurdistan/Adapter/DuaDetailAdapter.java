/*
 * Lists AzkarDetails entries as cards with number, Arabic text, translation and reference rendered
 * from HTML, plus share, star and message buttons. Each holder keeps the entry it currently shows
 * in holder.item, which is set on every bind. The listeners are created once per inflated view and
 * read that field at click time, so recycling needs no position tags. The star toggles the fav
 * column of the dua table for the row whose _id matches the displayed number, and it updates the
 * icon and the item only when exactly one row changed.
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
import prinefen.katakanibangbokurdistan.models.AzkarDetails;

public class DuaDetailAdapter extends BaseAdapter {

    private List<AzkarDetails> mList;
    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Title used to head the shared text and sent as the dua_title extra.
     */
    private final String myToolbarTitle;

    public DuaDetailAdapter(Context context, List<AzkarDetails> items, String myToolbarTitle) {
        mInflater = LayoutInflater.from(context);
        this.mList = items;
        this.context = context;
        this.myToolbarTitle = myToolbarTitle;
    }

    public void setData(List<AzkarDetails> allItems) {
        this.mList = allItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AzkarDetails getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final AzkarDetails item = getItem(position);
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

            // holder.item is read at click time, not when the listener was made, so a recycled
            // card sends the entry it now shows.
            holder.messageButton.setOnClickListener(v -> {
                Intent intent = new Intent(context, AzkarPostActivity.class);
                intent.putExtra("dua_title", myToolbarTitle);
                intent.putExtra("dua_arabic", holder.item.Arabicdua);
                intent.putExtra("dua_Translation", holder.item.Translation);
                intent.putExtra("dua_Reference", holder.item.Reference);
                context.startActivity(intent);
            });
            holder.shareButton.setOnClickListener(v -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Builds the share text from what the card displays, with the title first and the
                // app name last, and a blank line between parts.
                sendIntent.putExtra(Intent.EXTRA_TEXT, myToolbarTitle + "\n\n" + holder.tvDuaArabic.getText() + "\n\n" + holder.tvDuaTranslation.getText() + "\n\n" + holder.tvDuaReference.getText() + "\n\n" + v.getResources().getString(R.string.app_name));
                sendIntent.setType("text/plain");
                v.getContext().startActivity(Intent.createChooser(sendIntent, v.getResources().getString(R.string.app_name)));
            });
            holder.favButton.setOnClickListener(v -> {
                // Toggles the in-memory flag. If the update does not hit exactly one row, the icon
                // and the flag stay as they were.
                final boolean newfavValue = !holder.item.getFav();
                DatabaseHelper dbHelper = new DatabaseHelper(v.getContext().getApplicationContext());
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                final ContentValues values = new ContentValues();
                values.put("fav", newfavValue);
                Integer rowsAffected = db.update("dua", values, "_id LIKE ?", new String[]{holder.tvDuaNumber.getText().toString()});
                // The helper is closed right after the update; the row count has already been
                // returned.
                dbHelper.close();
                if (rowsAffected == 1) {
                    if (newfavValue) {
                        holder.favButton.setBackgroundResource(R.drawable.r_favaourite);
                    } else {
                        holder.favButton.setBackgroundResource(R.drawable.r_unfavourite);
                    }
                    holder.item.setFav(newfavValue);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set before the null check, so a null entry also replaces the item the listeners read.
        holder.item = item;
        if (item != null) {
            holder.tvDuaNumber.setText(String.valueOf(item.id));
            holder.tvDuaArabic.setText(Html.fromHtml(item.Arabicdua));
            holder.tvDuaTranslation.setText(Html.fromHtml(item.Translation));
            holder.tvDuaReference.setText(Html.fromHtml(item.Reference));
            // The star background follows the stored flag on each bind, replacing any icon set by
            // a click on the view's earlier entry.
            if (item.getFav()) {
                holder.favButton.setBackgroundResource(R.drawable.r_favaourite);
            } else {
                holder.favButton.setBackgroundResource(R.drawable.r_unfavourite);
            }
        }
        return convertView;
    }

    /**
     * item links the listeners to the entry currently bound to this view.
     */
    public static class ViewHolder {
        TextView tvDuaNumber;
        TextView tvDuaArabic;
        TextView tvDuaTranslation;
        TextView tvDuaReference;
        ImageView shareButton;
        ImageView favButton;
        ImageView messageButton;
        AzkarDetails item;
    }
}
