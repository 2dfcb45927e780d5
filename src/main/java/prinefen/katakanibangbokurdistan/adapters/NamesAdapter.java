/*
 * Shows an array of Names99 items in a RecyclerView, one names_item row per entry. base goes in
 * the Arabic field and name in the meaning field. The first row alone also shows the allah image.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Names99;

public class NamesAdapter extends RecyclerView.Adapter<NamesAdapter.ViewHolder> {

    private final Context mContext;
    private final Names99[] mItems;

    /**
     * The array is used directly as given and must not be null, since getItemCount reads its
     * length.
     */
    public NamesAdapter(Context context, Names99[] items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public NamesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.names_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Names99 item = mItems[position];

        // The visibility is set on every bind so that a holder showing the image never carries it
        // over to another row.
        if (position == 0) {
            holder.arabicImg.setVisibility(View.VISIBLE);
            holder.arabicImg.setImageResource(R.drawable.allah);
        } else {
            holder.arabicImg.setVisibility(View.GONE);
        }

        holder.arabic.setText(item.base);
        holder.meaning.setText(item.name);
        // The invisible-meaning view stays hidden on every row.
        holder.meaningInv.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView arabicImg;
        private final TextView arabic;
        private final TextView meaning;
        private final TextView meaningInv;

        ViewHolder(View view) {
            super(view);
            arabicImg = view.findViewById(R.id.arabicImg);
            arabic = view.findViewById(R.id.arabicTxt);
            meaning = view.findViewById(R.id.meaning);
            meaningInv = view.findViewById(R.id.meaningInvisible);
        }
    }
}
