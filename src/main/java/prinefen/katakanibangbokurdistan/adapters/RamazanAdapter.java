/*
 * Feeds a ListView with a Ramadan timetable built from a list of Ramazan entries. Row 0 is a
 * header of resource labels, and each later row shows one day's number, date, weekday and six
 * prayer times. getView recycles rows through a ViewHolder kept in the view's tag. It dates each
 * row as the Ramadan start date saved in Pref plus its position, then tints Fridays and today. The
 * Kurdish typeface is loaded once in the constructor from the asset name that Pref returns and is
 * applied only to the header.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import java.util.List;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Ramazan;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class RamazanAdapter extends BaseAdapter {
    private final List<Ramazan> countries;
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Created once at construction and shared by every header bind.
     */
    private final Typeface KurdishTypeface;

    public RamazanAdapter(Context c, List<Ramazan> theCountries) {
        context = c;
        countries = theCountries;
        inflater = (LayoutInflater.from(context));
        KurdishTypeface = Typeface.createFromAsset(context.getAssets(), Pref.General.getfonttypeface(context));
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int i) {
        return countries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header row is styled differently, so it is only recycled as a header.
        return position == 0 ? 0 : 1;
    }

    /**
     * Holds one row's cells; it is created when a row is inflated and stored as the view's tag so
     * recycled rows skip findViewById; xorhalatn maps to id xorhalatni and isha to eisha.
     */
    public static class ViewHolder {
        public TextView zhmara;
        public TextView barwar;
        public TextView rozh;
        public TextView bayani;
        public TextView xorhalatn;
        public TextView niwaro;
        public TextView asr;
        public TextView maghrib;
        public TextView isha;
        public LinearLayout linearramazan;
    }

    /**
     * Data rows set no typeface or text size and keep what the inflated layout gives, which stays
     * correct only while getItemViewType keeps header views out of data positions.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView = view;
        ViewHolder holder;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.row_ramazan, parent, false);
            holder = new ViewHolder();
            holder.linearramazan = rowView.findViewById(R.id.linearramazan);
            holder.zhmara = rowView.findViewById(R.id.zhmara);
            holder.barwar = rowView.findViewById(R.id.barwar);
            holder.rozh = rowView.findViewById(R.id.rozh);
            holder.bayani = rowView.findViewById(R.id.bayani);
            holder.xorhalatn = rowView.findViewById(R.id.xorhalatni);
            holder.niwaro = rowView.findViewById(R.id.niwaro);
            holder.asr = rowView.findViewById(R.id.asr);
            holder.maghrib = rowView.findViewById(R.id.maghrib);
            holder.isha = rowView.findViewById(R.id.eisha);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        Ramazan selectedCountry = countries.get(position);
        int ramazancolore;
        // Chooses the plain background drawable used by the header and by non-Friday rows:
        // blackbackground when Pref.General.Style is true, purple_background otherwise.
        if (Pref.General.Style(context)) {
            ramazancolore = R.drawable.blackbackground;
        } else {
            ramazancolore = R.drawable.purple_background;
        }

        final int nowcolor = ContextCompat.getColor(context, R.color.red_A200);
        @ColorInt final int color = ContextCompat.getColor(context, R.color.YellowGreen);
        ColorDrawable colorDrawable = new ColorDrawable(color);

        //date of this row, counted from the stored Ramadan start date
        int day = Pref.RamazanDate.getDay(context);
        int month = Pref.RamazanDate.getMonth(context);
        int year = Pref.RamazanDate.getYear(context);
        LocalDate date = new LocalDate(year, month, day);
        LocalDate currentdate = LocalDate.now();
        // Position counts days from the stored date with no header offset: with a start on the
        // 10th, position 0 maps to the 10th and position 3 to the 13th, so the first data row is
        // the day after the stored date.
        LocalDate finaldate = date.plusDays(position);
        boolean isDateEqual = currentdate.isEqual(finaldate);
        // Joda day 5 is Friday; such rows get a YellowGreen ColorDrawable, built fresh on each
        // call.
        boolean isweek = finaldate.getDayOfWeek() == 5;
        if (isweek) {
            holder.linearramazan.setBackground(colorDrawable);
        } else {
            holder.linearramazan.setBackgroundResource(ramazancolore);
        }

        if (position == 0) {
            // The header takes the plain background in every case, replacing any Friday tint that
            // the date of position 0 gave it.
            holder.linearramazan.setBackgroundResource(ramazancolore);
            holder.zhmara.setTypeface(KurdishTypeface);
            holder.barwar.setTypeface(KurdishTypeface);
            holder.rozh.setTypeface(KurdishTypeface);
            holder.bayani.setTypeface(KurdishTypeface);
            holder.xorhalatn.setTypeface(KurdishTypeface);
            holder.niwaro.setTypeface(KurdishTypeface);
            holder.asr.setTypeface(KurdishTypeface);
            holder.maghrib.setTypeface(KurdishTypeface);
            holder.isha.setTypeface(KurdishTypeface);


            holder.zhmara.setTextSize(9);
            holder.barwar.setTextSize(9);
            // Only the header does this: on API 26 and above its rozh cell autosizes between 2 and
            // 10 sp in 2 sp steps, and older versions get 9 sp.
            if (Build.VERSION.SDK_INT >= 26) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.rozh, 2, 10, 2, TypedValue.COMPLEX_UNIT_SP);
            } else {
                holder.rozh.setTextSize(9);
            }
            holder.bayani.setTextSize(9);
            holder.xorhalatn.setTextSize(9);
            holder.niwaro.setTextSize(9);
            holder.asr.setTextSize(9);
            holder.maghrib.setTextSize(9);
            holder.isha.setTextSize(9);

            holder.zhmara.setText(context.getString(R.string.remazanrozh));
            holder.barwar.setText(context.getString(R.string.barwar));
            holder.rozh.setText(context.getString(R.string.rozh));
            holder.bayani.setText(context.getString(R.string.prayerTime_fajr));
            holder.xorhalatn.setText(context.getString(R.string.prayerTime_shuruq));
            holder.niwaro.setText(context.getString(R.string.prayerTime_dhuhr));
            holder.asr.setText(context.getString(R.string.prayerTime_asr));
            holder.maghrib.setText(context.getString(R.string.prayerTime_maghrib));
            holder.isha.setText(context.getString(R.string.prayerTime_isha));
        } else {
            // Today's row turns red over the Friday or plain background set above; because that
            // background is set on every bind, a recycled row loses an earlier red highlight.
            if (isDateEqual) {
                holder.linearramazan.setBackgroundColor(nowcolor);
            }
            // The day number comes from the entry's id and goes through formatNumber like barwar,
            // while the six times use formatNumbertime.
            holder.zhmara.setText(LocaleUtils.formatNumber(String.valueOf(selectedCountry.id)));
            holder.barwar.setText(LocaleUtils.formatNumber(selectedCountry.barwar));
            holder.rozh.setText(selectedCountry.rozhhafta);
            holder.bayani.setText(LocaleUtils.formatNumbertime(selectedCountry.bayani));
            holder.xorhalatn.setText(LocaleUtils.formatNumbertime(selectedCountry.xorhalatn));
            holder.niwaro.setText(LocaleUtils.formatNumbertime(selectedCountry.niwaro));
            holder.asr.setText(LocaleUtils.formatNumbertime(selectedCountry.asr));
            holder.maghrib.setText(LocaleUtils.formatNumbertime(selectedCountry.maghrib));
            holder.isha.setText(LocaleUtils.formatNumbertime(selectedCountry.isha));


        }
        return rowView;
    }
}
