/*
 * Fills a RecyclerView with a table of upcoming daily prayer times, one row per Nextdays entry,
 * with row 0 drawn as a column header from string resources instead of from its entry.
 * onCreateViewHolder inflates each row and, on its first call, loads the Kurdish typeface from
 * assets using the font name saved in the default shared preferences. onBindViewHolder reuses that
 * cached typeface for the header. Holders are recycled between header and data rows, so each bind
 * resets background, text colour, typeface, size and text for every cell. Row dates are counted
 * from today by position so that Fridays can be tinted.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Nextdays;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;

public class NextPrayerAdapter extends RecyclerView.Adapter<NextPrayerAdapter.ViewHolder> {
    private final Context context;
    /**
     * Backing list; the entry at index 0 only stands for the header row, so its fields are never
     * shown, yet getItemCount still counts it.
     */
    private final List<Nextdays> countries;
    /**
     * Null until the first onCreateViewHolder call, then kept for the adapter's life, so the font
     * preference takes effect once per adapter instance.
     */
    private Typeface KurdishTypeface;

    public NextPrayerAdapter(Context context, List<Nextdays> countries) {
        this.context = context;
        this.countries = countries;
    }

    /**
     * Caches the eight cell views of one row so binding avoids repeated lookups; isha is bound to
     * the view with id eisha.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView barwar;
        public TextView rozh;
        public TextView bayani;
        public TextView xorhalatn;
        public TextView niwaro;
        public TextView asr;
        public TextView maghrib;
        public TextView isha;
        private final LinearLayout linearramazan;


        public ViewHolder(View view) {
            super(view);
            linearramazan = view.findViewById(R.id.linearramazan);
            barwar = view.findViewById(R.id.barwar);
            rozh = view.findViewById(R.id.rozh);
            bayani = view.findViewById(R.id.bayani);
            xorhalatn = view.findViewById(R.id.xorhalatn);
            niwaro = view.findViewById(R.id.niwaro);
            asr = view.findViewById(R.id.asr);
            maghrib = view.findViewById(R.id.maghrib);
            isha = view.findViewById(R.id.eisha);
        }

    }

    @NonNull
    @Override
    public NextPrayerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nextdays, parent, false);
        //create custom font
        String fontname = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources()
                .getString(R.string.key_font), context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        // Only the first call builds the typeface; later calls still read the preference but keep
        // the cached font.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), fontname);
        }
        return new ViewHolder(contactView);
    }

    /**
     * Serves both the header at position 0 and the data rows, so every cell property set in one
     * branch is set again in the other; otherwise a recycled holder would keep the other kind's
     * styling.
     */
    @Override
    public void onBindViewHolder(@NonNull NextPrayerAdapter.ViewHolder holder, int position) {
        Nextdays nextdays = countries.get(position);
        final int defaultColor = ContextCompat.getColor(context, R.color.LightSeaGreen);
        final int textcolor = ContextCompat.getColor(context, R.color.white);
        final int textcolor_ = ContextCompat.getColor(context, R.color.black);
        final int colorfriday = ContextCompat.getColor(context, R.color.YellowGreen);


        //highlight the row if its date is a Friday
        LocalDate currentdate = LocalDate.now().plusDays(1);
        // The net offset is position days from today, because the line above adds one and this
        // line subtracts one: position 0 is today and position 3 is three days later.
        currentdate = currentdate.plusDays(position - 1);
        // Joda's ISO day numbers run from Monday = 1 to Sunday = 7, so 5 matches Friday; the
        // header row at position 0 is tinted too when today is a Friday.
        boolean isweek = currentdate.getDayOfWeek() == 5;
        if (isweek) {
            holder.linearramazan.setBackgroundColor(colorfriday);
        } else {
            holder.linearramazan.setBackgroundColor(defaultColor);
        }
        holder.barwar.setTextColor(textcolor);
        holder.rozh.setTextColor(textcolor);
        holder.bayani.setTextColor(textcolor);
        // Every cell's text is white except the xorhalatn column, which is black.
        holder.xorhalatn.setTextColor(textcolor_);
        holder.niwaro.setTextColor(textcolor);
        holder.asr.setTextColor(textcolor);
        holder.maghrib.setTextColor(textcolor);
        holder.isha.setTextColor(textcolor);
        //position 0 is the header row
        if (position == 0) {
            // Header cells get the cached Kurdish typeface at 9 sp and labels from string
            // resources; the Nextdays entry fetched for position 0 is not used.
            holder.barwar.setTypeface(KurdishTypeface);
            holder.rozh.setTypeface(KurdishTypeface);
            holder.bayani.setTypeface(KurdishTypeface);
            holder.xorhalatn.setTypeface(KurdishTypeface);
            holder.niwaro.setTypeface(KurdishTypeface);
            holder.asr.setTypeface(KurdishTypeface);
            holder.maghrib.setTypeface(KurdishTypeface);
            holder.isha.setTypeface(KurdishTypeface);

            holder.barwar.setTextSize(9);
            holder.rozh.setTextSize(9);
            holder.bayani.setTextSize(9);
            holder.xorhalatn.setTextSize(9);
            holder.niwaro.setTextSize(9);
            holder.asr.setTextSize(9);
            holder.maghrib.setTextSize(9);
            holder.isha.setTextSize(9);

            holder.barwar.setText(context.getString(R.string.barwar));
            holder.rozh.setText(context.getString(R.string.rozh));
            holder.bayani.setText(context.getString(R.string.prayerTime_fajr));
            holder.xorhalatn.setText(context.getString(R.string.prayerTime_shuruq));
            holder.niwaro.setText(context.getString(R.string.prayerTime_dhuhr));
            holder.asr.setText(context.getString(R.string.prayerTime_asr));
            holder.maghrib.setText(context.getString(R.string.prayerTime_maghrib));
            holder.isha.setText(context.getString(R.string.prayerTime_isha));
        } else {
            // Data rows return to the default typeface so that a holder last used as the header
            // does not keep the Kurdish font.
            holder.barwar.setTypeface(Typeface.DEFAULT);
            holder.rozh.setTypeface(Typeface.DEFAULT);
            holder.bayani.setTypeface(Typeface.DEFAULT);
            holder.xorhalatn.setTypeface(Typeface.DEFAULT);
            holder.niwaro.setTypeface(Typeface.DEFAULT);
            holder.asr.setTypeface(Typeface.DEFAULT);
            holder.maghrib.setTypeface(Typeface.DEFAULT);
            holder.isha.setTypeface(Typeface.DEFAULT);
            holder.barwar.setTextSize(9);
            // On API 26 and above the rozh cell shrinks uniformly between 2 and 10 sp in 2 sp
            // steps to fit its width; older versions get a fixed 9 sp.
            if (Build.VERSION.SDK_INT >= 26) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.rozh, 2, 10, 2, TypedValue.COMPLEX_UNIT_SP);
            } else {
                holder.rozh.setTextSize(9);
            }
            holder.bayani.setTextSize(12);
            holder.xorhalatn.setTextSize(12);
            holder.niwaro.setTextSize(12);
            holder.asr.setTextSize(12);
            holder.maghrib.setTextSize(12);
            holder.isha.setTextSize(12);
            // barwar goes through formatNumber and the six time fields through formatNumbertime,
            // while rozhhafta is shown as stored.
            holder.barwar.setText(LocaleUtils.formatNumber(nextdays.barwar));
            holder.rozh.setText(nextdays.rozhhafta);
            holder.bayani.setText(LocaleUtils.formatNumbertime(nextdays.bayani));
            holder.xorhalatn.setText(LocaleUtils.formatNumbertime(nextdays.xorhalatn));
            holder.niwaro.setText(LocaleUtils.formatNumbertime(nextdays.niwaro));
            holder.asr.setText(LocaleUtils.formatNumbertime(nextdays.asr));
            holder.maghrib.setText(LocaleUtils.formatNumbertime(nextdays.maghrib));
            holder.isha.setText(LocaleUtils.formatNumbertime(nextdays.isha));

        }
    }

    /**
     * The count includes the header entry, so a list of n entries shows one header and n − 1 data
     * rows.
     */
    @Override
    public int getItemCount() {
        return countries.size();
    }
}
