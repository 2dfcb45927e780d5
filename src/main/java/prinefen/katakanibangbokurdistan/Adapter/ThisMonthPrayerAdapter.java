/*
 * Lists prayer times for every day of the current calendar month, with a header row first. Row p
 * shows day p of the month, a weekday name and six times. The times come through KatakaniBangRozh
 * for the city in default shared preferences. Both the row count and each row's date are derived
 * from the device's current date at the moment they are asked for. The Kurdish typeface is loaded
 * once, when the first holder is created, and applied only on the header row.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.KatakaniBangRozh;

public class ThisMonthPrayerAdapter extends RecyclerView.Adapter<ThisMonthPrayerAdapter.ViewHolder>

{
    /**
     * Loaded when the first holder is created and reused for the header on every bind.
     */
    private Typeface KurdishTypeface;
    /**
     * Kept to read preferences, resources, colors and assets.
     */
    private final Context context;


    public ThisMonthPrayerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ThisMonthPrayerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nextdays, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        // The font asset path comes from the font preference, falling back to the default font
        // string resource.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String font = pref.getString(context.getResources().getString(R.string.key_font)
                , context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        // The null check limits loading to one time per adapter instance.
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
        // Rows 3, 10, 17 and 24, seven apart, are highlighted and the rest get the base color. The
        // color is reset on each bind for recycled holders.
        if (position == 3 || position == 10 || position == 17 || position == 24) {
            viewHolder.linearramazan.setBackgroundColor(YellowGreen);
        } else {
            viewHolder.linearramazan.setBackgroundColor(LightSeaGreen);
        }
        LocalDate currentDate = LocalDate.now();
        int currentMonth = currentDate.getMonthOfYear();
        int currentYear = currentDate.getYear();
        LocalDate firstDayOfThisMonth = new LocalDate(currentYear, currentMonth, 1);
        // The position - 1 shift aligns rows with days: position 1 is the 1st and position 31 is
        // the 31st in a 31-day month. Position 0 lands on the previous month's last day, but the
        // header is shown instead.
        LocalDate today = firstDayOfThisMonth.plusDays(position - 1);
        int day = today.getDayOfMonth();
        int month = today.getMonthOfYear();
        int year = today.getYear();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The city falls back to "Chamchamal", and the lookup uses month, day and city without the
        // year.
        String city = pref.getString(context.getResources().getString(R.string.key_shwen), "Chamchamal");
        KatakaniBangRozh pt = KatakaniBangRozh.getPrayerTimesForNextDays(context, month, day, city).get();
        // The weekday number passed to getDayName is taken from the day after the row's date.
        LocalDate date = today.plusDays(1);
        int daysOfWeek = date.getDayOfWeek();
        // An unpadded label, so month 3, day 5 of year Y reads as Y-3-5.
        String Hamur = year + "-" + month + "-" + day;
        String Rozhamra = KatakaniBangRozh.getDayName(context, daysOfWeek);
        // Colors are set before the branch so header and date rows both get them, with black only
        // for sunrise.
        viewHolder.barwar.setTextColor(whiteColor);
        viewHolder.rozh.setTextColor(whiteColor);
        viewHolder.bayani.setTextColor(whiteColor);
        viewHolder.xorhalatn.setTextColor(black);
        viewHolder.niwaro.setTextColor(whiteColor);
        viewHolder.asr.setTextColor(whiteColor);
        viewHolder.maghrib.setTextColor(whiteColor);
        viewHolder.isha.setTextColor(whiteColor);

        // The header row puts all eight views in the Kurdish typeface at size 9 and shows column
        // titles.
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


            // Sizes are reapplied because a recycled header holder would keep its uniform 9; times
            // use 12 and date and weekday use 9.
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
            // Each time is formatted with the pattern from timeformatt.
            viewHolder.bayani.setText(pt.fajr.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.xorhalatn.setText(pt.shuruq.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.niwaro.setText(pt.dhuhr.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.asr.setText(pt.asr.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.maghrib.setText(pt.maghrib.toString(KatakaniBangRozh.timeformatt()));
            viewHolder.isha.setText(pt.isha.toString(KatakaniBangRozh.timeformatt()));
        }
    }

    /**
     * Rebuilds the first day of the current month to read its length.
     */
    @Override
    public int getItemCount() {
        LocalDate currentDate = LocalDate.now();
        int currentMonth = currentDate.getMonthOfYear();
        int currentYear = currentDate.getYear();
        LocalDate firstDayOfThisMonth = new LocalDate(currentYear, currentMonth, 1);
        // dayOfMonth's maximum is the real length of this month, plus one for the header. A 30-day
        // month gives 31 rows, and a 29-day February gives 30.
        return firstDayOfThisMonth.dayOfMonth().getMaximumValue() + 1;
    }


    /**
     * Finds the row container and eight text views once per holder.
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
