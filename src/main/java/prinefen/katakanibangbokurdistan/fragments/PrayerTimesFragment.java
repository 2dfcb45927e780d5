package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Optional;
import com.kennyc.view.MultiStateView;

import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.BangbezhActivity;
import prinefen.katakanibangbokurdistan.databinding.ContentPrayertimesBinding;
import prinefen.katakanibangbokurdistan.databinding.FragmentPrayertimesBinding;
import prinefen.katakanibangbokurdistan.models.Dates;
import prinefen.katakanibangbokurdistan.models.HijriDate;
import prinefen.katakanibangbokurdistan.models.JalaliCalendar;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesName;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.RemainingTime;

/**
 * The home screen: today's six prayer times for a place, with the place name, the Gregorian, Hijri
 * and Kurdish dates, the next prayer and the time left to it, the time left to the iqama, and the
 * fasting period. While resumed the countdowns are refreshed once a second.
 * PrayerTimesActivity passes the place as a Place bundle; the drawer creates it without arguments,
 * and then the current place is shown.
 */
public class PrayerTimesFragment extends Fragment {

    private Context context;
    private BangbezhActivity bangbezhActivity;
    private FragmentPrayertimesBinding binding;
    private ContentPrayertimesBinding content;
    private Typeface kurdishTypeface;

    private Place place;
    private Optional<PrayerTimesOfDay> maybePrayerTimesOfDay = Optional.empty();
    private boolean fastingShow;

    private Timer timer;

    public PrayerTimesFragment() {
    }

