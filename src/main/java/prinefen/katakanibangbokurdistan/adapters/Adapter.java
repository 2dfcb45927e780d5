/*
 * Shows the holidays that HijriDate reports for the current Gregorian year, one row each with its
 * Hijri date, Gregorian date, name and icon. The constructor fetches the list once and sorts it so
 * that upcoming holidays come before past ones. getView recycles rows through a ViewHolder kept
 * under the R.id.viewholder tag and tints the row that falls on today. getCount reports the size
 * of this sorted list, not ArrayAdapter's own storage, which the constructor leaves empty.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.TextViewCompat;

import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.HijriDate;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;

public class Adapter extends ArrayAdapter<Pair<HijriDate, Integer>> {

    /**
     * Each pair holds a date and an integer key. The key picks the name through
     * LocaleUtils.getHolyday and, counted from 1, the icon.
     */
    private final List<Pair<HijriDate, Integer>> holydays;
    private final Context context;

    private static class ViewHolder {
        TextView name;
        TextView date;
        TextView hicri;
        View view;
    }

    /**
     * Indexed by holiday key minus one across 19 entries: key 1 picks the first entry and key 19
     * the last. Any other key leaves the name's icon unchanged.
     */
    private static final int[] HOLYDAYSicon = {R.drawable.laytkadr, R.drawable.laytkadr, R.drawable.mosque, R.drawable.mosque, R.drawable.mosque, R.drawable.mosque, R.drawable.mosque, R.drawable.ramdan, R.drawable.ic_azkar_n, R.drawable.ramdan, R.drawable.ballon, R.drawable.ballon, R.drawable.ballon, R.drawable.ramdan, R.drawable.eldaha, R.drawable.eldaha, R.drawable.eldaha, R.drawable.eldaha, R.drawable.ic_azkar_n};

    public Adapter(Context context) {
        super(context, R.layout.row_event);
        this.context = context;

        // today is read once and captured by the comparator, so the split between past and
        // upcoming is fixed when the adapter is built.
        LocalDate today = LocalDate.now();
        int year = today.getYear();

        List<Pair<HijriDate, Integer>> unsortedHolidays = HijriDate.getHolydaysForGregYear(year);

        // Upcoming holidays first in date order, past ones after them
        Collections.sort(unsortedHolidays, (pair1, pair2) -> {
            LocalDate date1 = pair1.first.getLocalDate();
            LocalDate date2 = pair2.first.getLocalDate();

            // A holiday on today's date is not before today, so it sorts with the upcoming ones.
            // For example, with today on March 10, a March 5 holiday returns 1 against an April 1
            // holiday and lands after it.
            boolean isPast1 = date1.isBefore(today);
            boolean isPast2 = date2.isBefore(today);

            if (isPast1 && !isPast2) return 1;
            if (!isPast1 && isPast2) return -1;
            return date1.compareTo(date2);
        });

        this.holydays = unsortedHolidays;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.row_event, parent, false);

            holder = new ViewHolder();
            holder.view = convertView;
            holder.name = convertView.findViewById(R.id.textView15);
            holder.date = convertView.findViewById(R.id.melady);
            holder.hicri = convertView.findViewById(R.id.hejri);

            // The holder goes under a keyed tag so that the plain tag stays free for the holiday
            // key set at the end of getView.
            convertView.setTag(R.id.viewholder, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.viewholder);
        }

        Pair<HijriDate, Integer> dua = holydays.get(position);
        HijriDate hijriDate1 = dua.first;
        Integer holyKey = dua.second;

        LocalDate localDate = hijriDate1.getLocalDate();

        holder.hicri.setText(LocaleUtils.formatDatee(hijriDate1));
        holder.date.setText(LocaleUtils.formatDate(localDate));
        holder.name.setText(LocaleUtils.getHolyday(holyKey));

        // Guards the array index. Key 0 or a key above 19 would otherwise index out of range.
        if (holyKey > 0 && holyKey <= HOLYDAYSicon.length) {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(HOLYDAYSicon[holyKey - 1], 0, 0, 0);
        }
        // Unlike the sort, this compares against the date at bind time. Color.parseColor reads
        // "#2500FF00" as ARGB, so the tint is a mostly transparent green.
        if (localDate.equals(LocalDate.now())) {
            holder.view.setBackgroundColor(Color.parseColor("#2500FF00"));
        } else {
            // Needed because a recycled row may still carry the tint from the row it showed
            // before.
            holder.view.setBackgroundColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, text sizes scale uniformly in 2 sp steps: the name between 10
            // and 20 sp, the two dates between 5 and 15 sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.name, 10, 20, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.hicri, 5, 15, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.date, 5, 15, 2, TypedValue.COMPLEX_UNIT_SP);
        } else {
            // Fallback for APIs before 26
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.hicri.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        // Exposes the holiday key on the row view through the plain tag, separately from the
        // holder's keyed tag.
        convertView.setTag(holyKey);
        return convertView;
    }

    @Override
    public int getCount() {
        return holydays.size();
    }
}
