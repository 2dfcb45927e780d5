/*
 * Shows today's date as weekday and month name, Gregorian, Hijri and Kurdish dates, and the
 * fasting and night timings for the stored current place, refreshing the time values once a
 * second. onAttach keeps the host activity; onCreateView binds views, applies the preferred font,
 * loads the place, fills the date texts through Sarata and registers a share menu. onResume
 * redraws the dates, computes timings through Remaining and starts a Timer whose task posts
 * Remaining to the UI thread every second; onPause cancels it. With no current place the texts
 * keep their layout defaults and onResume does nothing.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.BangbezhActivity;
import prinefen.katakanibangbokurdistan.models.Dates;
import prinefen.katakanibangbokurdistan.models.HijriDate;
import prinefen.katakanibangbokurdistan.models.JalaliCalendar;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.BitmapUtils;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.RemainingTime;

public class NightAndFastingFragment extends Fragment {

    /**
     * Today's times for the place; Remaining overwrites this on every tick, so the value loaded in
     * onCreateView is replaced at the first resume.
     */
    private Optional<PrayerTimesOfDay> maybePrayerTimesOfDay;
    private TextView nightRemainingView, midnightTimeView, shwentextview, amnshama, datahijry, datazainy, kurdishcalender, tremainingrozhw, dremainingrozhw, dmawabarbangkrdn, dkatipashew, dmaghrib, dtommorow, dseyakishaw;
    private LinearLayout contentLayout;
    private Context context;
    private Place place;
    private TimerTask timerTask;
    private BangbezhActivity bangbezhActivity;
    private Timer timer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is any other activity; onCreateView, the
        // share menu and the next-day lookup all use this reference.
        this.bangbezhActivity = (BangbezhActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_fasting_night, container, false);

        bangbezhActivity.setTitle(R.string.dnightandfast);
        datahijry = view.findViewById(R.id.hijri);
        shwentextview = view.findViewById(R.id.shwen);
        TextView tmawabarozhwbwn = view.findViewById(R.id.tmawabarozhwbwn);
        datazainy = view.findViewById(R.id.datazainy);
        amnshama = view.findViewById(R.id.rozhiamro);
        nightRemainingView =  view.findViewById(R.id.dmawabarozhwbwn);
        tremainingrozhw = view.findViewById(R.id.tremainingrozhw);
        dremainingrozhw = view.findViewById(R.id.dremainingrozhw);

        TextView tmawabarbangkrdn = view.findViewById(R.id.tmawabarbangkrdn);
        dmawabarbangkrdn = view.findViewById(R.id.dmawabarbangkrdn);

        TextView ttommorow = view.findViewById(R.id.ttommorow);
        dtommorow = view.findViewById(R.id.dtommorow);

        TextView tmaghrib = view.findViewById(R.id.tmaghrib);
        dmaghrib = view.findViewById(R.id.dmaghrib);

        TextView tkatipashew = view.findViewById(R.id.tkatipashew);
        dkatipashew = view.findViewById(R.id.dkatipashew);

        TextView tseyakishaw = view.findViewById(R.id.tseyakishaw);
        dseyakishaw = view.findViewById(R.id.dseyakishaw);

        TextView tniwashaw = view.findViewById(R.id.tniwashaw);
        midnightTimeView = view.findViewById(R.id.dniwashaw);

        kurdishcalender = view.findViewById(R.id.kurdishcalender);

        // The font asset path comes from preferences; only the label views and the place, weekday
        // and Hijri views get it, while the value views keep the layout's font.
        Typeface face = Typeface.createFromAsset(context.getAssets(), Pref.General.getfonttypeface(context));
        amnshama.setTypeface(face);
        shwentextview.setTypeface(face);
        tkatipashew.setTypeface(face);
        datahijry.setTypeface(face);
        tmaghrib.setTypeface(face);
        tmawabarbangkrdn.setTypeface(face);
        tremainingrozhw.setTypeface(face);
        tniwashaw.setTypeface(face);
        tseyakishaw.setTypeface(face);
        ttommorow.setTypeface(face);
        tmawabarozhwbwn.setTypeface(face);

        // The field is set only when a place exists, and onResume tests this field to decide
        // whether to do any work.
        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(context);
        if (maybePlace.isDefined()) {
            place = maybePlace.get();
        }

        // Returning here leaves no menu, no contentLayout and empty texts, because everything
        // below needs a place.
        if (!maybePlace.isDefined()) {
            return view;
        }

        Place place = maybePlace.get();

        // This is loaded when the view is created and reloaded on every timer tick.
        maybePrayerTimesOfDay = PrayerTimesOfDay.getPrayerTimesForToday(context, place);
        // Sarata reads the field place, so it must run after the field is assigned above.
        Sarata();
        setupMenu();

        // The share action reads contentLayout only when clicked, so assigning it after the menu
        // is registered is enough.
        contentLayout = view.findViewById(R.id.linearLayout2);
        return view;

    }

    private void setupMenu() {
        // Tied to the view lifecycle owner, the provider is active only while RESUMED and is
        // removed with the view, so recreating the view does not stack providers.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                // Clearing first drops items added by other providers, leaving only the
                // menu_ramazan items.
                menu.clear();
                menuInflater.inflate(R.menu.menu_ramazan, menu);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.view) {
                    // Captures the content layout as an image and shares it; a null bitmap shows a
                    // short failure toast instead.
                    Bitmap bitmap = BitmapUtils.getBitmapFromView(contentLayout,bangbezhActivity);
                    if (bitmap != null) {
                        BitmapUtils.shareImage(bitmap,bangbezhActivity);
                    } else {
                        Toast.makeText(getContext(), "Failed to capture view", Toast.LENGTH_SHORT).show();
                    }
                }
                // False is returned even for the share item, so the selection is reported as not
                // handled.
                return false;
            }
        },getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void Sarata() {
        // Joda numbers weekdays 1 for Monday to 7 for Sunday, and getDayName receives that number.
        int dayNum = LocalDate.now().getDayOfWeek();
        int monthy = LocalDate.now().getMonthOfYear();
        String dayOfWeek = PrayerTimesOfDay.getDayName(context, dayNum);

        String monthyName = Dates.gregorianMonthName(context, monthy);

        // If the place has no name the previous text in the place view stays.
        Optional<String> mayBeName = place.getPlaceName(context, false);
        if (mayBeName.isDefined()) {
            shwentextview.setText(mayBeName.get());
        }

        Date date = new Date();
        GregorianCalendar.getInstance().setTime(date);
        // The Kurdish year is the Jalali year plus 1321, so Jalali year 1403 shows as 2724, in the
        // form day-monthName(monthNumber)-year, for example day 5 of month 1 as 5-name(1)-2724.
        JalaliCalendar jalaliCalendar = JalaliCalendar.gregorian2jalali(LocalDate.now().getYear(), LocalDate.now().getMonthOfYear(), LocalDate.now().getDayOfMonth());
        String KurdishDate = jalaliCalendar.getDay() + "-" + Dates.KurdishMonthName(context, jalaliCalendar.getMonth()) + "(" + jalaliCalendar.getMonth() + ")" + "-" + (jalaliCalendar.getYear() + 1321);
        String hicriDate = LocaleUtils.formatDatee(HijriDate.now());
        // Parts are not zero-padded, so month 3 and day 7 give a text ending in -3-7, with digits
        // then localized.
        String rozhj = LocalDate.now().getYear() + "-" + LocalDate.now().getMonthOfYear() + "-" + LocalDate.now().getDayOfMonth();

        datahijry.setText(hicriDate);

        datazainy.setText(LocaleUtils.formatNumber(rozhj));

        String andaRoj = dayOfWeek + "-" + monthyName;
        amnshama.setText(andaRoj);

        kurdishcalender.setText(LocaleUtils.formatNumber(KurdishDate));
    }

    private void Remaining() {
        // Reloading on every tick lets the shown times follow the change of day without reopening
        // the screen.
        maybePrayerTimesOfDay = PrayerTimesOfDay.getPrayerTimesForToday(context, place);
        if (maybePrayerTimesOfDay.isDefined()) {
            PrayerTimesOfDay prayerTimesOfDay = maybePrayerTimesOfDay.get();

            // Formatted in the user's time pattern, English AM and PM markers are swapped for
            // localized ones before digits are localized.
            String maghrib1 = prayerTimesOfDay.maghrib.toString(PrayerTimesOfDay.timeformat(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext));
            setPrayerTime(dmaghrib, LocaleUtils.formatNumbertime(maghrib1));

            // The night runs from today's maghrib to tomorrow's fajr, so tomorrow's times are
            // looked up by year, month and day.
            LocalDate nextDay = LocalDate.now().plusDays(1);
            int nextDayy = nextDay.getDayOfMonth();
            int nextMonthy = nextDay.getMonthOfYear();
            int nextYeary = nextDay.getYear();

            LocalTime start_fast_time = prayerTimesOfDay.fastingPeriod();
            LocalTime start_fastingFixTime = prayerTimesOfDay.fastingPeriodmaghribfixtime();
            LocalTime end_fastFixTime = prayerTimesOfDay.fastingPeriodbayanifixtime();
            end_fastFixTime = RemainingTime.fix(end_fastFixTime, start_fastingFixTime);
            LocalTime range2_start = prayerTimesOfDay.maghrib;
            // The remaining time until the fasting boundary, held as a LocalTime so it can be
            // formatted as a clock value.
            LocalTime fix = RemainingTime.to(start_fast_time);

            // When tomorrow's times are missing, the night rows and the time before the call to
            // prayer keep whatever they showed last.
            Optional<PrayerTimesOfDay> NextPrayerTimesOfDay = PrayerTimesOfDay.getPrayerTimesForNextdays(bangbezhActivity, place, nextYeary, nextMonthy, nextDayy);
            if (NextPrayerTimesOfDay.isDefined()) {
                PrayerTimesOfDay nextPrayerTimesOfDay = NextPrayerTimesOfDay.get();
                // One hour before tomorrow's fajr; Joda LocalTime wraps, so fajr at 04:30 gives
                // 03:30 and 00:30 gives 23:30.
                LocalTime dawnTime = nextPrayerTimesOfDay.fajr.plusHours(-1);
                LocalTime range1_end = range2_start;
                LocalTime range2_end = nextPrayerTimesOfDay.fajr;

                // Starts from today's maghrib adjusted against tomorrow's fajr; the result is
                // shown in hours and minutes.
                range1_end = RemainingTime.fix(range1_end, range2_end);
                // Midnight and the third of the night are both derived from the same
                // maghrib-to-fajr span.
                LocalTime midnight = RemainingTime.midnight(range2_start, nextPrayerTimesOfDay.fajr);
                LocalTime ThirdNight = RemainingTime.thirdnight(range2_start, nextPrayerTimesOfDay.fajr);
                LocalTime suhoor_end = nextPrayerTimesOfDay.fajr;

                String fix_tostring = range1_end.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
                String nightmidtime = midnight.toString(PrayerTimesOfDay.timeformat(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext));
                String third_Night = ThirdNight.toString(PrayerTimesOfDay.timeformat(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext));
                String nextSuhoor1 = suhoor_end.toString(PrayerTimesOfDay.timeformat(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext));
                String nextDawnTime = dawnTime.toString(PrayerTimesOfDay.timeformat(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext));

                setPrayerTime(midnightTimeView, LocaleUtils.formatNumbertime(nightmidtime));
                setPrayerTime(dseyakishaw, LocaleUtils.formatNumbertime(third_Night));
                setPrayerTime(dtommorow, LocaleUtils.formatNumbertime(nextSuhoor1));
                setPrayerTime(dkatipashew, LocaleUtils.formatNumbertime(nextDawnTime));
                // Set as plain text, so unlike the neighbouring rows it gets no smaller AM or PM
                // suffix.
                dmawabarbangkrdn.setText(LocaleUtils.formatNumbertime(fix_tostring));
            }

            // The fasting countdown keeps seconds because it changes every tick, while the time
            // left for the night is shown without seconds.
            String remaining2Fasting = LocaleUtils.formatNumbertime(fix.toString(RemainingTime.FORMATTER));
            String end_fastFixTimestr = LocaleUtils.formatNumbertime(end_fastFixTime.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS));
            // The label names which prayer time the fasting countdown refers to, localized from
            // the type reported for today.
            String fastTimetype = LocaleUtils.formatNumbertime(PrayerTimesOfDay.prayerTimeLocalizedName(context, prayerTimesOfDay.fastingnTimeType()));
            tremainingrozhw.setText(fastTimetype);
            dremainingrozhw.setText(remaining2Fasting);
            nightRemainingView.setText(end_fastFixTimestr);
        }
    }

    /**
     * Writes a time into a view with the AM or PM marker shrunk relative to the digits.
     */
    private void setPrayerTime(TextView textView, String prayerTimeWithSuffix) {

        prayerTimeWithSuffix = prayerTimeWithSuffix
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));

        String numberFormatted = LocaleUtils.formatNumbertime(prayerTimeWithSuffix);

        SpannableString spannable = new SpannableString(numberFormatted);

        String am = getString(R.string.Amtext);
        String pm = getString(R.string.PMtext);

        // Looks for the AM marker first, then PM; the span runs from the marker to the end, so
        // with the marker at index 6 characters 6 to the end shrink.
        int start = numberFormatted.indexOf(am);
        if (start == -1) {
            start = numberFormatted.indexOf(pm);
        }

        if (start != -1) {
            String lang = Pref.General.Language(context);
            // English suffixes are drawn at 60 percent size, all other languages at 80 percent.
            float sizePercent = lang.equals("en") ? 0.6f : 0.8f;
            spannable.setSpan(new RelativeSizeSpan(sizePercent), start, numberFormatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sarata and Remaining both dereference place, so without one nothing is drawn or
        // scheduled.
        if (place == null) {
            return;
        }
        // Redrawing the dates here updates them if the day changed while the screen was paused.
        Sarata();
        Remaining();
        // A new Timer is created on each resume; onPause cancels it, so only one runs per
        // resume-pause pair.
        scheduleRemainingTimeCounter();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelRemainingTimeCounter();
    }

    private void scheduleRemainingTimeCounter() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {

                // The task runs on the Timer's background thread; Remaining touches views, so it
                // is posted to the UI thread and skipped when the fragment is detached.
                FragmentActivity activity = getActivity();
                if (activity != null) {

                    activity.runOnUiThread(() ->
                    {
                        // Checked again at run time because the fragment can be removed between
                        // posting and running.
                        if (isAdded()) {
                            Remaining();
                        }

                    });
                }
            }

        };
        // Zero delay and a 1000 ms period, so the first tick runs at once, right after the direct
        // Remaining call in onResume.
        timer.schedule(timerTask, 0, 1000);
    }

    private void cancelRemainingTimeCounter() {
        if (timer != null) {
            // Cancel stops the timer thread after any task in progress, and purge drops cancelled
            // tasks from its queue.
            timer.cancel();
            timer.purge();
        }
        if (timerTask != null && timerTask.scheduledExecutionTime() > 0) {
            timerTask.cancel();
        }
    }
}
