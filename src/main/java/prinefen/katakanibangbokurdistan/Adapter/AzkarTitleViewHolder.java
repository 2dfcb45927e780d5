/*
 * Holds one title card and binds an AzkarTitle to it: the id and name go into two text views, and
 * a tap opens DuaDetailActivity with the id and name as the dua_id and dua_title extras.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.Activity.DuaDetailActivity;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.AzkarTitle;

public class AzkarTitleViewHolder extends RecyclerView.ViewHolder {

    private final View countryItemLayout;
    private final TextView Azkarid;
    private final TextView Azkartitle;
    /**
     * Context of the parent view, used to start the detail activity.
     */
    private final Context context;

    public AzkarTitleViewHolder(Context context, View countryItemView) {
        super(countryItemView);
        this.context = context;
        this.countryItemLayout = countryItemView;
        Azkarid = countryItemLayout.findViewById(R.id.txtReference);
        Azkartitle = countryItemLayout.findViewById(R.id.txtDuaName);
    }

    public void setFrom(final AzkarTitle from) {
        Azkarid.setText(String.valueOf(from.id));
        Azkartitle.setText(from.name);
        // Each bind sets a new listener that replaces the old one, so a recycled card opens the
        // entry it now shows.
        countryItemLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, DuaDetailActivity.class);
            int id = from.id;
            String title = from.name;
            intent.putExtra("dua_id", id);
            intent.putExtra("dua_title", title);
            context.startActivity(intent);
        });
    }
}
