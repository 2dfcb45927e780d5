/*
 * Shows today's prayer times for the stored current place next to one switch per reminder, and
 * asks the host activity for the permissions that reminders need. onAttach keeps the context and
 * casts it to MainInterface. onCreateView binds each switch to a boolean preference and triggers
 * the permission requests. onResume starts updateprayerTimes, which looks up the place and times
 * on a single background thread and posts the text back through a main-looper Handler. The place
 * field is written on that worker thread, while the TextViews are only touched inside posted
 * runnables.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimeReminder;
import prinefen.katakanibangbokurdistan.models.PrayerTimeSilents;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.MainInterface;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class Prayer_tutorial extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences mPrefs;
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    Context mcontext;
    private TextView prayer1_time, prayer2_time, prayer3_time, prayer4_time, prayer5_time, prayerjum3a_time,
            sunrise_time, currentLocation;
    private MainInterface mCallback;
    private Place place;

    /**
     * One worker thread, so lookups from repeated onResume calls run one after another in
     * submission order rather than at the same time.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Carries results from the worker back to the main thread, which is the only thread that may
     * touch the TextViews.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LanguageHelper.init(context);

        try {
            mcontext = context;
            prefListener = this;
            // Fails fast when the host activity does not implement MainInterface, rethrowing the
            // cast failure with a message that names the context; requestBatteryExclusion later
            // calls mCallback with no null check.
            mCallback = (MainInterface) context;

        }
        catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement MainInterface");
        }

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LanguageHelper.init(mcontext);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mcontext);

        View rootView = inflater.inflate(R.layout.athan_tutorial, container, false);

        prayer1_time = rootView.findViewById(R.id.athan_timing1);
        prayer2_time = rootView.findViewById(R.id.athan_timing2);
        prayer3_time = rootView.findViewById(R.id.athan_timing3);
        prayer4_time = rootView.findViewById(R.id.athan_timing4);
        prayer5_time = rootView.findViewById(R.id.athan_timing5);
        prayerjum3a_time = rootView.findViewById(R.id.athan_timingjum3a);
        sunrise_time = rootView.findViewById(R.id.sunrise_timing1);

        currentLocation = rootView.findViewById(R.id.current_location);


        SwitchCompat switch1 = rootView.findViewById(R.id.switch1);
        SwitchCompat switch2 = rootView.findViewById(R.id.switch2);
        SwitchCompat switch3 = rootView.findViewById(R.id.switch3);
        SwitchCompat switch4 = rootView.findViewById(R.id.switch4);
        SwitchCompat switch5 = rootView.findViewById(R.id.switch5);
        SwitchCompat sunrisewitch = rootView.findViewById(R.id.sunriseswitch);
        SwitchCompat switchjum3a = rootView.findViewById(R.id.switchjum3a);

        // Every reminder defaults to enabled when its key has never been written. Each switch is
        // restored before its listener is attached below, so restoring the saved state does not
        // write it straight back.
        switch1.setChecked(mPrefs.getBoolean("reminders_enabled_fajr", true));
        switch2.setChecked(mPrefs.getBoolean("reminders_enabled_dhuhr", true));
        switch3.setChecked(mPrefs.getBoolean("reminders_enabled_asr", true));
        switch4.setChecked(mPrefs.getBoolean("reminders_enabled_maghrib", true));
        switch5.setChecked(mPrefs.getBoolean("reminders_enabled_isha", true));
        sunrisewitch.setChecked(mPrefs.getBoolean("reminders_enabled_shuruq", true));
        switchjum3a.setChecked(mPrefs.getBoolean("reminders_enabled_jwm3a", true));



        // Each toggle writes its key at once with apply(), which updates memory immediately and
        // disk asynchronously; nothing in this fragment reschedules reminders when a switch
        // changes.
        switchjum3a.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrefs.edit().putBoolean("reminders_enabled_jwm3a", isChecked).apply();
        });
        
        switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrefs.edit().putBoolean("reminders_enabled_fajr", isChecked).apply();
        });

        sunrisewitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrefs.edit().putBoolean("reminders_enabled_shuruq", isChecked).apply();
        });

        switch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrefs.edit().putBoolean("reminders_enabled_dhuhr", isChecked).apply();
        });

        switch3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrefs.edit().putBoolean("reminders_enabled_asr", isChecked).apply();
        });

        switch4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrefs.edit().putBoolean("reminders_enabled_maghrib", isChecked).apply();
        });

        switch5.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrefs.edit().putBoolean("reminders_enabled_isha", isChecked).apply();
        });

        // Registers this fragment as a preference listener; onPause unregisters it and onResume
        // registers it again.
        PreferenceManager.getDefaultSharedPreferences(mcontext).registerOnSharedPreferenceChangeListener(prefListener);
        // Runs every time the view is created, subject to the first-launch flag checked inside
        // requestBatteryExclusion.
        requestBatteryExclusion();

        return rootView;
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause so that no preference callback arrives while the
        // fragment is paused.
        PreferenceManager.getDefaultSharedPreferences(mcontext).unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(mcontext).registerOnSharedPreferenceChangeListener(prefListener);
        // Refreshes on every resume, so a place stored while the fragment was paused is picked up.
        updateprayerTimes();

    }

    /**
     * On executorService, reads the current place and posts its name if it has one. When the
     * stored last place differs from it, reschedules both reminders and silent-mode alarms. It
     * then computes today's times and posts them to updateUiWithPrayerTimes. If no current place
     * is stored, nothing is shown or rescheduled.
     */
    private void updateprayerTimes() {
        executorService.execute(() -> {
            Optional<Place> currentPlaceOpt = Pref.Places.getCurrentPlace(mcontext);

            if (currentPlaceOpt.isDefined()) {
                place = currentPlaceOpt.get();
                Optional<String> placeNameOpt = place.getPlaceName(mcontext, false);
                if (placeNameOpt.isDefined()) {
                    mainThreadHandler.post(() -> currentLocation.setText(placeNameOpt.get()));
                }

                // Rescheduling happens only when a last place exists and Place.equals reports it
                // differs from the current one; an absent last place triggers nothing.
                Optional<Place> lastPlaceOpt = Pref.Places.getLastPlace(mcontext);
                if (lastPlaceOpt.isDefined()) {
                    Place lastPlace = lastPlaceOpt.get();
                    if (!lastPlace.equals(place)) {
                        // Both schedules are rebuilt together, so notifications and silencing
                        // follow the same place.
                        PrayerTimeReminder.reschedulePrayerTimeReminders(mcontext);
                        PrayerTimeSilents.reschedulePrayerTimeReminders(mcontext);
                    }
                }

                // Computed on the worker thread; the isDefined check runs in the posted runnable,
                // so an undefined result leaves the previous text on screen.
                Optional<PrayerTimesOfDay> prayerTimesOfDayOpt = PrayerTimesOfDay.getPrayerTimesForToday(mcontext, place);

                mainThreadHandler.post(() -> {
                    if (prayerTimesOfDayOpt.isDefined()) {
                        updateUiWithPrayerTimes(prayerTimesOfDayOpt.get());
                    }
                });
            }
        });
    }


    /**
     * Formats each time with the pattern from PrayerTimesOfDay.timeformat and swaps the English
     * AM/PM markers for the localized strings. The result then goes through
     * LocaleUtils.formatNumbertime. For example, a formatted "5:12 AM" becomes "5:12 " followed by
     * the R.string.Amtext text before the digit step.
     */
    private void updateUiWithPrayerTimes(PrayerTimesOfDay todaysPrayerTimes) {
        Context context = getContext();
        // The posted runnable may run after the fragment has been detached. getContext then
        // returns null and getString would throw, so the update is dropped.
        if (context == null) return;

        String fajr = todaysPrayerTimes.fajr.toString(PrayerTimesOfDay.timeformat(context))
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));
        prayer1_time.setText(LocaleUtils.formatNumbertime(fajr));

        String dhuhr = todaysPrayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat(context))
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));
        prayer2_time.setText(LocaleUtils.formatNumbertime(dhuhr));
        // The Friday row shows the dhuhr time, because todaysPrayerTimes supplies no separate
        // Friday time.
        prayerjum3a_time.setText(LocaleUtils.formatNumbertime(dhuhr));

        String asr = todaysPrayerTimes.asr.toString(PrayerTimesOfDay.timeformat(context))
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));
        prayer3_time.setText(LocaleUtils.formatNumbertime(asr));

        String maghrib = todaysPrayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat(context))
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));
        prayer4_time.setText(LocaleUtils.formatNumbertime(maghrib));

        String isha = todaysPrayerTimes.isha.toString(PrayerTimesOfDay.timeformat(context))
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));
        prayer5_time.setText(LocaleUtils.formatNumbertime(isha));

        String sunrise = todaysPrayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat(context))
                .replace("AM", getString(R.string.Amtext))
                .replace("PM", getString(R.string.PMtext));
        sunrise_time.setText(LocaleUtils.formatNumbertime(sunrise));
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    /**
     * Acts only when "isFirstLaunch" has been stored as false; while it is absent or true, no
     * prompt runs. It then asks the host, in this order, for overlay, notification,
     * battery-optimisation and exact-alarm permissions. It also asks for media or storage access
     * when "isMediaPermissionNeeded" is true.
     */
    private void requestBatteryExclusion() {
        boolean isFirstLaunch = mPrefs.getBoolean("isFirstLaunch", true);

        if (!isFirstLaunch) {
            mCallback.requestOverLayPermission();
            mCallback.requestNotificationPermission();
            mCallback.requestBatteryExclusion();
            mCallback.requestExactAlarmPermission();

            boolean mediaPermissionNeeded = mPrefs.getBoolean("isMediaPermissionNeeded", false);
            if(mediaPermissionNeeded) {
                mCallback.requestMediaOrStoragePermission();
            }
        }
    }
}
