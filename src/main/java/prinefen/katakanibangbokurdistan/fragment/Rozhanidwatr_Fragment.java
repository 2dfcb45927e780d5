/*
 * Fills a ten-row table of prayer times for the ten days after today, one row per day with its
 * date, weekday label and six times. onCreateView inflates the layout, reads the city and font
 * preferences and loads the font. It then calls pishandanirozhanidahatw to bind and fill the rows,
 * and nawakan to write the heading; onResume repeats both calls in the same order.
 * pishandanirozhanidahatw must run first because it binds aso10rozh, which nawakan writes. Dates
 * are taken from the clock on every refresh, so a resume on a later day shifts every row forward.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.Calendar;
import java.util.GregorianCalendar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.view.LocationUtils;

/**
 * Row index N, from 1 to 10, stands for the day N days after today, and every numbered field
 * family below (barwarN, rozhN, bayaniN and so on, and katN) uses that same index.
 */
public class Rozhanidwatr_Fragment extends AbstractFragment {

    /**
     * Root view inflated in onCreateView; pishandanirozhanidahatw looks up every row view inside
     * it, so it must be assigned before that method runs.
     */
    private View printedView;

    /**
     * Time cells of the table: as filled below, bayaniN gets the fajr time, xorhalatnN shuruq,
     * niwaroN dhuhr, asrN asr, maghribN maghrib and eishaN isha of day N. This line also declares
     * the row-1 cells of the other families, whose rows 2 to 10 follow.
     */
    private TextView eisha1, eisha2, eisha3, eisha4, eisha5, eisha6, eisha7, eisha8, eisha9, eisha10, bayani1, xorhalatn1, niwaro1, asr1, maghrib1;
    private TextView bayani2, bayani3, bayani4, bayani5, bayani6, bayani7, bayani8, bayani9, bayani10;
    private TextView xorhalatn2, xorhalatn3, xorhalatn4, xorhalatn5, xorhalatn6, xorhalatn7, xorhalatn8, xorhalatn9, xorhalatn10;
    private TextView niwaro2, niwaro3, niwaro4, niwaro5, niwaro6, niwaro7, niwaro8, niwaro9, niwaro10;
    private TextView asr2, asr3, asr4, asr5, asr6, asr7, asr8, asr9, asr10;
    private TextView maghrib2, maghrib3, maghrib4, maghrib5, maghrib6, maghrib7, maghrib8, maghrib9, maghrib10;
    /**
     * barwarN shows the numeric date of day N, built as year-month-day.
     */
    private TextView barwar1, barwar2, barwar3, barwar4, barwar5, barwar6, barwar7, barwar8, barwar9, barwar10;
    /**
     * rozhN shows the weekday label chosen from the string resources for day N.
     */
    private TextView rozh1, rozh2, rozh3, rozh4, rozh5, rozh6, rozh7, rozh8, rozh9, rozh10;
    /**
     * aso10rozh is the heading bound to R.id.katakanibangbo10rozh and given its text by nawakan.
     */
    private TextView aso, aso10rozh;


    /**
     * City preference read once in onCreateView and passed to every prayer time lookup; onResume
     * does not re-read it, so it keeps the value from view creation.
     */
    private String titleLang;
    /**
     * Asset path of the font, taken from the key_font preference.
     */
    private String prefKurdishFontTypeface;
    /**
     * Shared font for the date cells, weekday cells and heading.
     */
    private Typeface KurdishTypeface;
    /**
     * Default shared preferences, assigned in onCreateView and read again by nawakan, which relies
     * on that assignment having happened.
     */
    private SharedPreferences prefs;

    /**
     * katN holds the lookup result for day N; all ten are overwritten on each refresh and
     * unwrapped at once.
     */
    private Optional<PrayerTimesOfDay> kat1;
    private Optional<PrayerTimesOfDay> kat2;
    private Optional<PrayerTimesOfDay> kat3;
    private Optional<PrayerTimesOfDay> kat4;
    private Optional<PrayerTimesOfDay> kat5;
    private Optional<PrayerTimesOfDay> kat6;
    private Optional<PrayerTimesOfDay> kat7;
    private Optional<PrayerTimesOfDay> kat8;
    private Optional<PrayerTimesOfDay> kat9;
    private Optional<PrayerTimesOfDay> kat10;

