/*
 * Binds one AzkarTitle row of a RecyclerView list. The constructor finds the two text views and
 * loads a typeface from assets once. setFrom then fills the views from the model and makes the
 * whole row open DuaDetailActivity, passing the entry's id and name as "dua_id" and "dua_title"
 * extras. Each call replaces the click listener left by the item previously bound to this recycled
 * row.
 */
package prinefen.katakanibangbokurdistan.adapters.viewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.DuaDetailActivity;
import prinefen.katakanibangbokurdistan.models.AzkarTitle;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class AzkarTitleViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final View countryItemLayout;
    private final TextView Azkarid;
    private final TextView Azkartitle;
    private final Typeface KurdishTypeface;

    public AzkarTitleViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.countryItemLayout = view;
        Azkarid = view.findViewById(R.id.txtReference);
        Azkartitle = view.findViewById(R.id.txtDuaName);
        // The font path is read from preferences here, so a changed setting reaches only holders
        // created afterwards.
        KurdishTypeface = Typeface.createFromAsset(context.getAssets(), Pref.General.getfonttypeface(context));
    }

    public void setFrom(AzkarTitle indexModel) {
        Azkarid.setText(LocaleUtils.formatNumber(String.valueOf(indexModel.id)));
        Azkartitle.setText(indexModel.name);
        Azkartitle.setTypeface(KurdishTypeface);
        countryItemLayout.setOnClickListener(view -> {
            int duaId = indexModel.id;
            var duaTitle = indexModel.name;
            var intent = new Intent(context, DuaDetailActivity.class);
            intent.putExtra("dua_id", duaId);
            intent.putExtra("dua_title", duaTitle);
            context.startActivity(intent);
        });
    }
}
