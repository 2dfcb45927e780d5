/*
 * Fills one screen with today's Gregorian, Hijri and Kurdish-calendar dates, today's maghrib, and
 * night and fasting times worked out from today's and tomorrow's prayer times for the stored city,
 * then refreshes those times every second. onCreateView and onResume both run Sarata, then
 * katybangakan, then Remaining. Sarata must come first because the others read the prefs,
 * titleLang, the date fields, the typeface and today's times that it stores; katybangakan must
 * precede Remaining because it binds the views that Remaining writes. A Timer started on create
 * and resume, and cancelled in onPause, re-runs Remaining on the UI thread.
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

import androidx.fragment.app.FragmentActivity;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.HijriDate;
import prinefen.katakanibangbokurdistan.models.KatakaniBangRozh;
import prinefen.katakanibangbokurdistan.models.KurdishCalendar;
import prinefen.katakanibangbokurdistan.models.Utils;
import prinefen.katakanibangbokurdistan.view.LocationUtils;
import prinefen.katakanibangbokurdistan.widget.RemainingTime;

public class NightAndFastingFragment extends AbstractFragment {
    private SharedPreferences prefs;
    /**
     * Bound in katybangakan and rewritten by Remaining on each timer tick.
     */
    private TextView dkatipashew, dmawabarozhwbwn, dniwashaw, dseyakishaw, dtommorow, dmawabarbangkrdn, tremainingrozhw, dremainingrozhw;
    private View printedView;
    /**
     * Today's date from Sarata, with month stored 1-based (1 to 12).
     */
    private int day, month, year;
    /**
     * City key read from the preference "shwen" (default "Chamchamal"); it is passed to both
     * prayer-time lookups.
     */
    private String titleLang;
    private Typeface KurdishTypeface;
    /**
     * Set by Sarata and read with get() by katybangakan and Remaining.
     */
    private Optional<KatakaniBangRozh> maybePrayerTimesForToday;
    /**
     * Non-null only while a counter is scheduled; cleared by cancelRemainingTimeCounter.
     */
    private Timer remainingTimeTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        printedView = inflater.inflate(R.layout.daily_fasting_night, container, false);
        getMainActivity().setTitle(R.string.dnightandfast);
        Sarata();
        katybangakan();
        Remaining();
        updateAthanAlarms();

        scheduleRemainingTimeCounter();
        return printedView;
    }

    /**
     * Loads per-screen state: the preferences, today's date, the Kurdish typeface and today's
     * prayer times for titleLang.
     */
    private void Sarata() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        titleLang = prefs.getString("shwen", "Chamchamal");
        Calendar cal = GregorianCalendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding 1 stores March, reported as 2, as 3.
        month = cal.get(Calendar.MONTH) + 1;
        year = cal.get(Calendar.YEAR);
        String selectedType = prefs.getString(getMainActivity().getResources().getString(R.string.key_font), getMainActivity().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // The typeface is created only once per fragment instance; later calls keep the cached
        // one.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getMainActivity().getAssets(), selectedType);
        }
        maybePrayerTimesForToday = KatakaniBangRozh.getPrayerTimesForToday(getContext(), titleLang);
    }

    /**
     * Binds the views and writes the parts that do not change within the day: the weekday and
     * month names, the three dates, maghrib and the place name.
     */
    private void katybangakan() {
        TextView tday = printedView.findViewById(R.id.hijri);
        TextView tshwen = printedView.findViewById(R.id.shwen);
        TextView tmiladi = printedView.findViewById(R.id.datazainy);
        TextView trozh = printedView.findViewById(R.id.rozhiamro);
        dmawabarozhwbwn = printedView.findViewById(R.id.dmawabarozhwbwn);
        tremainingrozhw = printedView.findViewById(R.id.tremainingrozhw);
        dremainingrozhw = printedView.findViewById(R.id.dremainingrozhw);
        TextView tmawabarbangkrdn = printedView.findViewById(R.id.tmawabarbangkrdn);
        dmawabarbangkrdn = printedView.findViewById(R.id.dmawabarbangkrdn);
        TextView tseyakishaw = printedView.findViewById(R.id.tseyakishaw);
        dseyakishaw = printedView.findViewById(R.id.dseyakishaw);
        TextView ttommorow = printedView.findViewById(R.id.ttommorow);
        dtommorow = printedView.findViewById(R.id.dtommorow);
        TextView tmaghrib = printedView.findViewById(R.id.tmaghrib);
        TextView dmaghrib = printedView.findViewById(R.id.dmaghrib);
        TextView tkatipashew = printedView.findViewById(R.id.tkatipashew);
        dkatipashew = printedView.findViewById(R.id.dkatipashew);
        TextView tniwashaw = printedView.findViewById(R.id.tniwashaw);
        dniwashaw = printedView.findViewById(R.id.dniwashaw);
        TextView tzhmarakurdi = printedView.findViewById(R.id.kurdishcalender);
        trozh.setTypeface(KurdishTypeface);
        tshwen.setTypeface(KurdishTypeface);
        tkatipashew.setTypeface(KurdishTypeface);
        tday.setTypeface(KurdishTypeface);
        tmaghrib.setTypeface(KurdishTypeface);
        tmawabarbangkrdn.setTypeface(KurdishTypeface);
        tremainingrozhw.setTypeface(KurdishTypeface);
        tniwashaw.setTypeface(KurdishTypeface);
        tseyakishaw.setTypeface(KurdishTypeface);
        ttommorow.setTypeface(KurdishTypeface);
        String rozh = "";
        String mang = "";

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to one weekday
        // string.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        // MONTH is 0-based here, 0 for January to 11 for December.
        int m = calendar.get(Calendar.MONTH);

        if (2 == i) {
            rozh = getString(R.string.dwshama);
        } else if (3 == i) {
            rozh = getString(R.string.seshama);
        } else if (4 == i) {
            rozh = getString(R.string.chwarshama);
        } else if (5 == i) {
            rozh = getString(R.string.penjshama);
        } else if (6 == i) {
            rozh = getString(R.string.hayni);
        } else if (7 == i) {
            rozh = getString(R.string.shama);
        } else if (1 == i) {
            rozh = getString(R.string.yakshama);
        }
        if (m == 0) {
            mang = getString(R.string.kanwnydwam);
        } else if (1 == m) {
            mang = getString(R.string.shwbat);
        } else if (2 == m) {
            mang = getString(R.string.azar);
        } else if (3 == m) {
            mang = getString(R.string.nisan);
        } else if (4 == m) {
            mang = getString(R.string.ayar);
        } else if (5 == m) {
            mang = getString(R.string.hwzayran);
        } else if (6 == m) {
            mang = getString(R.string.tamwz);
        }
        // This starts a new if rather than continuing the chain, but it tests 7 to 11 while the
        // first chain tests 0 to 6, so exactly one branch sets mang for any month.
        if (7 == m) {
            mang = getString(R.string.ab);
        } else if (8 == m) {
            mang = getString(R.string.aylwl);
        } else if (9 == m) {
            mang = getString(R.string.tshrynyyakam);
        } else if (10 == m) {
            mang = getString(R.string.tshrynydwam);
        } else if (11 == m) {
            mang = getString(R.string.kanwnyyakam);
        }
        LocalDate.now();
        String hijriDateFormatted = Utils.formatDate(HijriDate.now());
        // Not zero-padded: month 3 and day 5 give the year followed by "-3-5".
        String miladi = year + "-" + month + "-" + day;
        tday.setText(hijriDateFormatted);
        tmiladi.setText(miladi);
        rozh = rozh + "-" + mang;


        // GregorianCalendar takes a 0-based month, hence month - 1.
        KurdishCalendar cal = new KurdishCalendar(new GregorianCalendar(year, month - 1, day));
        if (cal.isLeap()) {
            // In a leap case the date is rebuilt and shifted with getDateByDiff(-1) before
            // display.
            cal = new KurdishCalendar(new GregorianCalendar(year, month - 1, day)).getDateByDiff(-1);
        }
        // getMonth() - 1 indexes the kurdish_month array, so month 1 selects its first entry.
        String mang1 = getResources().getStringArray(R.array.kurdish_month)[cal.getMonth() - 1];
        // Formats day-name(number)-year, where the year shown is getYear() + 1321.
        String X = cal.getDay() + "-" + mang1 + "(" + cal.getMonth() + ")" + "-" + (cal.getYear() + 1321);
        trozh.setText(rozh);

        tzhmarakurdi.setText(X);
        // Each time is formatted with KatakaniBangRozh.timeformat(), then its "PM" and "AM"
        // markers are replaced by localized strings; the same pattern recurs in Remaining.
        String maghrib = maybePrayerTimesForToday.get().maghrib.toString(KatakaniBangRozh.timeformat())
                .replace("PM", getMainActivity().getString(R.string.PMtext))
                .replace("AM", getMainActivity().getString(R.string.Amtext));
        dmaghrib.setText(maghrib);
        // Same "idss" lookup with default 87707; element 0 of the CityName result is shown as the
        // place.
        final int tag = prefs.getInt("idss", 87707);
        String localizedPlaceName = LocationUtils.CityName(getActivity(), tag)[0];
        tshwen.setText(localizedPlaceName);
    }


    /**
     * Recomputes the night and fasting values from today's times and tomorrow's; the timer calls
     * it once a second.
     */
    private void Remaining() {

        // Joda's plusDays rolls over months and years, so the last day of December yields month 1,
        // day 1.
        LocalDate date = LocalDate.now().plusDays(1);
        int month1 = date.getMonthOfYear();
        int day = date.getDayOfMonth();
        // Tomorrow's times are looked up by month, day and titleLang, then unwrapped with get()
        // and cast.
        KatakaniBangRozh nextDayManager = (KatakaniBangRozh) KatakaniBangRozh.getPrayerTimesForNextDays(getContext(), month1, day, titleLang).get();
        KatakaniBangRozh todayManager = maybePrayerTimesForToday.get();

        LocalTime deadlineAlaChashtKrdn = todayManager.fastingPeriod();
        // One hour before tomorrow's fajr; this value is written to dkatipashew, while tomorrow's
        // fajr itself (katipashew) goes to dtommorow.
        LocalTime f = nextDayManager.fajr.plusHours(-1);
        LocalTime maghrib = todayManager.fastingPeriodmaghribfixtime();
        LocalTime maghrib2 = RemainingTime.fix(todayManager.fastingPeriodbayanifixtime(), maghrib);
        LocalTime fajr = nextDayManager.fajr;
        LocalTime deadline = RemainingTime.fix(todayManager.maghrib, fajr);
        LocalTime to = RemainingTime.to(deadlineAlaChashtKrdn);
        // Both values are derived by RemainingTime from the span between today's maghrib and
        // tomorrow's fajr.
        LocalTime niwashaw = RemainingTime.midnight(todayManager.maghrib, nextDayManager.fajr);
        LocalTime seyakishaw = RemainingTime.thirdnight(todayManager.maghrib, nextDayManager.fajr);
        LocalTime katipashew = nextDayManager.fajr;
        String str = f.toString(KatakaniBangRozh.timeformat())
                .replace("PM", getMainActivity().getString(R.string.PMtext))
                .replace("AM", getMainActivity().getString(R.string.Amtext));
        // to is the only value here formatted with RemainingTime.FORMATTER; the others use
        // FORMATTER_WITHOUT_SECONDS or timeformat().
        String str3 = to.toString(RemainingTime.FORMATTER);
        String str4 = maghrib2.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
        String mawabarbangkrdn = deadline.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
        String str11 = niwashaw.toString(KatakaniBangRozh.timeformat())
                .replace("PM", getMainActivity().getString(R.string.PMtext))
                .replace("AM", getMainActivity().getString(R.string.Amtext));
        String str12 = seyakishaw.toString(KatakaniBangRozh.timeformat())
                .replace("PM", getMainActivity().getString(R.string.PMtext))
                .replace("AM", getMainActivity().getString(R.string.Amtext));
        String str13 = katipashew.toString(KatakaniBangRozh.timeformat())
                .replace("PM", getMainActivity().getString(R.string.PMtext))
                .replace("AM", getMainActivity().getString(R.string.Amtext));
        dmawabarbangkrdn.setText(mawabarbangkrdn);
        dkatipashew.setText(str);
        // The int from fastingnTimeType selects the localized prayer name shown as the label of
        // the remaining-time row.
        int b = todayManager.fastingnTimeType();
        tremainingrozhw.setText(KatakaniBangRozh.prayerTimeLocalizedName(getMainActivity(), b));
        dremainingrozhw.setText(str3);
        dmawabarozhwbwn.setText(str4);
        dniwashaw.setText(str11);
        dseyakishaw.setText(str12);
        dtommorow.setText(str13);
    }

    /**
     * Cancelling first means the back-to-back calls from onCreateView and onResume leave a single
     * timer running.
     */
    private void scheduleRemainingTimeCounter() {
        cancelRemainingTimeCounter();
        remainingTimeTimer = new Timer();
        // A fixed-rate schedule with 0 ms delay and a 1000 ms period; ticks run on the Timer's own
        // thread.
        remainingTimeTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                // getActivity() is null once the fragment is detached, and that tick is then
                // skipped; view updates are posted to the UI thread.
                if (activity != null) {
                    activity.runOnUiThread(() -> Remaining());
                }
            }
        }, 0, 1000);
    }

    private void cancelRemainingTimeCounter() {
        if (remainingTimeTimer != null) {
            // A cancelled Timer cannot take new tasks, so the field is cleared and the next
            // schedule creates a new one.
            remainingTimeTimer.cancel();
            remainingTimeTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the preferences and today's times, so a place changed while paused is shown on
        // return.
        Sarata();
        katybangakan();
        updateAthanAlarms();

        Remaining();
        scheduleRemainingTimeCounter();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so no further ticks update the view while paused.
        cancelRemainingTimeCounter();
        super.onPause();
    }

    private void updateAthanAlarms() {
    }
}
