/*
 * Fills a fixed list of 31 rows with prayer times counted forward from the device's current date.
 * Row 0 is a header that shows localized column titles in the Kurdish typeface. Each later row p
 * shows the date p days after today, a weekday name and six times. The times are fetched through
 * KatakaniBangRozh for the city stored in default shared preferences. The typeface is loaded in
 * onCreateViewHolder and read in onBindViewHolder, which RecyclerView always calls after a holder
 * exists. Each bind rewrites colors, sizes, typefaces and text, because one holder can be recycled
 * between the header and date rows.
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

public class NextPrayerAdapter extends RecyclerView.Adapter<NextPrayerAdapter.ViewHolder> {

    /**
     * Loaded on the first holder creation and then reused for every header bind.
     */
    private Typeface KurdishTypeface;
    private final Context context;

    /**
     * Kept for the adapter's whole life to read preferences, resources, colors and assets.
     */
    public NextPrayerAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public NextPrayerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nextdays, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        // The font asset path comes from the font preference, falling back to the default font
        // string resource when none has been stored.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String font = pref.getString(context.getResources().getString(R.string.key_font)
                , context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        // The null check means the font preference is read once per adapter, so a path changed
        // later is ignored until a new adapter is built.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), font);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        int YellowGreen = ContextCompat.getColor(context, R.color.YellowGreen);
        int LightSeaGreen = ContextCompat.getColor(context, R.color.LightSeaGreen);
        int whiteColor = ContextCompat.getColor(context, R.color.white);
        int black = ContextCompat.getColor(context, R.color.black);
        // Rows 3, 10, 17 and 24 are seven apart and get the highlight color. Every other row, the
        // header included, gets the base color. The color is set on each bind so a recycled
        // highlighted row does not keep it.
        if (position == 3 || position == 10 || position == 17 || position == 24) {
            viewHolder.linearramazan.setBackgroundColor(YellowGreen);
        } else {
            viewHolder.linearramazan.setBackgroundColor(LightSeaGreen);
        }
        // Position doubles as the day offset: position 1 is tomorrow and position 30 is thirty
        // days ahead. Position 0 resolves to today, but the header is shown in its place.
        LocalDate today = LocalDate.now().plusDays(position);
        int day = today.getDayOfMonth();
        int month = today.getMonthOfYear();
        int year = today.getYear();
        // The city falls back to "Chamchamal" when no city preference has been saved. Times are
        // looked up by month, day and city only, so the year is not passed.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String city = pref.getString(context.getResources().getString(R.string.key_shwen), "Chamchamal");
        KatakaniBangRozh pt = KatakaniBangRozh.getPrayerTimesForNextDays(context, month, day, city).get();
        // The weekday number handed to getDayName is taken from the day after the row's date.
        LocalDate date = today.plusDays(1);
        int daysOfWeek = date.getDayOfWeek();
        // The date label is built without zero padding, so year Y, month 3, day 5 reads as Y-3-5.
        String Hamur = year + "-" + month + "-" + day;
        String Rozhamra = KatakaniBangRozh.getDayName(context, daysOfWeek);
        // Colors are applied before the branch so header and date rows both get them; only the
        // sunrise column uses black.
        viewHolder.barwar.setTextColor(whiteColor);
        viewHolder.rozh.setTextColor(whiteColor);
        viewHolder.bayani.setTextColor(whiteColor);
        viewHolder.xorhalatn.setTextColor(black);
        viewHolder.niwaro.setTextColor(whiteColor);
        viewHolder.asr.setTextColor(whiteColor);
        viewHolder.maghrib.setTextColor(whiteColor);
        viewHolder.isha.setTextColor(whiteColor);

        // The header row switches all eight text views to the Kurdish typeface at size 9 and shows
        // column titles instead of values.
        if (position == 0) {
            viewHolder.barwar.setTypeface(KurdishTypeface);
            viewHolder.rozh.setTypeface(KurdishTypeface);
            viewHolder.bayani.setTypeface(KurdishTypeface);
            viewHolder.xorhalatn.setTypeface(KurdishTypeface);
            viewHolder.niwaro.setTypeface(KurdishTypeface);
            viewHolder.asr.setTypeface(KurdishTypeface);
            viewHolder.maghrib.setTypeface(KurdishTypeface);
            viewHolder.isha.setTypeface(KurdishTypeface);


            viewHolder.barwar.setTextSize(9);
            viewHolder.rozh.setTextSize(9);
            viewHolder.bayani.setTextSize(9);
            viewHolder.xorhalatn.setTextSize(9);
            viewHolder.niwaro.setTextSize(9);
            viewHolder.asr.setTextSize(9);
            viewHolder.maghrib.setTextSize(9);
            viewHolder.isha.setTextSize(9);

            viewHolder.barwar.setText(context.getString(R.string.barwar));
            viewHolder.rozh.setText(context.getString(R.string.rozh));
            viewHolder.bayani.setText(context.getString(R.string.prayerTime_fajr));
            viewHolder.xorhalatn.setText(context.getString(R.string.prayerTime_shuruq));
            viewHolder.niwaro.setText(context.getString(R.string.prayerTime_dhuhr));
            viewHolder.asr.setText(context.getString(R.string.prayerTime_asr));
            viewHolder.maghrib.setText(context.getString(R.string.prayerTime_maghrib));
            viewHolder.isha.setText(context.getString(R.string.prayerTime_isha));

        } else {

            // Date rows restore the default typeface, because a holder that last showed the header
            // would otherwise keep the Kurdish font.
            viewHolder.barwar.setTypeface(Typeface.DEFAULT);
            viewHolder.rozh.setTypeface(Typeface.DEFAULT);
            viewHolder.bayani.setTypeface(Typeface.DEFAULT);
            viewHolder.xorhalatn.setTypeface(Typeface.DEFAULT);
            viewHolder.niwaro.setTypeface(Typeface.DEFAULT);
            viewHolder.asr.setTypeface(Typeface.DEFAULT);
            viewHolder.maghrib.setTypeface(Typeface.DEFAULT);
            viewHolder.isha.setTypeface(Typeface.DEFAULT);

            // Date and weekday stay at size 9 while the six times use 12. Setting sizes here also
            // undoes the header's uniform 9.
            viewHolder.barwar.setTextSize(9);
            viewHolder.rozh.setTextSize(9);
            viewHolder.bayani.setTextSize(12);
            viewHolder.xorhalatn.setTextSize(12);
            viewHolder.niwaro.setTextSize(12);
            viewHolder.asr.setTextSize(12);
            viewHolder.maghrib.setTextSize(12);
            viewHolder.isha.setTextSize(12);
            viewHolder.barwar.setText(Hamur);
            viewHolder.rozh.setText(Rozhamra);
            // Each time is formatted with the pattern returned by timeformatt, called once per
            // field.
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
     * Finds the row container and the eight text views once at construction, so binds do no
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final LinearLayout linearramazan;
        public TextView barwar, rozh, bayani, xorhalatn, niwaro, asr, maghrib, isha;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearramazan = itemView.findViewById(R.id.linearramazan);
            barwar = (TextView) itemView.findViewById(R.id.barwar);
            rozh = (TextView) itemView.findViewById(R.id.rozh);
            bayani = (TextView) itemView.findViewById(R.id.bayani);
            xorhalatn = (TextView) itemView.findViewById(R.id.xorhalatn);
            niwaro = (TextView) itemView.findViewById(R.id.niwaro);
            asr = (TextView) itemView.findViewById(R.id.asr);
            maghrib = (TextView) itemView.findViewById(R.id.maghrib);
            // The isha field is bound to the view with id eisha.
            isha = (TextView) itemView.findViewById(R.id.eisha);
        }


    }
}
