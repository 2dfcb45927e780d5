/*
 * Shows today's prayer times for the stored city and refreshes a countdown once per second. Sarata
 * reads preferences, today's date, the font and the optional prayer times; katybangakan looks up
 * most views, applies the font and fills in the dates, times and names; Remaining recolours the
 * rows, shows the iqamat countdown, marks the current prayer and writes the remaining-time and
 * fasting texts. onCreateView and onResume run these three in that order and then start a Timer
 * whose ticks rerun Remaining through the Handler, and onPause cancels it. The steps pass state
 * only through fields, so their order matters.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.Activity.Mainlocation;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.TimeHelper;
import prinefen.katakanibangbokurdistan.models.HijriDate;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.models.JalaliCalendar;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.view.LocationUtils;
import prinefen.katakanibangbokurdistan.utilities.RemainingTime;

public class AmroFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; katybangakan and Remaining look up their views inside
     * it, so it must be set before either runs.
     */
    private View printedView;
    private TextView katzhmery;
    private TextView bangibayani;
    private TextView xorhalatn;
    private TextView banginiwaro;
    private TextView bangiasr;
    private TextView bangimaghrib;
    private TextView bangieisha;
    private TextView amnbayani;
    private TextView amnxorhalatn;
    private TextView amnniwaro;
    private TextView amnasr;
    private TextView amnmaghrib;
    private TextView amneisha;
    private TextView remaingfastingTimetext;
    private TextView fastingTimetext;
    private TextView fastnameText;
    private TextView textfastingperiod;
    /**
     * Today's Gregorian date, set by Sarata; month is 1-based because Sarata adds 1 to
     * Calendar.MONTH.
     */
    private int day, year, month;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; the timer uses it to move each tick off the Timer thread before views
     * are touched.
     */
    private Handler mHandler = new Handler();
    /**
     * The Timer started most recently; kept so that onPause and a new schedule can cancel it.
     */
    private Timer remainingTimer;
    private Context mContext;
    /**
     * Created once from an asset and then reused on later Sarata calls in the same instance.
     */
    private Typeface KurdishTypeface;
    private TextView TextonlyEisha;
    private TextView TextonlyMaghrib;
    private TextView TextonlyAsr;
    private TextView TextonlyNiwaro;
    private TextView TextonlyShruq;
    private TextView TextonlyFajr;
    private PrayerTimesActivity SarakyActivity;
    /**
     * From "key_fastingshow" (default true); Remaining uses it to show or hide the four fasting
     * views.
     */
    private boolean fastingshow;

    /**
     * Loads everything the later steps read: prefs, lang, fastingshow, the date fields, the
     * typeface and maybePrayerTimesForToday. katybangakan and Remaining read these fields, so this
     * must run first.
     */
    private void Sarata() {


        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        lang = prefs.getString("Language_key", "ku");
        String Shwen = prefs.getString("shwen", "Chamchamal");
        fastingshow = prefs.getBoolean("key_fastingshow", true);

        Date currentDate = new Date();


        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(currentDate);

        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // Despite its name, this holds the font asset path stored under the key_font preference,
        // with a default font resource string as fallback.
        String prayerTimeslatlong = prefs.getString(mContext.getResources().getString(R.string.key_font), mContext.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        if (KurdishTypeface == null)
            KurdishTypeface = Typeface.createFromAsset(mContext.getAssets(), prayerTimeslatlong);
        // Looked up by the stored city name "shwen" (default "Chamchamal"); it may be empty, and
        // every later use checks isDefined first.
        maybePrayerTimesForToday = PrayerTimesOfDay.getPrayerTimesForToday(getContext(), Shwen);
    }

    /**
     * Empty when no prayer times are available for today; Remaining then returns early and
     * katybangakan fills only the dates.
     */
    private Optional<PrayerTimesOfDay> maybePrayerTimesForToday;

    /**
     * Returns the host set in onAttach, or null when the host is some other activity.
     */
    public PrayerTimesActivity getSarakyActivity() {
        return SarakyActivity;
    }


    /**
     * Keeps the context for resource, colour and preference access, and keeps the host only when
     * it is an PrayerTimesActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof PrayerTimesActivity) {
            this.SarakyActivity = (PrayerTimesActivity) context;
        }
    }

    /**
     * Static, so it is shared by every instance of this fragment; Sarata reassigns it on each call
     * and katybangakan reads "idss" from it.
     */
    private static SharedPreferences prefs;
    /**
     * Language code from "Language_key" (default "ku"); katybangakan uses it to pick how the times
     * are formatted.
     */
    private String lang;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Not attached to the container here; the fragment manager adds the returned view itself.
        printedView = inflater.inflate(R.layout.fragment_prayer, container, false);
        // Assumes the host is PrayerTimesActivity. onAttach sets SarakyActivity only in that case and
        // leaves it null otherwise.
        getSarakyActivity().setTitle(R.string.dkatamro);
        // update display
        Sarata();
        // katybangakan must come before Remaining, because Remaining writes to view fields that
        // only katybangakan assigns.
        katybangakan();
        Remaining();
        // Starts the one-second refresh; its first tick runs at once, right after the direct
        // Remaining call above.
        scheduleRemainingTimeCounter();
        // Turns on onCreateOptionsMenu and onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        return printedView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing first keeps only the menu_compass items, whatever the host or other fragments
        // added.
        menu.clear();
        inflater.inflate(R.menu.menu_compass, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the R.id.view item opens Mainlocation; true is still returned for every item, so
        // each selection counts as handled here.
        if (item.getItemId() == R.id.view)
            startActivity(new Intent(mContext, Mainlocation.class));
        return true;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticks while paused; onResume makes a new Timer, because a cancelled Timer
        // cannot be scheduled again.
        if (remainingTimer != null) remainingTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onCreateView sequence so that a changed city, language or setting shows up
        // after returning to this screen.
        Sarata();
        katybangakan();
        Remaining();
        scheduleRemainingTimeCounter();
    }


    /**
     * Looks up the views into fields, sets the shared slide animation and the font, then fills the
     * weekday and month names, the Hijri, Gregorian and Kurdish dates, the AM or PM label, the six
     * prayer times and their names.
     */
    private void katybangakan() {

        TextView hijriStringtxt, Rshwn, taq, Rozh, ZhmertazhText, kurdishcalender;

        hijriStringtxt = printedView.findViewById(R.id.datahijry);
        Rshwn = printedView.findViewById(R.id.shwen);
        taq = printedView.findViewById(R.id.taq);
        Rozh = printedView.findViewById(R.id.rozhiamro);
        katzhmery = printedView.findViewById(R.id.katiesta);
        bangibayani = printedView.findViewById(R.id.tbayani);
        xorhalatn = printedView.findViewById(R.id.txorhalatn);
        banginiwaro = printedView.findViewById(R.id.tniwaro);
        bangiasr = printedView.findViewById(R.id.tasr);
        bangimaghrib = printedView.findViewById(R.id.tmaghrib);
        bangieisha = printedView.findViewById(R.id.teisha);
        amnbayani = printedView.findViewById(R.id.dbayani);
        amnxorhalatn = printedView.findViewById(R.id.dxorhalatn);
        amnniwaro = printedView.findViewById(R.id.dniwaro);
        amnasr = printedView.findViewById(R.id.dasr);
        amnmaghrib = printedView.findViewById(R.id.dmaghrib);
        amneisha = printedView.findViewById(R.id.deisha);
        kurdishcalender = printedView.findViewById(R.id.kurdishcalender);
        fastingTimetext = printedView.findViewById(R.id.periodfasting);
        remaingfastingTimetext = printedView.findViewById(R.id.remaingfasting);
        TextonlyFajr = printedView.findViewById(R.id.textonlyfajr);
        TextonlyShruq = printedView.findViewById(R.id.textonlyShruq);
        TextonlyNiwaro = printedView.findViewById(R.id.textonlyniwaro);
        TextonlyAsr = printedView.findViewById(R.id.textonlyasr);
        TextonlyMaghrib = printedView.findViewById(R.id.textonlyMaghrib);
        TextonlyEisha = printedView.findViewById(R.id.textonlyeisha);
        QamatBayani = printedView.findViewById(R.id.QamatBayani);
        QamatNiwaro = printedView.findViewById(R.id.QamatNiwaro);
        QamatAsr = printedView.findViewById(R.id.QamatAsr);
        QamatMaghrib = printedView.findViewById(R.id.QamatMaghrib);
        Qamateisha = printedView.findViewById(R.id.Qamateisha);

        fastnameText = printedView.findViewById(R.id.tremaingfast);
        textfastingperiod = printedView.findViewById(R.id.tperios);
        // One Animation instance is given to all eight time views, so they share the same timing.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top);
        amnbayani.setAnimation(anim);
        amnxorhalatn.setAnimation(anim);
        amnniwaro.setAnimation(anim);
        amnasr.setAnimation(anim);
        remaingfastingTimetext.setAnimation(anim);
        fastingTimetext.setAnimation(anim);
        amnmaghrib.setAnimation(anim);
        amneisha.setAnimation(anim);

        Rozh.setTypeface(KurdishTypeface);
        fastnameText.setTypeface(KurdishTypeface);
        textfastingperiod.setTypeface(KurdishTypeface);
        hijriStringtxt.setTypeface(KurdishTypeface);
        bangibayani.setTypeface(KurdishTypeface);
        xorhalatn.setTypeface(KurdishTypeface);
        banginiwaro.setTypeface(KurdishTypeface);
        bangiasr.setTypeface(KurdishTypeface);
        bangimaghrib.setTypeface(KurdishTypeface);
        bangieisha.setTypeface(KurdishTypeface);
        Rshwn.setTypeface(KurdishTypeface);
        kurdishcalender.setTypeface(KurdishTypeface);
        TextonlyFajr.setTypeface(KurdishTypeface);
        TextonlyShruq.setTypeface(KurdishTypeface);
        TextonlyNiwaro.setTypeface(KurdishTypeface);
        TextonlyAsr.setTypeface(KurdishTypeface);
        TextonlyMaghrib.setTypeface(KurdishTypeface);
        TextonlyEisha.setTypeface(KurdishTypeface);
        QamatBayani.setTypeface(KurdishTypeface);
        QamatNiwaro.setTypeface(KurdishTypeface);
        QamatAsr.setTypeface(KurdishTypeface);
        QamatMaghrib.setTypeface(KurdishTypeface);
        Qamateisha.setTypeface(KurdishTypeface);

        // A fresh Calendar is read here rather than the date fields, but the Hijri line below
        // still uses day, month and year from Sarata.
        Date currentDate = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);


        String dayWeek = "";
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); each value picks one weekday
        // string, so 1 shows yakshama and 7 shows shama.
        int stataka = c.get(Calendar.DAY_OF_WEEK);
        int AM_PM = c.get(Calendar.AM_PM);
        String Mangmeng = "";
        // Calendar.MONTH is 0-based, so 0 picks kanwnydwam and 11 picks kanwnyyakam.
        int bangya = c.get(Calendar.MONTH);

        if (2 == stataka) {
            dayWeek = getString(R.string.dwshama);
        } else if (3 == stataka) {
            dayWeek = getString(R.string.seshama);
        } else if (4 == stataka) {
            dayWeek = getString(R.string.chwarshama);
        } else if (5 == stataka) {
            dayWeek = getString(R.string.penjshama);
        } else if (6 == stataka) {
            dayWeek = getString(R.string.hayni);
        } else if (7 == stataka) {
            dayWeek = getString(R.string.shama);
        } else if (1 == stataka) {
            dayWeek = getString(R.string.yakshama);
        }
        if (0 == bangya) {
            Mangmeng = getString(R.string.kanwnydwam);
        } else if (1 == bangya) {
            Mangmeng = getString(R.string.shwbat);
        } else if (2 == bangya) {
            Mangmeng = getString(R.string.azar);
        } else if (3 == bangya) {
            Mangmeng = getString(R.string.nisan);
        } else if (4 == bangya) {
            Mangmeng = getString(R.string.ayar);
        } else if (5 == bangya) {
            Mangmeng = getString(R.string.hwzayran);
        } else if (6 == bangya) {
            Mangmeng = getString(R.string.tamwz);
        }
        // Starts a second if-chain for months 7 to 11; the two chains never both match, so exactly
        // one month name is set.
        if (7 == bangya) {
            Mangmeng = getString(R.string.ab);
        } else if (8 == bangya) {
            Mangmeng = getString(R.string.aylwl);
        } else if (9 == bangya) {
            Mangmeng = getString(R.string.tshrynyyakam);
        } else if (10 == bangya) {
            Mangmeng = getString(R.string.tshrynydwam);
        } else if (11 == bangya) {
            Mangmeng = getString(R.string.kanwnyyakam);
        }
        String taqiro;
        // Calendar.AM_PM is 0 before noon, which picks peshniwaro; any other value picks
        // dwayniwaro. The label goes to taq only when prayer times exist.
        if (AM_PM == 0) {
            taqiro = getString(R.string.peshniwaro);
        } else {
            taqiro = getString(R.string.dwayniwaro);
        }


        // Month and day are not zero-padded, so a day 5 in month 3 ends the text with "-3-5".
        hijriStringtxt.setText(LocaleUtils.formatDate(HijriDate.now()) + " - " + year + "-" + month + "-" + day);
        String Final = dayWeek + "-" + Mangmeng;


        // The solar (Jalali) date of the same day, whose months are the Kurdish months.
        JalaliCalendar kurdishCalendar = JalaliCalendar.gregorian2jalali(year, month, day);
        String kurdishdate = kurdishCalendar.getDay() + "-" + getResources().getStringArray(R.array.kurdish_month)[kurdishCalendar.getMonth() - 1] + "(" + kurdishCalendar.getMonth() + ")-" + (kurdishCalendar.getYear() + 1321);

        Rozh.setText(Final);
        kurdishcalender.setText(kurdishdate);
        // Without today's prayer times the time, taq, city and prayer-name views keep whatever
        // text they already had.
        if (maybePrayerTimesForToday.isDefined()) {
            PrayerTimesOfDay prayerTimes = maybePrayerTimesForToday.get();
            // for displaying the hours correctly according to the language
            if (lang.equals("ku")) {
                // The times are formatted with the US locale so that the markers are always "AM"
                // and "PM", and those are then swapped for the fixed strings in the code.
                amnbayani.setText(prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "پ.ن"));
                amnxorhalatn.setText(prayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "پ.ن"));
                amnniwaro.setText(prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "پ.ن"));
                amnasr.setText(prayerTimes.asr.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "پ.ن"));
                amnmaghrib.setText(prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "پ.ن"));
                amneisha.setText(prayerTimes.isha.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "پ.ن"));
            } else if (lang.equals("bkb")) {
                // The same as the "ku" branch, except for the string that replaces "AM".
                amnbayani.setText(prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "ب.ن"));
                amnxorhalatn.setText(prayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "ب.ن"));
                amnniwaro.setText(prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "ب.ن"));
                amnasr.setText(prayerTimes.asr.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "ب.ن"));
                amnmaghrib.setText(prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "ب.ن"));
                amneisha.setText(prayerTimes.isha.toString(PrayerTimesOfDay.timeformat().withLocale(Locale.US)).replace("PM", "د.ن").replace("AM", "ب.ن"));
            } else {
                // Any other language lets the device's default locale format the time, with no
                // marker replacement.
                Locale current = Locale.getDefault();
                amnbayani.setText(prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat().withLocale(current)));
                amnxorhalatn.setText(prayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat().withLocale(current)));
                amnniwaro.setText(prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat().withLocale(current)));
                amnasr.setText(prayerTimes.asr.toString(PrayerTimesOfDay.timeformat().withLocale(current)));
                amnmaghrib.setText(prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat().withLocale(current)));
                amneisha.setText(prayerTimes.isha.toString(PrayerTimesOfDay.timeformat().withLocale(current)));
            }
            taq.setText(taqiro);

            // "idss" selects the city record from LocationUtils, with 87707 when none is stored;
            // element 0 of the returned array is the displayed name.
            int id = prefs.getInt("idss", 87707);
            Rshwn.setText(LocationUtils.CityName(getActivity(), id)[0]);
            bangibayani.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "fajr"));
            xorhalatn.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "shuruq"));
            bangiasr.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "asr"));
            bangimaghrib.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "maghrib"));
            bangieisha.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "isha"));
            // On Fridays the midday row is labelled with the "jwm3a" name instead of "dhuhr".
            if (PrayerTimesOfDay.isFriday()) {
                banginiwaro.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "jwm3a"));

            } else {
                banginiwaro.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "dhuhr"));
            }


        }
    }

    /**
     * Runs on every timer tick. It resets colours and hides the iqamat and current-prayer labels,
     * then shows only the entries for the present state and writes the countdown, the next
     * prayer's name, the fasting texts and the clock. It needs katybangakan to have set the view
     * fields.
     */
    private void Remaining() {


        // With no prayer times for today nothing is updated, so the views keep their last state.
        if (!this.maybePrayerTimesForToday.isDefined()) return;
        final PrayerTimesOfDay prayerTimes = this.maybePrayerTimesForToday.get();
        int brown500 = ContextCompat.getColor(mContext, R.color.black);
        int brown300 = ContextCompat.getColor(mContext, R.color.colorAccent);
        int brown900 = ContextCompat.getColor(mContext, R.color.red_A200);
        LocalTime BayaniFix;

        // BayaniFix is the clock time of the next prayer, and Qamat the iqamat time from the
        // PrayerTimesOfDay model; RemainingTime.to turns each into the time left, held as a
        // LocalTime.
        BayaniFix = prayerTimes.nextPrayerTime();
        LocalTime Qamat = prayerTimes.QamatPrayerTime(mContext);
        LocalTime Bayani = RemainingTime.to(BayaniFix);
        LocalTime RemainingQamat = RemainingTime.to(Qamat);

        // Reads the fasting times: the time left to fastingPeriod goes to remaingfastingTimetext,
        // and the result of RemainingTime.fix on the two fix times goes to fastingTimetext.
        LocalTime fastingPeriod = prayerTimes.fastingPeriod();
        LocalTime fastingPeriodmaghribfixtime = prayerTimes.fastingPeriodmaghribfixtime();
        LocalTime fastingPeriodbayanifixtime = prayerTimes.fastingPeriodbayanifixtime();
        LocalTime fastingFIX = RemainingTime.fix(fastingPeriodbayanifixtime, fastingPeriodmaghribfixtime);
        LocalTime FastingPeriod = RemainingTime.to(fastingPeriod);

        // True only when under 45 minutes are left: 0:30 left is true, but 1:10 or 0:50 left is
        // false.
        boolean BayaniBoolean = (Bayani.getHourOfDay() == 0 && Bayani.getMinuteOfHour() < 45);
        // True only in the last minute before iqamat; the countdown then switches to the format
        // that shows seconds.
        boolean QamatBoolean = (RemainingQamat.getHourOfDay() == 0 && RemainingQamat.getMinuteOfHour() < 1);

        // Every row goes back to the black colour first, so that a row highlighted on the previous
        // tick does not stay coloured after the next prayer changes.
        amneisha.setTextColor(brown500);
        bangieisha.setTextColor(brown500);
        amnmaghrib.setTextColor(brown500);
        bangimaghrib.setTextColor(brown500);
        amnasr.setTextColor(brown500);
        bangiasr.setTextColor(brown500);
        amnniwaro.setTextColor(brown500);
        banginiwaro.setTextColor(brown500);
        xorhalatn.setTextColor(brown500);
        amnxorhalatn.setTextColor(brown500);
        amnbayani.setTextColor(brown500);
        bangibayani.setTextColor(brown500);


        // highlight in red when less than 45 minutes remain to the next prayer
        int color = BayaniBoolean ? brown900 : brown300;
        // All iqamat labels are hidden first; the switch below shows at most one of them.
        QamatBayani.setVisibility(View.GONE);
        QamatNiwaro.setVisibility(View.GONE);
        QamatAsr.setVisibility(View.GONE);
        QamatMaghrib.setVisibility(View.GONE);
        Qamateisha.setVisibility(View.GONE);


        String textqamat = RemainingQamat.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
        String textqamatsecond = RemainingQamat.toString(RemainingTime.FORMATTER);
        if (QamatBoolean) textqamat = textqamatsecond;

        // For Shuruq no iqamat label is shown; its two views are coloured instead. For Jwm3a a
        // fixed jwm3aspecial text is shown in place of a countdown.
        switch (prayerTimes.KatiQamatName(mContext)) {
            case Fajr: {
                QamatBayani.setVisibility(View.VISIBLE);
                QamatBayani.setText(getString(R.string.RemainingtoIqamat, textqamat));
                break;
            }
            case Shuruq: {
                xorhalatn.setTextColor(color);
                amnxorhalatn.setTextColor(color);

                break;
            }
            case Dhuhr: {
                QamatNiwaro.setVisibility(View.VISIBLE);
                QamatNiwaro.setText(getString(R.string.RemainingtoIqamat, textqamat));
                break;
            }
            case Jwm3a: {
                QamatNiwaro.setVisibility(View.VISIBLE);
                QamatNiwaro.setText(getString(R.string.jwm3aspecial));
                break;
            }
            case Asr: {
                QamatAsr.setVisibility(View.VISIBLE);
                QamatAsr.setText(getString(R.string.RemainingtoIqamat, textqamat));
                break;
            }
            case Maghrib: {
                QamatMaghrib.setVisibility(View.VISIBLE);
                QamatMaghrib.setText(getString(R.string.RemainingtoIqamat, textqamat));
                break;
            }
            case Isha: {
                Qamateisha.setVisibility(View.VISIBLE);
                Qamateisha.setText(getString(R.string.RemainingtoIqamat, textqamat));
                break;
            }

        }
        // Colours the next prayer's time and name with red_A200 under the 45-minute limit, or
        // colorAccent otherwise; Dhuhr and Jwm3a share the midday row.
        switch (prayerTimes.nextPrayerTimeType()) {
            case Fajr: {
                amnbayani.setTextColor(color);
                bangibayani.setTextColor(color);
                break;
            }
            case Shuruq: {
                xorhalatn.setTextColor(color);
                amnxorhalatn.setTextColor(color);

                break;
            }
            case Dhuhr: {

                amnniwaro.setTextColor(color);
                banginiwaro.setTextColor(color);
                break;
            }
            case Jwm3a: {

                amnniwaro.setTextColor(color);
                banginiwaro.setTextColor(color);
                break;
            }
            case Asr: {

                amnasr.setTextColor(color);
                bangiasr.setTextColor(color);
                break;
            }
            case Maghrib: {

                amnmaghrib.setTextColor(color);
                bangimaghrib.setTextColor(color);
                break;
            }
            case Isha: {
                amneisha.setTextColor(color);
                bangieisha.setTextColor(color);

                break;
            }
        }
        // Fades from full to zero opacity in 500 ms; a repeat count of 2 with REVERSE gives three
        // passes (out, in, out), 1500 ms in all. Because Remaining runs every 1000 ms, the
        // animation is started again on each tick.
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // All "now" labels are hidden first; the switch shows the one for the current period and
        // makes its row blink.
        TextonlyFajr.setVisibility(View.GONE);
        TextonlyShruq.setVisibility(View.GONE);
        TextonlyNiwaro.setVisibility(View.GONE);
        TextonlyAsr.setVisibility(View.GONE);
        TextonlyMaghrib.setVisibility(View.GONE);
        TextonlyEisha.setVisibility(View.GONE);
        switch (prayerTimes.TodayDaytime()) {
            case Fajr: {
                TextonlyFajr.setVisibility(View.VISIBLE);
                TextonlyFajr.setText(getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "fajr")));
                amnbayani.startAnimation(alphaAnimation);
                bangibayani.startAnimation(alphaAnimation);
                break;
            }
            case Shuruq: {
                TextonlyShruq.setVisibility(View.VISIBLE);
                TextonlyShruq.setText(getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "shuruq")));
                amnxorhalatn.startAnimation(alphaAnimation);
                xorhalatn.startAnimation(alphaAnimation);

                break;
            }
            case Dhuhr: {
                TextonlyNiwaro.setVisibility(View.VISIBLE);
                TextonlyNiwaro.setText(getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "dhuhr")));
                amnniwaro.startAnimation(alphaAnimation);
                banginiwaro.startAnimation(alphaAnimation);

                break;
            }
            case Jwm3a: {
                TextonlyNiwaro.setVisibility(View.VISIBLE);
                TextonlyNiwaro.setText(getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "jwm3a")));
                amnniwaro.startAnimation(alphaAnimation);
                banginiwaro.startAnimation(alphaAnimation);

                break;
            }
            case Asr: {
                TextonlyAsr.setVisibility(View.VISIBLE);
                TextonlyAsr.setText(getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "asr")));
                amnasr.startAnimation(alphaAnimation);
                bangiasr.startAnimation(alphaAnimation);
                break;
            }
            case Maghrib: {
                TextonlyMaghrib.setVisibility(View.VISIBLE);
                TextonlyMaghrib.setText(getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "maghrib")));
                amnmaghrib.startAnimation(alphaAnimation);
                bangimaghrib.startAnimation(alphaAnimation);
                break;
            }
            case Isha: {
                TextonlyEisha.setVisibility(View.VISIBLE);
                TextonlyEisha.setText(getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(mContext, "isha")));
                amneisha.startAnimation(alphaAnimation);
                bangieisha.startAnimation(alphaAnimation);
                break;
            }

        }
        // The countdown to the next prayer keeps its seconds, while both fasting times are shown
        // without them.
        String remaining = Bayani.toString(RemainingTime.FORMATTER);
        String refastingPeriod = FastingPeriod.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
        String refastingFIX = fastingFIX.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
        String timeName = PrayerTimesOfDay.prayerTimeLocalizedName(mContext, prayerTimes.nextPrayerTimeType());
        String timefastingName = PrayerTimesOfDay.prayerTimeLocalizedName(mContext, prayerTimes.fastingnTimeType());

        // These two views are looked up on every tick, unlike the others, which are looked up once
        // in katybangakan.
        TextView katmawa = printedView.findViewById(R.id.katmawa),
                nawmawa = printedView.findViewById(R.id.nawmawa);
        Calendar calendar = GregorianCalendar.getInstance();
        int mSecond = calendar.get(Calendar.SECOND);
        int mMinute = calendar.get(Calendar.MINUTE);
        // Calendar.HOUR runs from 0 to 11, and 0 becomes 12, so the clock is 12-hour: at 14:05:30
        // HOUR is 2, giving 2*3600+5*60+30 = 7530 seconds; at 00:10:00 it gives 12*3600+600 =
        // 43800.
        int hourupdate = calendar.get(Calendar.HOUR) != 0 ? calendar.get(Calendar.HOUR) : 12;


        // The fasting texts are always written; fastingshow only decides whether the four views
        // are visible.
        fastnameText.setText(timefastingName);
        remaingfastingTimetext.setText(refastingPeriod);
        fastingTimetext.setText(refastingFIX);
        nawmawa.setTypeface(KurdishTypeface);
        if(fastingshow) {
            fastnameText.setVisibility(View.VISIBLE);
            remaingfastingTimetext.setVisibility(View.VISIBLE);
            fastingTimetext.setVisibility(View.VISIBLE);
            textfastingperiod.setVisibility(View.VISIBLE);

        }else{
            textfastingperiod.setVisibility(View.GONE);
            fastnameText.setVisibility(View.GONE);
            remaingfastingTimetext.setVisibility(View.GONE);
            fastingTimetext.setVisibility(View.GONE);
        }
        katmawa.setText(remaining);

        nawmawa.setText(mContext.getString(R.string.mawabobangy, timeName));


        // The seconds total worked out above is converted to display text by
        // TimeHelper.screensecondsToTime.
        katzhmery.setText(TimeHelper.screensecondsToTime((hourupdate * 3600 + mMinute * 60 + mSecond)));


    }

    /**
     * Method to schedule a countdown for remaining time.
     */
    private void scheduleRemainingTimeCounter() {
        // Each call cancels the previous Timer and creates its own one.
        if (remainingTimer != null) remainingTimer.cancel();
        // Kept both as a local, so that the task can cancel its own Timer, and in remainingTimer,
        // so that onPause and the next call can cancel it.
        final Timer timer;
        timer = new Timer();
        remainingTimer = timer;
        // A delay of 0 and a 1000 ms period give an immediate first tick and then one per second;
        // the task runs on the Timer's own thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Posting through mHandler makes Remaining change views on the Handler's thread
                // rather than the Timer thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Once the fragment is no longer added, the tick cancels its Timer instead
                        // of touching views, ending the loop even without onPause.
                        if (isAdded()) {
                            Remaining();
                        } else {
                            timer.cancel();
                        }

                    }
                });
            }
        }, 0, 1 * 1000);
    }

    /**
     * Iqamat countdown labels, one for each prayer that can show one (there is none for shuruq);
     * katybangakan assigns them and Remaining shows at most one per tick.
     */
    private TextView QamatBayani;
    private TextView QamatNiwaro;
    private TextView QamatAsr;
    private TextView QamatMaghrib;
    private TextView Qamateisha;
}
