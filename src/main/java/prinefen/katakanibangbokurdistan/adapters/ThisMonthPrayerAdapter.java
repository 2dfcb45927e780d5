/*
 * Shows prayer times for each day of the current month in a RecyclerView, with one extra leading
 * row. getItemCount sizes the list from today's month. onBindViewHolder maps position 0 to a
 * header of column labels and position n to day n of that month, looking up that day's times for
 * the saved current place. onCreateViewHolder inflates each row and lazily loads the Kurdish
 * typeface, which only the header row uses. Each binding resets colors, fonts and sizes on the
 * columns it fills, because recycled rows can move between the header and day roles.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

//代表本月礼拜时间的Adapter
public class ThisMonthPrayerAdapter extends RecyclerView.Adapter<ThisMonthPrayerAdapter.ViewHolder> {


    /**
     * Holds the row's background container and eight text columns: date, weekday name, then the
     * fajr, shuruq, dhuhr, asr, maghrib and isha times.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {

        //行的所有组件->ViewHolder
        private final LinearLayout linearramazan;
        public TextView barwar;
        public TextView rozh;
        public TextView bayani;
        public TextView xorhalatn;
        public TextView niwaro;
        public TextView asr;
        public TextView maghrib;
        public TextView isha;

        public ViewHolder(View itemView) {
            //构造方法 -> ViewHolder
            //它是一个容器,可以用来访问row里的所有组件

            //super调用基类方法, 来构造一个自己的类的实例
            super(itemView);

            //将xml转译成java
            linearramazan = (LinearLayout) itemView.findViewById(R.id.linearramazan);
            barwar = (TextView) itemView.findViewById(R.id.barwar);
            rozh = (TextView) itemView.findViewById(R.id.rozh);
            bayani = (TextView) itemView.findViewById(R.id.bayani);
            xorhalatn = (TextView) itemView.findViewById(R.id.xorhalatn);
            niwaro = (TextView) itemView.findViewById(R.id.niwaro);
            asr = (TextView) itemView.findViewById(R.id.asr);
            maghrib = (TextView) itemView.findViewById(R.id.maghrib);
            isha = (TextView) itemView.findViewById(R.id.eisha);

        }
    }
    private final Context context;


    /**
     * Loaded from assets during the first onCreateViewHolder and then kept, so a font change in
     * preferences only applies to a new adapter.
     */
    private Typeface KurdishTypeface;


    public ThisMonthPrayerAdapter(Context context) {
        //构造方法
        this.context = context;

    }

    @Override
    //onCreateViewHolder->获取Layout,然后返回View,View转变为ViewHolder
    public ThisMonthPrayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //parent -> Layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        //inflater -> Layout
        //inflate(R.layout.row_nextdays) -> View
        View v = inflater.inflate(R.layout.row_nextdays, parent, false);

        /**
         * 字体
         * */

        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);

        // The preference holds an asset path for the font and defaults to a path from string
        // resources. It is read on every row creation but used only while the typeface is still
        // unset.
        String pref_setting_typeface_kurdish = setting.getString(context.getResources().getString(R.string.key_font), context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        if(this.KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), pref_setting_typeface_kurdish);
        }

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override

                    public void onBindViewHolder(ViewHolder viewHolder, int position) {
                    //ViewHolder -> data
                        int LightSeaGreen = ContextCompat.getColor(context, R.color.LightSeaGreen);

                        // Colors are resolved from resources on each bind, not cached.
                        int white = ContextCompat.getColor(context, R.color.white);
                        int black = ContextCompat.getColor(context, R.color.black);
                        int YellowGreen = ContextCompat.getColor(context, R.color.YellowGreen);

                      /**
                         * this month's days...
                         * */

                        LocalDate firstDayOfCurrentMonth1 = LocalDate.now();

                        int ThismonthNum = firstDayOfCurrentMonth1.getMonthOfYear();
                        int YearNum1 = firstDayOfCurrentMonth1.getYear();

                        // Position p maps to the first of the month plus p - 1 days. In a 31-day
                        // month, position 1 is day 1 and position 31 is day 31, while header
                        // position 0 maps to the last day of the previous month.
                        LocalDate firstDayOfCurrentMonth = new LocalDate(YearNum1, ThismonthNum, 1);
                        //获取日期
                        int posposo = position -1;
                        LocalDate dst_plus_n = firstDayOfCurrentMonth.plusDays(posposo);



                        // Get the date of the next n days
                    //this month`s days...
                    LocalDate firstDayOfCurrentMonth2 = new LocalDate(YearNum1, ThismonthNum, 1)
                        .plusDays(posposo);
                    // Same date as dst_plus_n, built again from the month start; its weekday picks
                    // the row color.
                    int dayOfCurrentDateIsWeek = firstDayOfCurrentMonth2.getDayOfWeek();

                        // Fridays are highlighted
                        if (dayOfCurrentDateIsWeek == DateTimeConstants.FRIDAY) {

                            // Fridays get YellowGreen and other days LightSeaGreen. The header row
                            // takes its color from the weekday of the previous month's last day.
                            viewHolder.linearramazan.setBackgroundColor(YellowGreen);
                        }else {
                            viewHolder.linearramazan.setBackgroundColor(LightSeaGreen);
                        }


                        // These three parts feed both the prayer-time lookup and the displayed
                        // date string.
                        int day = dst_plus_n.getDayOfMonth();
                        int month = dst_plus_n.getMonthOfYear();
                        int year = dst_plus_n.getYear();


                        /**
                         * get currentPlace...
                         * */
                        final Optional<Place> currentPlace = Pref.Places.getCurrentPlace(context);


                        // With no saved place the lookup is skipped and an empty Optional is used.
                        // In that case no text, font or text color is set, so a recycled row keeps
                        // what its last binding left. The header row is filled inside the same
                        // branch, so it too needs times for its mapped date.
                        final Optional<PrayerTimesOfDay> ptOf = (currentPlace.isDefined() ? PrayerTimesOfDay.getPrayerTimesForNextdays(this.context, currentPlace.get(), year, month, day) : Optional.<PrayerTimesOfDay>empty());


                        if (ptOf.isDefined()) {

                            PrayerTimesOfDay pt = ptOf.get();

                            // plusDays(0) returns the same date, so dow matches
                            // dayOfCurrentDateIsWeek.
                            int dow = dst_plus_n.plusDays(0).getDayOfWeek();

                            // Built without zero padding, so day 5 of month 3 in year Y becomes
                            // "Y-3-5" before LocaleUtils.formatNumber handles it.
                            String Dayofthemonth = (year + "-" + month + "-" + day );
                            String DayofWeekString = PrayerTimesOfDay.getDayName(this.context, dow);


                            // Set on every bind: the shuruq column is black and all other columns
                            // are white.
                            viewHolder.barwar.setTextColor(white);
                            viewHolder.rozh.setTextColor(white);
                            viewHolder.bayani.setTextColor(white);
                            viewHolder.xorhalatn.setTextColor(black);
                            viewHolder.niwaro.setTextColor(white);
                            viewHolder.asr.setTextColor(white);
                            viewHolder.maghrib.setTextColor(white);
                            viewHolder.isha.setTextColor(white);


                            // Position 0 is the header. All columns get the Kurdish typeface at
                            // size 9 and show label strings instead of data.
                            if (position == 0) {

                                viewHolder.barwar.setTypeface(KurdishTypeface);
                                viewHolder.rozh.setTypeface(KurdishTypeface);
                                viewHolder.bayani.setTypeface(KurdishTypeface);
                                viewHolder.xorhalatn.setTypeface(KurdishTypeface);
                                viewHolder.niwaro.setTypeface(KurdishTypeface);
                                viewHolder.asr.setTypeface(KurdishTypeface);
                                viewHolder.maghrib.setTypeface(KurdishTypeface);
                                viewHolder.isha.setTypeface(KurdishTypeface);





                                viewHolder.barwar.setTextSize((float)9);
                                viewHolder.rozh.setTextSize((float)9);
                                viewHolder.bayani.setTextSize((float)9);
                                viewHolder.xorhalatn.setTextSize((float)9);
                                viewHolder.niwaro.setTextSize((float)9);
                                viewHolder.asr.setTextSize((float)9);
                                viewHolder.maghrib.setTextSize((float)9);
                                viewHolder.isha.setTextSize((float)9);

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

                                // Day rows go back to the default typeface explicitly, since a
                                // recycled header row would otherwise keep the Kurdish font.
                                viewHolder.barwar.setTypeface(Typeface.DEFAULT);
                                viewHolder.rozh.setTypeface(Typeface.DEFAULT);
                                viewHolder.bayani.setTypeface(Typeface.DEFAULT);
                                viewHolder.xorhalatn.setTypeface(Typeface.DEFAULT);
                                viewHolder.niwaro.setTypeface(Typeface.DEFAULT);
                                viewHolder.asr.setTypeface(Typeface.DEFAULT);
                                viewHolder.maghrib.setTypeface(Typeface.DEFAULT);
                                viewHolder.isha.setTypeface(Typeface.DEFAULT);

                                viewHolder.barwar.setTextSize((float)9);

                                // From API 26 the weekday name autosizes uniformly between 2 and
                                // 10 sp in 2 sp steps to fit its cell; earlier versions get a
                                // fixed size of 9.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                            viewHolder.rozh, 2, 10, 2, TypedValue.COMPLEX_UNIT_SP);
                                } else {
                                    viewHolder.rozh.setTextSize((float)9);
                                }

                                // Time columns use size 12, larger than the 9 used for the date
                                // and for header labels.
                                viewHolder.bayani.setTextSize((float)12);
                                viewHolder.xorhalatn.setTextSize((float)12);
                                viewHolder.niwaro.setTextSize((float)12);
                                viewHolder.asr.setTextSize((float)12);
                                viewHolder.maghrib.setTextSize((float)12);
                                viewHolder.isha.setTextSize((float)12);

                                // Each prayer time is rendered with the pattern from
                                // PrayerTimesOfDay.timeformatt, then passed through
                                // LocaleUtils.formatNumbertime before display.
                                viewHolder.barwar.setText(LocaleUtils.formatNumber(Dayofthemonth));
                                viewHolder.rozh.setText(LocaleUtils.formatNumber(DayofWeekString));
                                viewHolder.bayani.setText(LocaleUtils.formatNumbertime(pt.fajr.toString(PrayerTimesOfDay.timeformatt(context))));
                                viewHolder.xorhalatn.setText(LocaleUtils.formatNumbertime(pt.shuruq.toString(PrayerTimesOfDay.timeformatt(context))));
                                viewHolder.niwaro.setText(LocaleUtils.formatNumbertime(pt.dhuhr.toString(PrayerTimesOfDay.timeformatt(context))));
                                viewHolder.asr.setText(LocaleUtils.formatNumbertime(pt.asr.toString(PrayerTimesOfDay.timeformatt(context))));
                                viewHolder.maghrib.setText(LocaleUtils.formatNumbertime(pt.maghrib.toString(PrayerTimesOfDay.timeformatt(context))));
                                viewHolder.isha.setText(LocaleUtils.formatNumbertime(pt.isha.toString(PrayerTimesOfDay.timeformatt(context))));

                            }
                        }
                    }

    /**
     * Returns one row per day of the current month plus the header at position 0: a 30-day month
     * gives 31 and a 29-day February gives 30.
     */
    @Override
    public int getItemCount() {
        // Today is read on every call, as in onBindViewHolder, so both follow the device date at
        // the moment they run.
        LocalDate firstDayOfCurrentMonth1 = LocalDate.now();

        int ThismonthNum = firstDayOfCurrentMonth1.getMonthOfYear();
        int YearNum1 = firstDayOfCurrentMonth1.getYear();

        //得到一个月最大天数,得到天数
        return new LocalDate(YearNum1, ThismonthNum, 1).dayOfMonth().getMaximumValue()+1;
    }


}