    /**
     * Creates the fragment with the no-argument constructor and no arguments bundle; all setup
     * happens in onCreateView.
     */
    public static Rozhanidwatr_Fragment newInstance() {
        return new Rozhanidwatr_Fragment();
    }

    /**
     * Builds the view, loads preferences and font, and fills the table before returning the view.
     * The order matters: titleLang must be set before pishandanirozhanidahatw passes it to the
     * lookups, and the font must exist before that method applies it to the cells.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        printedView = inflater.inflate(R.layout.activity_rozhany_dwatr, container, false);
        // Sets the host activity's title to R.string.drozhandwatr each time this view is created.
        getMainActivity().setTitle(R.string.drozhandwatr);

        // Uses the host activity's default preference store, the same one nawakan reads for the
        // heading city id.
        prefs = PreferenceManager.getDefaultSharedPreferences(getMainActivity());
        // Value under the key named by R.string.key_shwen, with "Slemani" when nothing is stored.
        titleLang = prefs.getString(getMainActivity().getResources().getString(R.string.key_shwen), "Slemani");
        // Falls back to R.string.rekxstn_font_kurdish_typeface_haramaky when unset; it is re-read
        // on every onCreateView but used only when the typeface has not been created yet.
        prefKurdishFontTypeface = prefs.getString(getMainActivity().getResources().getString(R.string.key_font), getMainActivity().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // Only the first onCreateView of this instance creates the typeface from assets; later
        // calls skip it, so a changed key_font preference has no effect while this fragment
        // instance lives.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getMainActivity().getAssets(), prefKurdishFontTypeface);

        }

        // Rows are filled before the heading because nawakan writes to aso10rozh, which is only
        // assigned inside pishandanirozhanidahatw.
        pishandanirozhanidahatw();
        nawakan();

        return printedView;
    }

    /**
     * Refreshes the whole table each time the fragment resumes, reusing prefs, titleLang and the
     * font set up in onCreateView, which runs before onResume in the fragment lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Same order as in onCreateView: bind and fill rows, then write the heading.
        pishandanirozhanidahatw();
        nawakan();
    }

    /**
     * Binds every row view, applies the font, computes the ten dates and weekday labels, looks up
     * each day's prayer times and writes them into the rows. Each call starts from the current
     * time, so row N is today plus N days and today itself never appears.
     */
    private void pishandanirozhanidahatw() {

        // Views are looked up on every call rather than kept from an earlier call, so the fields
        // always point into the current printedView, including after the view has been recreated.
        aso10rozh = (TextView) printedView.findViewById(R.id.katakanibangbo10rozh);

        barwar1 = (TextView) printedView.findViewById(R.id.barwar1);
        rozh1 = (TextView) printedView.findViewById(R.id.rozh1);
        bayani1 = (TextView) printedView.findViewById(R.id.bayani1);
        xorhalatn1 = (TextView) printedView.findViewById(R.id.xorhalatn1);
        niwaro1 = (TextView) printedView.findViewById(R.id.niwaro1);
        asr1 = (TextView) printedView.findViewById(R.id.asr1);
        maghrib1 = (TextView) printedView.findViewById(R.id.maghrib1);
        eisha1 = (TextView) printedView.findViewById(R.id.eisha1);

        // Only the date and weekday cells get the Kurdish font; the six time cells keep the font
        // given by the layout.
        barwar1.setTypeface(KurdishTypeface);
        rozh1.setTypeface(KurdishTypeface);

        bayani2 = (TextView) printedView.findViewById(R.id.bayani2);
        // From row 2 on, the shuruq cell uses an id of the form R.id.xorhalatniN, while row 1 uses
        // R.id.xorhalatn1; renaming layout ids has to follow both patterns.
        xorhalatn2 = (TextView) printedView.findViewById(R.id.xorhalatni2);
        niwaro2 = (TextView) printedView.findViewById(R.id.niwaro2);
        asr2 = (TextView) printedView.findViewById(R.id.asr2);
        maghrib2 = (TextView) printedView.findViewById(R.id.maghrib2);
        eisha2 = (TextView) printedView.findViewById(R.id.eisha2);

        barwar2 = (TextView) printedView.findViewById(R.id.barwar2);
        rozh2 = (TextView) printedView.findViewById(R.id.rozh2);
        barwar2.setTypeface(KurdishTypeface);
        rozh2.setTypeface(KurdishTypeface);

        bayani3 = (TextView) printedView.findViewById(R.id.bayani3);
        xorhalatn3 = (TextView) printedView.findViewById(R.id.xorhalatni3);
        niwaro3 = (TextView) printedView.findViewById(R.id.niwaro3);
        asr3 = (TextView) printedView.findViewById(R.id.asr3);
        maghrib3 = (TextView) printedView.findViewById(R.id.maghrib3);
        eisha3 = (TextView) printedView.findViewById(R.id.eisha3);

        barwar3 = (TextView) printedView.findViewById(R.id.barwar3);
        rozh3 = (TextView) printedView.findViewById(R.id.rozh3);
        barwar3.setTypeface(KurdishTypeface);
        rozh3.setTypeface(KurdishTypeface);

        bayani4 = (TextView) printedView.findViewById(R.id.bayani4);
        xorhalatn4 = (TextView) printedView.findViewById(R.id.xorhalatni4);
        niwaro4 = (TextView) printedView.findViewById(R.id.niwaro4);
        asr4 = (TextView) printedView.findViewById(R.id.asr4);
        maghrib4 = (TextView) printedView.findViewById(R.id.maghrib4);
        eisha4 = (TextView) printedView.findViewById(R.id.eisha4);

        barwar4 = (TextView) printedView.findViewById(R.id.barwar4);
        rozh4 = (TextView) printedView.findViewById(R.id.rozh4);
        barwar4.setTypeface(KurdishTypeface);
        rozh4.setTypeface(KurdishTypeface);

        bayani5 = (TextView) printedView.findViewById(R.id.bayani5);
        xorhalatn5 = (TextView) printedView.findViewById(R.id.xorhalatni5);
        niwaro5 = (TextView) printedView.findViewById(R.id.niwaro5);
        asr5 = (TextView) printedView.findViewById(R.id.asr5);
        maghrib5 = (TextView) printedView.findViewById(R.id.maghrib5);
        eisha5 = (TextView) printedView.findViewById(R.id.eisha5);

        barwar5 = (TextView) printedView.findViewById(R.id.barwar5);
        rozh5 = (TextView) printedView.findViewById(R.id.rozh5);
        barwar5.setTypeface(KurdishTypeface);
        rozh5.setTypeface(KurdishTypeface);


        bayani6 = (TextView) printedView.findViewById(R.id.bayani6);
        xorhalatn6 = (TextView) printedView.findViewById(R.id.xorhalatni6);
        niwaro6 = (TextView) printedView.findViewById(R.id.niwaro6);
        asr6 = (TextView) printedView.findViewById(R.id.asr6);
        maghrib6 = (TextView) printedView.findViewById(R.id.maghrib6);
        eisha6 = (TextView) printedView.findViewById(R.id.eisha6);

        barwar6 = (TextView) printedView.findViewById(R.id.barwar6);
        rozh6 = (TextView) printedView.findViewById(R.id.rozh6);
        barwar6.setTypeface(KurdishTypeface);
        rozh6.setTypeface(KurdishTypeface);

        // The heading gets its font here, between rows 6 and 7; nawakan only sets its text.
        aso10rozh.setTypeface(KurdishTypeface);

        bayani7 = (TextView) printedView.findViewById(R.id.bayani7);
        xorhalatn7 = (TextView) printedView.findViewById(R.id.xorhalatni7);
        niwaro7 = (TextView) printedView.findViewById(R.id.niwaro7);
        asr7 = (TextView) printedView.findViewById(R.id.asr7);
        maghrib7 = (TextView) printedView.findViewById(R.id.maghrib7);
        eisha7 = (TextView) printedView.findViewById(R.id.eisha7);

        barwar7 = (TextView) printedView.findViewById(R.id.barwar7);
        rozh7 = (TextView) printedView.findViewById(R.id.rozh7);
        barwar7.setTypeface(KurdishTypeface);
        rozh7.setTypeface(KurdishTypeface);

        bayani8 = (TextView) printedView.findViewById(R.id.bayani8);
        xorhalatn8 = (TextView) printedView.findViewById(R.id.xorhalatni8);
        niwaro8 = (TextView) printedView.findViewById(R.id.niwaro8);
        asr8 = (TextView) printedView.findViewById(R.id.asr8);
        maghrib8 = (TextView) printedView.findViewById(R.id.maghrib8);
        eisha8 = (TextView) printedView.findViewById(R.id.eisha8);

        barwar8 = (TextView) printedView.findViewById(R.id.barwar8);
        rozh8 = (TextView) printedView.findViewById(R.id.rozh8);
        barwar8.setTypeface(KurdishTypeface);
        rozh8.setTypeface(KurdishTypeface);

        bayani9 = (TextView) printedView.findViewById(R.id.bayani9);
        xorhalatn9 = (TextView) printedView.findViewById(R.id.xorhalatni9);
        niwaro9 = (TextView) printedView.findViewById(R.id.niwaro9);
        asr9 = (TextView) printedView.findViewById(R.id.asr9);
        maghrib9 = (TextView) printedView.findViewById(R.id.maghrib9);
        eisha9 = (TextView) printedView.findViewById(R.id.eisha9);

        barwar9 = (TextView) printedView.findViewById(R.id.barwar9);
        rozh9 = (TextView) printedView.findViewById(R.id.rozh9);
        barwar9.setTypeface(KurdishTypeface);
        rozh9.setTypeface(KurdishTypeface);

        bayani10 = (TextView) printedView.findViewById(R.id.bayani10);
        xorhalatn10 = (TextView) printedView.findViewById(R.id.xorhalatni10);
        niwaro10 = (TextView) printedView.findViewById(R.id.niwaro10);
        asr10 = (TextView) printedView.findViewById(R.id.asr10);
        maghrib10 = (TextView) printedView.findViewById(R.id.maghrib10);
        eisha10 = (TextView) printedView.findViewById(R.id.eisha10);

        barwar10 = (TextView) printedView.findViewById(R.id.barwar10);
        rozh10 = (TextView) printedView.findViewById(R.id.rozh10);
        barwar10.setTypeface(KurdishTypeface);
        rozh10.setTypeface(KurdishTypeface);


        // For row N these hold the year, one-based month and day of today plus N days; the names
        // without a number belong to row 1.
        int cday, cmonth, cyear, cday2, cmonth2, cyear2, cday3, cmonth3, cyear3, cday4, cmonth4, cyear4, cday5, cmonth5, cyear5, cday6, cmonth6, cyear6, cday7, cmonth7, cyear7, cday8, cmonth8, cyear8, cday9, cmonth9, cyear9, cday10, cmonth10, cyear10;
        String sweek, sweek2, sweek3, sweek4, sweek5, sweek6, sweek7, sweek8, sweek9, sweek10;

        // Each calendar starts at the current instant in the default time zone; separate instances
        // are needed because add() changes a calendar in place.
        final Calendar current_dateTime = GregorianCalendar.getInstance();
        final Calendar cal2_dateTime = GregorianCalendar.getInstance();
        final Calendar cal3_dateTime = GregorianCalendar.getInstance();
        final Calendar cal4_dateTime = GregorianCalendar.getInstance();
        final Calendar cal5_dateTime = GregorianCalendar.getInstance();
        final Calendar cal6_dateTime = GregorianCalendar.getInstance();
        final Calendar cal7_dateTime = GregorianCalendar.getInstance();
        final Calendar cal8_dateTime = GregorianCalendar.getInstance();
        final Calendar cal9_dateTime = GregorianCalendar.getInstance();
        final Calendar cal10_dateTime = GregorianCalendar.getInstance();


        // Adding to DAY_OF_MONTH carries into month and year: from the last day of December,
        // adding 1 gives day 1, Calendar.MONTH 0 and the year plus one. current_dateTime therefore
        // stands for tomorrow, not today.
        current_dateTime.add(Calendar.DAY_OF_MONTH, 1);
        cal2_dateTime.add(Calendar.DAY_OF_MONTH, 2);
        cal3_dateTime.add(Calendar.DAY_OF_MONTH, 3);
        cal4_dateTime.add(Calendar.DAY_OF_MONTH, 4);
        cal5_dateTime.add(Calendar.DAY_OF_MONTH, 5);
        cal6_dateTime.add(Calendar.DAY_OF_MONTH, 6);
        cal7_dateTime.add(Calendar.DAY_OF_MONTH, 7);
        cal8_dateTime.add(Calendar.DAY_OF_MONTH, 8);
        cal9_dateTime.add(Calendar.DAY_OF_MONTH, 9);
        cal10_dateTime.add(Calendar.DAY_OF_MONTH, 10);

        cday = current_dateTime.get(Calendar.DAY_OF_MONTH);
        cday2 = cal2_dateTime.get(Calendar.DAY_OF_MONTH);
        cday3 = cal3_dateTime.get(Calendar.DAY_OF_MONTH);
        cday4 = cal4_dateTime.get(Calendar.DAY_OF_MONTH);
        cday5 = cal5_dateTime.get(Calendar.DAY_OF_MONTH);
        cday6 = cal6_dateTime.get(Calendar.DAY_OF_MONTH);
        cday7 = cal7_dateTime.get(Calendar.DAY_OF_MONTH);
        cday8 = cal8_dateTime.get(Calendar.DAY_OF_MONTH);
        cday9 = cal9_dateTime.get(Calendar.DAY_OF_MONTH);
        cday10 = cal10_dateTime.get(Calendar.DAY_OF_MONTH);

        // The year is read per row because rows can cross into a new year: from December 28, rows
        // 1 to 3 fall on December 29 to 31 and rows 4 to 10 carry the next year.
        cyear = current_dateTime.get(Calendar.YEAR);
        cyear2 = cal2_dateTime.get(Calendar.YEAR);
        cyear3 = cal3_dateTime.get(Calendar.YEAR);
        cyear4 = cal4_dateTime.get(Calendar.YEAR);
        cyear5 = cal5_dateTime.get(Calendar.YEAR);
        cyear6 = cal6_dateTime.get(Calendar.YEAR);
        cyear7 = cal7_dateTime.get(Calendar.YEAR);
        cyear8 = cal8_dateTime.get(Calendar.YEAR);
        cyear9 = cal9_dateTime.get(Calendar.YEAR);
        cyear10 = cal10_dateTime.get(Calendar.YEAR);

        // Calendar.MONTH counts from 0, so adding 1 gives the usual 1 to 12; a calendar in March
        // reads 2 and becomes 3, which is what both the lookup and the date text receive.
        cmonth = current_dateTime.get(Calendar.MONTH) + 1;
        cmonth2 = cal2_dateTime.get(Calendar.MONTH) + 1;
        cmonth3 = cal3_dateTime.get(Calendar.MONTH) + 1;
        cmonth4 = cal4_dateTime.get(Calendar.MONTH) + 1;
        cmonth5 = cal5_dateTime.get(Calendar.MONTH) + 1;
        cmonth6 = cal6_dateTime.get(Calendar.MONTH) + 1;
        cmonth7 = cal7_dateTime.get(Calendar.MONTH) + 1;
        cmonth8 = cal8_dateTime.get(Calendar.MONTH) + 1;
        cmonth9 = cal9_dateTime.get(Calendar.MONTH) + 1;
        cmonth10 = cal10_dateTime.get(Calendar.MONTH) + 1;

        // weekday of tomorrow; the following nine days continue from it
        int weekday = current_dateTime.get(Calendar.DAY_OF_WEEK);

        // Each branch lists ten labels starting at tomorrow's weekday and advancing one day per
        // row, so the list wraps after seven: sweek8 repeats sweek, sweek9 repeats sweek2 and
        // sweek10 repeats sweek3. When tomorrow is Thursday, for example, the labels run
        // penjshama, hayni, shama, yakshama, dwshama, seshama, chwarshama, then penjshama, hayni,
        // shama again.
        if (Calendar.MONDAY == weekday) {
            sweek = getString(R.string.dwshama);
            sweek2 = getString(R.string.seshama);
            sweek3 = getString(R.string.chwarshama);
            sweek4 = getString(R.string.penjshama);
            sweek5 = getString(R.string.hayni);
            sweek6 = getString(R.string.shama);
            sweek7 = getString(R.string.yakshama);
            sweek8 = getString(R.string.dwshama);
            sweek9 = getString(R.string.seshama);
            sweek10 = getString(R.string.chwarshama);

        } else if (Calendar.TUESDAY == weekday) {
            sweek = getString(R.string.seshama);
            sweek2 = getString(R.string.chwarshama);
            sweek3 = getString(R.string.penjshama);
            sweek4 = getString(R.string.hayni);
            sweek5 = getString(R.string.shama);
            sweek6 = getString(R.string.yakshama);
            sweek7 = getString(R.string.dwshama);
            sweek8 = getString(R.string.seshama);
            sweek9 = getString(R.string.chwarshama);
            sweek10 = getString(R.string.penjshama);

        } else if (Calendar.WEDNESDAY == weekday) {
            sweek = getString(R.string.chwarshama);
            sweek2 = getString(R.string.penjshama);
            sweek3 = getString(R.string.hayni);
            sweek4 = getString(R.string.shama);
            sweek5 = getString(R.string.yakshama);
            sweek6 = getString(R.string.dwshama);
            sweek7 = getString(R.string.seshama);
            sweek8 = getString(R.string.chwarshama);
            sweek9 = getString(R.string.penjshama);
            sweek10 = getString(R.string.hayni);

        } else if (Calendar.THURSDAY == weekday) {
            sweek = getString(R.string.penjshama);
            sweek2 = getString(R.string.hayni);
            sweek3 = getString(R.string.shama);
            sweek4 = getString(R.string.yakshama);
            sweek5 = getString(R.string.dwshama);
            sweek6 = getString(R.string.seshama);
            sweek7 = getString(R.string.chwarshama);
            sweek8 = getString(R.string.penjshama);
            sweek9 = getString(R.string.hayni);
            sweek10 = getString(R.string.shama);

        } else if (Calendar.FRIDAY == weekday) {
            sweek = getString(R.string.hayni);
            sweek2 = getString(R.string.shama);
            sweek3 = getString(R.string.yakshama);
            sweek4 = getString(R.string.dwshama);
            sweek5 = getString(R.string.seshama);
            sweek6 = getString(R.string.chwarshama);
            sweek7 = getString(R.string.penjshama);
            sweek8 = getString(R.string.hayni);
            sweek9 = getString(R.string.shama);
            sweek10 = getString(R.string.yakshama);

        } else if (Calendar.SATURDAY == weekday) {

            sweek = getString(R.string.shama);
            sweek2 = getString(R.string.yakshama);
            sweek3 = getString(R.string.dwshama);
            sweek4 = getString(R.string.seshama);
            sweek5 = getString(R.string.chwarshama);
            sweek6 = getString(R.string.penjshama);
            sweek7 = getString(R.string.hayni);
            sweek8 = getString(R.string.shama);
            sweek9 = getString(R.string.yakshama);
            sweek10 = getString(R.string.dwshama);

        } else if (Calendar.SUNDAY == weekday) {

            sweek = getString(R.string.yakshama);
            sweek2 = getString(R.string.dwshama);
            sweek3 = getString(R.string.seshama);
            sweek4 = getString(R.string.chwarshama);
            sweek5 = getString(R.string.penjshama);
            sweek6 = getString(R.string.hayni);
            sweek7 = getString(R.string.shama);
            sweek8 = getString(R.string.yakshama);
            sweek9 = getString(R.string.dwshama);
            sweek10 = getString(R.string.seshama);

        } else {
            sweek = "";
            sweek2 = "";
            sweek3 = "";
            sweek4 = "";
            sweek5 = "";
            sweek6 = "";
            sweek7 = "";
            sweek8 = "";
            sweek9 = "";
            sweek10 = "";
        }

        // One lookup per row with that row's month, day and the city in titleLang; the year
        // computed above goes only into the displayed date text, never into these calls.
        kat1 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth, cday, titleLang);
        kat2 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth2, cday2, titleLang);
        kat3 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth3, cday3, titleLang);
        kat4 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth4, cday4, titleLang);
        kat5 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth5, cday5, titleLang);
        kat6 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth6, cday6, titleLang);
        kat7 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth7, cday7, titleLang);
        kat8 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth8, cday8, titleLang);
        kat9 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth9, cday9, titleLang);
        kat10 = PrayerTimesOfDay.getPrayerTimesForNextDays(getMainActivity(), cmonth10, cday10, titleLang);

        // Each result is unwrapped with get() before any text is set, so the table fills only when
        // the lookup for every one of the ten days has produced a value.
        PrayerTimesOfDay katRozh1 = kat1.get();
        PrayerTimesOfDay katRozh2 = kat2.get();
        PrayerTimesOfDay katRozh3 = kat3.get();
        PrayerTimesOfDay katRozh4 = kat4.get();
        PrayerTimesOfDay katRozh5 = kat5.get();
        PrayerTimesOfDay katRozh6 = kat6.get();
        PrayerTimesOfDay katRozh7 = kat7.get();
        PrayerTimesOfDay katRozh8 = kat8.get();
        PrayerTimesOfDay katRozh9 = kat9.get();
        PrayerTimesOfDay katRozh10 = kat10.get();

        // Per-row strings: curdateN is the date text, and dateXorN, niwroN, asrTimeN, magribN and
        // shamN are the formatted shuruq, dhuhr, asr, maghrib and isha times; fajr is formatted
        // inline without a local.
        String curdate, dateXor, niwro, asrTime, magrib, sham;
        String curdate2, dateXor2, niwro2, asrTime2, magrib2, sham2;
        String curdate3, dateXor3, niwro3, asrTime3, magrib3, sham3;
        String curdate4, dateXor4, niwro4, asrTime4, magrib4, sham4;
        String curdate5, dateXor5, niwro5, asrTime5, magrib5, sham5;
        String curdate6, dateXor6, niwro6, asrTime6, magrib6, sham6;
        String curdate7, dateXor7, niwro7, asrTime7, magrib7, sham7;
        String curdate8, dateXor8, niwro8, asrTime8, magrib8, sham8;
        String curdate9, dateXor9, niwro9, asrTime9, magrib9, sham9;
        String curdate10, dateXor10, niwro10, asrTime10, magrib10, sham10;

        // The date text is joined without zero padding, so the fifth of March appears as the year
        // followed by -3-5, not -03-05.
        curdate = cyear + "-" + cmonth + "-" + cday;
        barwar1.setText(curdate);
        // rozh1 takes the first label from the weekday table, which matches tomorrow's weekday.
        rozh1.setText(sweek);
        // Every row formats its six times with the same PrayerTimesOfDay.timeformatt() pattern.
        // Rows 2 to 10 repeat this block with their own index, and every row must be changed
        // together.
        bayani1.setText((katRozh1.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor = katRozh1.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn1.setText((dateXor));
        niwro = katRozh1.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro1.setText((niwro));
        asrTime = katRozh1.asr.toString(PrayerTimesOfDay.timeformatt());
        asr1.setText((asrTime));
        magrib = katRozh1.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib1.setText((magrib));
        sham = katRozh1.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha1.setText((sham));

        //dwam rozh

        curdate2 = cyear2 + "-" + cmonth2 + "-" + cday2;
        // Row 2 is the day after tomorrow; it pairs curdate2, sweek2 and katRozh2 exactly as row 1
        // pairs the unnumbered values.
        barwar2.setText(curdate2);
        rozh2.setText(sweek2);
        bayani2.setText((katRozh2.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor2 = katRozh2.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn2.setText((dateXor2));
        niwro2 = katRozh2.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro2.setText((niwro2));
        asrTime2 = katRozh2.asr.toString(PrayerTimesOfDay.timeformatt());
        asr2.setText((asrTime2));
        magrib2 = katRozh2.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib2.setText((magrib2));
        sham2 = katRozh2.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha2.setText((sham2));

        //sye rozh

        curdate3 = cyear3 + "-" + cmonth3 + "-" + cday3;
        barwar3.setText(curdate3);
        rozh3.setText(sweek3);
        bayani3.setText((katRozh3.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor3 = katRozh3.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn3.setText((dateXor3));
        niwro3 = katRozh3.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro3.setText((niwro3));
        asrTime3 = katRozh3.asr.toString(PrayerTimesOfDay.timeformatt());
        asr3.setText((asrTime3));
        magrib3 = katRozh3.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib3.setText((magrib3));
        sham3 = katRozh3.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha3.setText((sham3));

        //cwar rozh

        curdate4 = cyear4 + "-" + cmonth4 + "-" + cday4;
        barwar4.setText(curdate4);
        rozh4.setText(sweek4);
        bayani4.setText((katRozh4.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor4 = katRozh4.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn4.setText((dateXor4));
        niwro4 = katRozh4.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro4.setText((niwro4));
        asrTime4 = katRozh4.asr.toString(PrayerTimesOfDay.timeformatt());
        asr4.setText((asrTime4));
        magrib4 = katRozh4.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib4.setText((magrib4));
        sham4 = katRozh4.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha4.setText((sham4));

        //penj rozh

        curdate5 = cyear5 + "-" + cmonth5 + "-" + cday5;
        barwar5.setText(curdate5);
        rozh5.setText(sweek5);
        bayani5.setText((katRozh5.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor5 = katRozh5.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn5.setText((dateXor5));
        niwro5 = katRozh5.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro5.setText((niwro5));
        asrTime5 = katRozh5.asr.toString(PrayerTimesOfDay.timeformatt());
        asr5.setText((asrTime5));
        magrib5 = katRozh5.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib5.setText((magrib5));
        sham5 = katRozh5.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha5.setText((sham5));

        // Rows 6 to 10 follow the same pattern without the ordinal marker comments; row N always
        // pairs curdateN, sweekN and katRozhN.
        curdate6 = cyear6 + "-" + cmonth6 + "-" + cday6;
        barwar6.setText(curdate6);
        rozh6.setText(sweek6);
        bayani6.setText((katRozh6.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor6 = katRozh6.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn6.setText((dateXor6));
        niwro6 = katRozh6.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro6.setText((niwro6));
        asrTime6 = katRozh6.asr.toString(PrayerTimesOfDay.timeformatt());
        asr6.setText((asrTime6));
        magrib6 = katRozh6.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib6.setText((magrib6));
        sham6 = katRozh6.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha6.setText((sham6));

        curdate7 = cyear7 + "-" + cmonth7 + "-" + cday7;
        barwar7.setText(curdate7);
        rozh7.setText(sweek7);
        bayani7.setText((katRozh7.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor7 = katRozh7.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn7.setText((dateXor7));
        niwro7 = katRozh7.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro7.setText((niwro7));
        asrTime7 = katRozh7.asr.toString(PrayerTimesOfDay.timeformatt());
        asr7.setText((asrTime7));
        magrib7 = katRozh7.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib7.setText((magrib7));
        sham7 = katRozh7.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha7.setText((sham7));

        curdate8 = cyear8 + "-" + cmonth8 + "-" + cday8;
        barwar8.setText(curdate8);
        rozh8.setText(sweek8);
        bayani8.setText((katRozh8.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor8 = katRozh8.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn8.setText((dateXor8));
        niwro8 = katRozh8.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro8.setText((niwro8));
        asrTime8 = katRozh8.asr.toString(PrayerTimesOfDay.timeformatt());
        asr8.setText((asrTime8));
        magrib8 = katRozh8.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib8.setText((magrib8));
        sham8 = katRozh8.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha8.setText((sham8));

        curdate9 = cyear9 + "-" + cmonth9 + "-" + cday9;
        barwar9.setText(curdate9);
        rozh9.setText(sweek9);
        bayani9.setText((katRozh9.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor9 = katRozh9.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn9.setText((dateXor9));
        niwro9 = katRozh9.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro9.setText((niwro9));
        asrTime9 = katRozh9.asr.toString(PrayerTimesOfDay.timeformatt());
        asr9.setText((asrTime9));
        magrib9 = katRozh9.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib9.setText((magrib9));
        sham9 = katRozh9.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha9.setText((sham9));

        // Row 10 is ten days from now, the last row computed; by the seven-day cycle its weekday
        // label is the same as row 3's.
        curdate10 = cyear10 + "-" + cmonth10 + "-" + cday10;
        barwar10.setText(curdate10);
        rozh10.setText(sweek10);
        bayani10.setText((katRozh10.fajr.toString((PrayerTimesOfDay.timeformatt()))));
        dateXor10 = katRozh10.shuruq.toString(PrayerTimesOfDay.timeformatt());
        xorhalatn10.setText((dateXor10));
        niwro10 = katRozh10.dhuhr.toString(PrayerTimesOfDay.timeformatt());
        niwaro10.setText((niwro10));
        asrTime10 = katRozh10.asr.toString(PrayerTimesOfDay.timeformatt());
        asr10.setText((asrTime10));
        magrib10 = katRozh10.maghrib.toString(PrayerTimesOfDay.timeformatt());
        maghrib10.setText((magrib10));
        sham10 = katRozh10.isha.toString(PrayerTimesOfDay.timeformatt());
        eisha10.setText((sham10));

    }

    /**
     * Writes the heading with the name of the city whose id is stored under "idss". It reads prefs
     * and writes aso10rozh, so it needs onCreateView to have set prefs and pishandanirozhanidahatw
     * to have bound the heading view.
     */
    private void nawakan() {
        // Uses 87707 as the id when none has been stored. This int preference is read
        // independently of the key_shwen string that selects the prayer times.
        int cityID = prefs.getInt("idss", 87707);
        // just display the results
        final String city = getString(R.string.rozhanidwatr, LocationUtils.CityName(getMainActivity(), cityID)[0]);
        // The heading text is replaced on every refresh, so a changed "idss" value shows up on the
        // next resume.
        aso10rozh.setText(city);

    }

}