    /**
     * The bundle is Place.toBundle() and becomes the fragment's arguments, so a re-created fragment
     * shows the same place.
     */
    public static PrayerTimesFragment with(Bundle placeBundle) {
        PrayerTimesFragment fragment = new PrayerTimesFragment();
        fragment.setArguments(placeBundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BangbezhActivity) {
            bangbezhActivity = (BangbezhActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPrayertimesBinding.inflate(inflater, container, false);
        MultiStateView multiStateView = binding.multiStateViewPrayerTimes;
        // The content is the content_prayertimes layout. It is bound where the fragment layout
        // already holds it, and otherwise added to the MultiStateView as its content view.
        View existingContent = findContentRoot(multiStateView);
        if (existingContent != null) {
            content = ContentPrayertimesBinding.bind(existingContent);
        } else {
            content = ContentPrayertimesBinding.inflate(inflater, multiStateView, true);
        }

        if (bangbezhActivity != null) {
            bangbezhActivity.setTitle(R.string.dkatamro);
        }
        kurdishTypeface = Typeface.createFromAsset(context.getAssets(), Pref.General.getfonttypeface(context));
        return binding.getRoot();
    }

    /**
     * The direct child of the MultiStateView that contains the prayer-times card, or null.
     */
    @Nullable
    private static View findContentRoot(MultiStateView multiStateView) {
        View card = multiStateView.findViewById(R.id.cardView_prayerTimes);
        if (card == null) return null;
        View child = card;
        while (child.getParent() instanceof View && child.getParent() != multiStateView) {
            child = (View) child.getParent();
        }
        return child.getParent() == multiStateView ? child : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything is read again on each resume, so a place, language, font or iqama setting
        // changed on another screen shows up on return.
        loadPrayerTimes();
        showDay();
        remaining();
        scheduleRemainingTimeCounter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // No timer keeps running while the screen is not visible.
        cancelRemainingTimeCounter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        content = null;
    }

    /**
     * The place from the arguments, else the current place. Without a place the empty state is
     * shown; without times for today, the error state.
     */
    private void loadPrayerTimes() {
        fastingShow = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_fastingshow", true);

        Place argumentPlace = Place.fromBundle(getArguments());
        if (argumentPlace != null) {
            place = argumentPlace;
        } else {
            place = Pref.Places.getCurrentPlace(context).getOrElse(null);
        }

        if (place == null) {
            maybePrayerTimesOfDay = Optional.empty();
            binding.multiStateViewPrayerTimes.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            return;
        }
        maybePrayerTimesOfDay = PrayerTimesOfDay.getPrayerTimesForToday(context, place);
        binding.multiStateViewPrayerTimes.setViewState(maybePrayerTimesOfDay.isDefined() ?
                MultiStateView.VIEW_STATE_CONTENT :
                MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * The parts that change at most once a day: place, dates, prayer names and times.
     */
    private void showDay() {
        if (place == null) return;

        Optional<String> placeName = place.getPlaceName(context, false);
        if (placeName.isDefined() && content.textViewPrayerTimesLocation != null) {
            content.textViewPrayerTimesLocation.setTypeface(kurdishTypeface);
            content.textViewPrayerTimesLocation.setText(placeName.get());
        }

        LocalDate today = LocalDate.now();
        if (content.textViewPrayerDayofweekandmonth != null) {
            String dayOfWeek = PrayerTimesOfDay.getDayName(context, today.getDayOfWeek());
            String monthName = Dates.gregorianMonthName(context, today.getMonthOfYear());
            content.textViewPrayerDayofweekandmonth.setTypeface(kurdishTypeface);
            content.textViewPrayerDayofweekandmonth.setText(dayOfWeek + "-" + monthName);
        }
        if (content.textViewPrayerTimesGregorianhijri != null) {
            // The Gregorian part is unpadded year-month-day, as 2024-3-5.
            String gregorian = today.getYear() + "-" + today.getMonthOfYear() + "-" + today.getDayOfMonth();
            content.textViewPrayerTimesGregorianhijri.setTypeface(kurdishTypeface);
            content.textViewPrayerTimesGregorianhijri.setText(LocaleUtils.formatDate(HijriDate.now()) + " - " + LocaleUtils.formatNumber(gregorian));
        }
        if (content.textViewPrayerKurdishCalendar != null) {
            // The Kurdish year is the Solar Hijri year plus 1321.
            JalaliCalendar jalali = JalaliCalendar.gregorian2jalali(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth());
            String kurdishDate = jalali.getDay() + "-" + Dates.KurdishMonthName(context, jalali.getMonth()) + "(" + jalali.getMonth() + ")" + "-" + (jalali.getYear() + 1321);
            content.textViewPrayerKurdishCalendar.setTypeface(kurdishTypeface);
            content.textViewPrayerKurdishCalendar.setText(LocaleUtils.formatNumber(kurdishDate));
        }

        if (maybePrayerTimesOfDay.isEmpty()) return;
        PrayerTimesOfDay prayerTimes = maybePrayerTimesOfDay.get();

        setName(content.FajrText, "fajr");
        setName(content.ShuruqText, "shuruq");
        // On Fridays the noon row carries the Friday prayer's name.
        setName(content.DhuhrText, PrayerTimesOfDay.isFriday() ? "jwm3a" : "dhuhr");
        setName(content.AsrText, "asr");
        setName(content.MaghribText, "maghrib");
        setName(content.IshaText, "isha");

        content.textViewPrayerTimesFajrTime.setText(formatTime(prayerTimes.fajr));
        content.textViewPrayerTimesShuruqTime.setText(formatTime(prayerTimes.shuruq));
        content.textViewPrayerTimesDhuhrTime.setText(formatTime(prayerTimes.dhuhr));
        content.textViewPrayerTimesAsrTime.setText(formatTime(prayerTimes.asr));
        content.textViewPrayerTimesMaghribTime.setText(formatTime(prayerTimes.maghrib));
        content.textViewPrayerTimesIshaTime.setText(formatTime(prayerTimes.isha));
    }

    private void setName(@Nullable TextView view, String prayerKey) {
        if (view == null) return;
        view.setTypeface(kurdishTypeface);
        view.setText(PrayerTimesOfDay.prayerTimeLocalizedNameString(context, prayerKey));
    }

    /**
     * The time in the user's 12/24-hour format, with the AM/PM markers swapped for the localized
     * ones and the digits in the chosen numerals.
     */
    private String formatTime(LocalTime time) {
        String text = time.toString(PrayerTimesOfDay.timeformat(context))
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));
        return LocaleUtils.formatNumbertime(text);
    }

    /**
     * Runs on every tick: the clock, the next prayer and its countdown, the highlight, the iqama
     * countdown, the "now" label and the fasting period.
     */
    private void remaining() {
        if (content == null || maybePrayerTimesOfDay.isEmpty()) return;
        PrayerTimesOfDay prayerTimes = maybePrayerTimesOfDay.get();

        if (content.textViewPrayerTimesNowtime != null) {
            content.textViewPrayerTimesNowtime.setText(formatTime(LocalTime.now()));
        }

        // Next prayer and the time left to it, with seconds.
        LocalTime timeToNext = RemainingTime.to(prayerTimes.nextPrayerTime());
        String nextName = PrayerTimesOfDay.prayerTimeLocalizedName(context, prayerTimes.nextPrayerTimeType());
        content.textViewPrayerTimesRemainingTimeInfo.setTypeface(kurdishTypeface);
        content.textViewPrayerTimesRemainingTimeInfo.setText(getString(R.string.prayerTimes_cardTitle_remainingTime, nextName));
        content.textViewPrayerTimesRemainingTime.setText(LocaleUtils.formatNumbertime(timeToNext.toString(RemainingTime.FORMATTER)));

        highlightNextPrayer(prayerTimes, timeToNext);
        showIqama(prayerTimes);
        showNowLabel(prayerTimes);
        showFasting(prayerTimes);
    }

    /**
     * Every row is reset to the base colour first, so only the current next prayer stays
     * highlighted; it turns red when less than 45 minutes are left.
     */
    private void highlightNextPrayer(PrayerTimesOfDay prayerTimes, LocalTime timeToNext) {
        int baseColor = ContextCompat.getColor(context, R.color.black);
        int nextColor = ContextCompat.getColor(context, R.color.colorAccent);
        int soonColor = ContextCompat.getColor(context, R.color.red_A200);
        boolean soon = timeToNext.getHourOfDay() == 0 && timeToNext.getMinuteOfHour() < 45;
        int color = soon ? soonColor : nextColor;

        TextView[] times = {content.textViewPrayerTimesFajrTime, content.textViewPrayerTimesShuruqTime,
                content.textViewPrayerTimesDhuhrTime, content.textViewPrayerTimesAsrTime,
                content.textViewPrayerTimesMaghribTime, content.textViewPrayerTimesIshaTime};
        TextView[] names = {content.FajrText, content.ShuruqText, content.DhuhrText,
                content.AsrText, content.MaghribText, content.IshaText};
        for (int i = 0; i < times.length; i++) {
            setColor(times[i], baseColor);
            setColor(names[i], baseColor);
        }

        int row;
        switch (prayerTimes.nextPrayerTimeType()) {
            case Fajr: row = 0; break;
            case Shuruq: row = 1; break;
            case Dhuhr:
            case Jwm3a: row = 2; break;
            case Asr: row = 3; break;
            case Maghrib: row = 4; break;
            default: row = 5; break;
        }
        setColor(times[row], color);
        setColor(names[row], color);
    }

    private static void setColor(@Nullable TextView view, int color) {
        if (view != null) view.setTextColor(color);
    }

    /**
     * Between a prayer's athan and its iqama the row's iqama label counts down; in the last minute
     * with seconds. Shuruq has no iqama and Friday shows a fixed text. Outside every window all
     * labels are hidden.
     */
    private void showIqama(PrayerTimesOfDay prayerTimes) {
        TextView[] labels = {content.QamatBayani, content.QamatNiwaro, content.QamatAsr, content.QamatMaghrib, content.QamatIsha};
        for (TextView label : labels) {
            if (label != null) label.setVisibility(View.GONE);
        }

        LocalTime toIqama = RemainingTime.to(prayerTimes.QamatPrayerTime(context));
        boolean lastMinute = toIqama.getHourOfDay() == 0 && toIqama.getMinuteOfHour() < 1;
        String countdown = toIqama.toString(lastMinute ? RemainingTime.FORMATTER : RemainingTime.FORMATTER_WITHOUT_SECONDS);
        String iqamaText = getString(R.string.RemainingtoIqamat, LocaleUtils.formatNumbertime(countdown));

        PrayerTimesName iqamaPrayer = prayerTimes.KatiQamatName(context);
        switch (iqamaPrayer) {
            case Fajr:
                showLabel(content.QamatBayani, iqamaText);
                break;
            case Dhuhr:
                showLabel(content.QamatNiwaro, iqamaText);
                break;
            case Jwm3a:
                showLabel(content.QamatNiwaro, getString(R.string.jwm3aspecial));
                break;
            case Asr:
                showLabel(content.QamatAsr, iqamaText);
                break;
            case Maghrib:
                showLabel(content.QamatMaghrib, iqamaText);
                break;
            case Isha:
                showLabel(content.QamatIsha, iqamaText);
                break;
            default:
                break;
        }
    }

    /**
     * The "now it is the time of ..." label sits on the row whose time is this very minute.
     */
    private void showNowLabel(PrayerTimesOfDay prayerTimes) {
        TextView[] labels = {content.EstaFajr, content.EstaShuruq, content.EstaDhuhr, content.EstaAsr, content.EstaMaghrib, content.EstaIsha};
        for (TextView label : labels) {
            if (label != null) label.setVisibility(View.GONE);
        }

        PrayerTimesName now = prayerTimes.TodayDaytime();
        switch (now) {
            case Fajr:
                showLabel(content.EstaFajr, getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "fajr")));
                break;
            case Shuruq:
                showLabel(content.EstaShuruq, getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "shuruq")));
                break;
            case Dhuhr:
                showLabel(content.EstaDhuhr, getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "dhuhr")));
                break;
            case Jwm3a:
                showLabel(content.EstaDhuhr, getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "jwm3a")));
                break;
            case Asr:
                showLabel(content.EstaAsr, getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "asr")));
                break;
            case Maghrib:
                showLabel(content.EstaMaghrib, getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "maghrib")));
                break;
            case Isha:
                showLabel(content.EstaIsha, getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "isha")));
                break;
            default:
                break;
        }
    }

    private void showLabel(@Nullable TextView label, String text) {
        if (label == null) return;
        label.setTypeface(kurdishTypeface);
        label.setText(text);
        label.setVisibility(View.VISIBLE);
    }

    /**
     * The time left to the next fasting event (its name beside it) and the length of the fasting
     * day, without seconds. The "key_fastingshow" setting only decides whether they are visible.
     */
    private void showFasting(PrayerTimesOfDay prayerTimes) {
        TextView[] views = {content.tremaingfast, content.remaingfasting, content.tperios, content.periodfasting};
        for (TextView view : views) {
            if (view != null) view.setVisibility(fastingShow ? View.VISIBLE : View.GONE);
        }
        if (!fastingShow) return;

        LocalTime toFastingEvent = RemainingTime.to(prayerTimes.fastingPeriod());
        LocalTime fastingLength = RemainingTime.fix(prayerTimes.fastingPeriodbayanifixtime(), prayerTimes.fastingPeriodmaghribfixtime());

        if (content.tremaingfast != null) {
            content.tremaingfast.setTypeface(kurdishTypeface);
            content.tremaingfast.setText(PrayerTimesOfDay.prayerTimeLocalizedName(context, prayerTimes.fastingnTimeType()));
        }
        if (content.remaingfasting != null) {
            content.remaingfasting.setText(LocaleUtils.formatNumbertime(toFastingEvent.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS)));
        }
        if (content.tperios != null) {
            content.tperios.setTypeface(kurdishTypeface);
            content.tperios.setText(R.string.fastingperiods_title);
        }
        if (content.periodfasting != null) {
            content.periodfasting.setText(LocaleUtils.formatNumbertime(fastingLength.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS)));
        }
    }

    /**
     * A new Timer on each resume, since a cancelled Timer takes no more tasks. Ticks run on the
     * timer thread every 1000 ms and are posted to the UI thread.
     */
    private void scheduleRemainingTimeCounter() {
        cancelRemainingTimeCounter();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // A tick may already be queued when the fragment detaches.
                        if (isAdded() && content != null) {
                            remaining();
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    private void cancelRemainingTimeCounter() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
