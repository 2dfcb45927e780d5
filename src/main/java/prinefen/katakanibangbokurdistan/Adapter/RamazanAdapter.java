/*
 * Lists 31 rows of prayer times for consecutive days counted from a start date fixed in the code,
 * not from the current date. Row 0 is a header with column titles. Each later row p shows the
 * number p, the date p days after the start, its weekday name and six times. The times are looked
 * up through KatakaniBangRozh for the city in default shared preferences. The row whose date
 * equals the device's current date gets its own color. The header uses its own view type, so
 * RecyclerView never recycles a header holder into a date row or the reverse.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.KatakaniBangRozh;

public class RamazanAdapter extends RecyclerView.Adapter<RamazanAdapter.ViewHolder>

{

    /**
     * Used for preferences, resources and assets, and read by the inner ViewHolder to load its
     * number font.
     */
    private final Context context;
    private Typeface KurdishTypeface;

    public RamazanAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public RamazanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ramazan, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        // The font asset path comes from the font preference, or the default font string resource
        // when none is stored.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String font = pref.getString(context.getResources().getString(R.string.key_font)
                , context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        // Only the first holder creation loads the font, so later preference changes do not reach
        // this adapter instance.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), font);
        }
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        int YellowGreen = ContextCompat.getColor(context, R.color.YellowGreen);
        int red_A200 = ContextCompat.getColor(context, R.color.red_A200);
        int LightSeaGreen = ContextCompat.getColor(context, R.color.LightSeaGreen);

        // Rows 5, 12, 19 and 26, seven apart, get the highlight color and all others the base
        // color. The color is reset on every bind.
        if (position == 5 || position == 12 || position == 19 || position==26){
            viewHolder.linearramazan.setBackgroundColor(YellowGreen);
        } else {
            viewHolder.linearramazan.setBackgroundColor(LightSeaGreen);
        }
        // Position is an offset from this fixed start: position 1 is the day after it and position
        // 30 is thirty days after it.
        LocalDate remazan = new LocalDate(2024, 3, 10);
        LocalDate now = LocalDate.now();
        LocalDate today = remazan.plusDays(position);
        int day = today.getDayOfMonth();
        int month = today.getMonthOfYear();
        int year = today.getYear();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String city = pref.getString(context.getResources().getString(R.string.key_shwen), "Chamchamal");
        // The city defaults to "Chamchamal", and the lookup takes month, day and city but not
        // year.
        KatakaniBangRozh pt = KatakaniBangRozh.getPrayerTimesForNextDays(context, month, day, city).get();
        // The weekday number passed to getDayName comes from the day after the row's date.
        LocalDate date = today.plusDays(1);
        int daysOfWeek = date.getDayOfWeek();
        String Hamur = year + "-" + month + "-" + day;
        String Rozhamra = KatakaniBangRozh.getDayName(context, daysOfWeek);
        // The row's own position is the number shown in the first column, so row 1 shows 1 and row
        // 30 shows 30.
        String zhmara = String.valueOf(position);






        // The header sets every column to the Kurdish typeface at size 9 with titles. Date rows
        // need no reset of these, because getItemViewType keeps header holders apart from date
        // holders.
        if (position == 0) {
            viewHolder.zhmara.setTypeface(KurdishTypeface);
            viewHolder.barwar.setTypeface(KurdishTypeface);
            viewHolder.rozh.setTypeface(KurdishTypeface);
            viewHolder.bayani.setTypeface(KurdishTypeface);
            viewHolder.xorhalatn.setTypeface(KurdishTypeface);
            viewHolder.niwaro.setTypeface(KurdishTypeface);
            viewHolder.asr.setTypeface(KurdishTypeface);
            viewHolder.maghrib.setTypeface(KurdishTypeface);
            viewHolder.isha.setTypeface(KurdishTypeface);

            viewHolder.zhmara.setTextSize(9);
            viewHolder.barwar.setTextSize(9);
            viewHolder.rozh.setTextSize(9);
            viewHolder.bayani.setTextSize(9);
            viewHolder.xorhalatn.setTextSize(9);
            viewHolder.niwaro.setTextSize(9);
            viewHolder.asr.setTextSize(9);
            viewHolder.maghrib.setTextSize(9);
            viewHolder.isha.setTextSize(9);



            viewHolder.zhmara.setText(context.getString(R.string.remazanrozh));
            viewHolder.barwar.setText(context.getString(R.string.barwar));
            viewHolder.rozh.setText(context.getString(R.string.rozh));
            viewHolder.bayani.setText(context.getString(R.string.prayerTime_fajr));
            viewHolder.xorhalatn.setText(context.getString(R.string.prayerTime_shuruq));
            viewHolder.niwaro.setText(context.getString(R.string.prayerTime_dhuhr));
            viewHolder.asr.setText(context.getString(R.string.prayerTime_asr));
            viewHolder.maghrib.setText(context.getString(R.string.prayerTime_maghrib));
            viewHolder.isha.setText(context.getString(R.string.prayerTime_isha));
        }
        else {
            // This check runs after the background was chosen above, so the row dated today turns
            // red_A200 and overrides any highlight. Otherwise the earlier color stays.
            if (now.isEqual(today)) {
                viewHolder.linearramazan.setBackgroundColor(red_A200);
            }
            // Date rows keep the typeface and sizes set by the layout and the constructor, since
            // they never share a holder with the header.
            viewHolder.zhmara.setText(zhmara);
            viewHolder.barwar.setText(Hamur);
            viewHolder.rozh.setText(Rozhamra);
            viewHolder.bayani.setText(pt.fajr.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.xorhalatn.setText(pt.shuruq.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.niwaro.setText(pt.dhuhr.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.asr.setText(pt.asr.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.maghrib.setText(pt.maghrib.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.isha.setText(pt.isha.toString(KatakaniBangRozh.timeformatt()));
        }
    }

    /**
     * The count is fixed: one header plus thirty days.
     */
    @Override
    public int getItemCount() {
        return 31;
    }

    /**
     * Returns 1 for the header and 0 for date rows. onCreateViewHolder inflates the same layout
     * for both, so the type only separates the recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }


    /**
     * An inner class rather than a static one, so the constructor can read the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView zhmara,barwar, rozh, bayani, xorhalatn, niwaro, asr, maghrib, isha;
        private final LinearLayout linearramazan;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fixed font asset is loaded on every holder construction and applied to the
            // number column. On the header row, bind replaces it with KurdishTypeface.
            Typeface NewTyeface = Typeface.createFromAsset(context.getAssets(), "fonty_1/rabar14.ttf");
            linearramazan = itemView.findViewById(R.id.linearramazan);
            zhmara = (TextView) itemView.findViewById(R.id.zhmara);
            zhmara.setTypeface(NewTyeface);
            barwar = (TextView) itemView.findViewById(R.id.barwar);
            rozh = (TextView) itemView.findViewById(R.id.rozh);
            bayani = (TextView) itemView.findViewById(R.id.bayani);
            // In this layout the sunrise view has the id xorhalatni.
            xorhalatn = (TextView) itemView.findViewById(R.id.xorhalatni);
            niwaro = (TextView) itemView.findViewById(R.id.niwaro);
            asr = (TextView) itemView.findViewById(R.id.asr);
            maghrib = (TextView) itemView.findViewById(R.id.maghrib);
            isha = (TextView) itemView.findViewById(R.id.eisha);

        }
    }
}
