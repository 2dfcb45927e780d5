package prinefen.katakanibangbokurdistan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import prinefen.katakanibangbokurdistan.models.WorshipItem;

/**
 * The worship titles of SisterModeFragment, one line each; a tap hands the item to the listener,
 * which shows its full text.
 */
public class WorshipAdapter extends RecyclerView.Adapter<WorshipAdapter.ViewHolder> {

    /**
     * Called with the tapped item.
     */
    public interface OnItemClick {
        void onItemClick(WorshipItem item);
    }

    private final List<WorshipItem> items;
    private final OnItemClick listener;

    public WorshipAdapter(List<WorshipItem> items, OnItemClick listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorshipItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Replaced on each bind so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
