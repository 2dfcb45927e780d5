/*
 * Refreshes one home-screen app widget with today's prayer times for a stored city. A caller
 * starts the service through startServiceToUpdateWidget, which packs the widget type and widget id
 * into the intent. onStartCommand applies the stored language, font and theme, then hands the
 * decoded values to update. update builds a RemoteViews for the type's layout, fills it with one
 * of four fill methods and pushes it to AppWidgetManager. The default SharedPreferences are the
 * shared state: "Language_key", "mystyle" and "shwen" decide language, theme and city on every
 * run.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.models.WidgetType;
import prinefen.katakanibangbokurdistan.view.LocaleManager;
import prinefen.katakanibangbokurdistan.utilities.RemainingTime;

/**
 * A started, unbound service. Each start command rebuilds and pushes the views of exactly one
 * widget, identified by the id in the intent.
 */
public class WidgetUpdaterService extends Service {
    /**
     * Sends the widget type as its enum ordinal, not its name, because onStartCommand decodes it
     * with WidgetType.values()[ordinal]. Both ends therefore depend on the same constant order.
     * For example, if PRAYER_TIMES_HORIZONTAL is the second constant, it travels as 1 and is read
     * back as values()[1].
     */
    public static void startServiceToUpdateWidget(Context context, final WidgetType widgetType, int appWidgetId) {
        // Context.startService delivers this intent to onStartCommand. Repeated calls for
        // different widgets reuse the running instance, and each call still gets its own
        // onStartCommand.
        context.startService(new Intent(context, WidgetUpdaterService.class).putExtra("widgetType", widgetType.ordinal()).putExtra("appWidgetId", appWidgetId));
    }

    /**
     * Returning null means clients cannot bind. The service is only used through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on each startService call. The locale, font and theme are set before update, so string
     * lookups inside update see the chosen language.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Replaces the default monospace typeface with the bundled font file before any text is
        // set.
        gorinyfontygshty.setDefaultFont(getApplicationContext(), "MONOSPACE", "fonty_1/Rabar_043.ttf");


        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // Falls back to "ku" when the user never chose a language, so new installs render with
        // that locale.
        String languege = sharedPreferences.getString("Language_key", "ku");
        Resources res = getApplicationContext().getResources();
        Locale locale = new Locale(languege);
        // Also changes the process-wide default Locale, which affects any formatting that relies
        // on Locale.getDefault(), not just resource lookups.
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // From API 17, setLocale is the supported setter. Older devices only have the public
        // locale field, hence the branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        // Pushes the changed configuration into the application's Resources. Later getString calls
        // on the application context then return strings for the new locale.
        res.updateConfiguration(conf, displayMetrics);
        // The "mystyle" flag picks between two themes: true gives Main_style and false, including
        // the missing-key default, gives Green_style.
        boolean  theme = sharedPreferences.getBoolean("mystyle", false);
        if (theme) {
            getApplicationContext().setTheme(R.style.Main_style);
        }else{
            getApplicationContext().setTheme(R.style.Green_style);
        }
        // With START_STICKY, Android may restart a killed service with a null intent. In that case
        // nothing is redrawn and the command simply returns.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // getInt returns 0 for a missing key. An intent without these extras would therefore
            // resolve to the first WidgetType constant and widget id 0.
            update(WidgetType.values()[extras.getInt("widgetType")], extras.getInt("appWidgetId"));
        }

        // START_STICKY asks the system to recreate the service after it is killed, which is why
        // the null-intent case above is needed.
        return START_STICKY;
    }

    /**
     * Builds the full view state of one widget from scratch and replaces the widget's views with
     * it. The work runs in this order: locale setup, loading today's times, choosing the layout,
     * attaching the tap action, type-specific filling and finally the push.
     */
    private void update(WidgetType widgetType, int appWidgetId) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // Repeats the language setup from onStartCommand, so update gives localized results even
        // if the stored language changed between the two steps.
        String languege = sharedPreferences.getString("Language_key", "ku");
        Resources res = getApplicationContext().getResources();
        Locale locale = new Locale(languege);
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        // Same API-level split as in onStartCommand. Without this update, the localized names and
        // AM/PM replacement strings below could come from the previous locale.
        res.updateConfiguration(conf, displayMetrics);
        // LocaleManager.changeLocale is applied after the manual configuration change, on the
        // same application resources.
        LocaleManager.changeLocale(getApplicationContext().getResources(), languege);

        // The "shwen" preference selects the city whose times are shown. When it is unset, the
        // literal default string is passed straight to the lookup.
        String shhwen = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("shwen", "Chamchamal");
        // The lookup's result is unwrapped with get() and cast. Every fill method below reads its
        // fields (fajr, shuruq, dhuhr, asr, maghrib, isha) and asks it for the next prayer.
        PrayerTimesOfDay prayerTimes = (PrayerTimesOfDay) PrayerTimesOfDay.getPrayerTimesForToday(getApplicationContext(), shhwen).get();


        // The layout comes from the widget type's layoutId. Each fill method addresses view ids
        // that must exist in that particular layout.
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), widgetType.layoutId);
        // The manager for the whole app is fetched once; it is only used at the end to push the
        // finished views.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

        // Explicit intent to the main prayer-times screen, wrapped below so a tap on the widget
        // opens it.
        Intent startActivity = new Intent(getApplicationContext(), PrayerTimesActivity.class);
        // Request code 33 and the same target intent are used for every widget, so all widgets
        // share one PendingIntent. FLAG_CANCEL_CURRENT replaces it on each update. FLAG_IMMUTABLE
        // is required on Android 12 and later, where a mutability flag must be given. A tap
        // anywhere on the root layout opens PrayerTimesActivity.
        remoteViews.setOnClickPendingIntent(R.id.linearLayout_widgetLayout, PendingIntent.getActivity(getApplicationContext(), 33, startActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Picks the fill method by type. Only the large widget also gets the countdown block. A
        // type not handled here is pushed with just the layout and the tap action.
        switch (widgetType) {
            case PRAYER_TIMES_VERTICAL:
                updatePrayerTimes(remoteViews, prayerTimes);
                break;
            case PRAYER_TIMES_HORIZONTAL:
                updateHorzontalPrayerTimes(remoteViews, prayerTimes);
                break;
            case PRAYER_TIMES_Large:
                updateLargeTimes(remoteViews, prayerTimes);
                updateRemainingTime(remoteViews, prayerTimes);
                break;
            case PRAYER_TIMES_NextPrayer:
                updateNextprayerTime(remoteViews, prayerTimes);
                break;
        }

        // Sends the finished RemoteViews for this one widget id, replacing what the widget showed
        // before.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Fills the single-prayer layout with the name and time of the upcoming prayer as reported by
     * nextPrayerTimeType. It first sets the colours and background, then picks the text for that
     * prayer.
     */
    private void updateNextprayerTime(RemoteViews remoteViews, PrayerTimesOfDay prayerTimes) {

        int whiteColor = ContextCompat.getColor(getApplicationContext(), R.color.white);
        // Makes the next-prayer block visible in case the layout hides it by default.
        remoteViews.setViewVisibility(R.id.nextLinearLayout, View.VISIBLE);
        // Gives fajrLinearLayout the purple background and sets two texts to white. The
        // remaining-time info text is only coloured here, never filled.
        remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTimeInfo, whiteColor);
        remoteViews.setTextColor(R.id.nextprayerTime, whiteColor);

        // One case per prayer type. Each case sets the localized name and the formatted time of
        // that prayer, using the same timeformat() pattern as the other widgets.
        switch (prayerTimes.nextPrayerTimeType()) {
            case Fajr:
                remoteViews.setTextViewText(R.id.nextprayerTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "fajr"));
                // For Fajr the AM/PM markers are removed entirely. Every other case swaps them for
                // the localized PMtext and Amtext strings. So if timeformat() produced "4:35 AM",
                // Fajr would show "4:35 " with its trailing space, while "3:10 PM" for Asr would
                // become "3:10 " followed by the PMtext string.
                remoteViews.setTextViewText(R.id.nextprayerTime, prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
                break;
            case Shuruq:
                remoteViews.setTextViewText(R.id.nextprayerTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "shuruq"));
                // "PM" is replaced before "AM". The result for any time holding one marker is
                // therefore a single localized suffix.
                remoteViews.setTextViewText(R.id.nextprayerTime, prayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat()).replace("PM", getApplicationContext().getString(R.string.PMtext)).replace("AM", getApplicationContext().getString(R.string.Amtext)));
                break;
            case Dhuhr:
                remoteViews.setTextViewText(R.id.nextprayerTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "dhuhr"));
                remoteViews.setTextViewText(R.id.nextprayerTime, prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat()).replace("PM", getApplicationContext().getString(R.string.PMtext)).replace("AM", getApplicationContext().getString(R.string.Amtext)));
                break;
            // The Friday congregational type has its own label but reuses the dhuhr time field,
            // since no separate time is stored for it.
            case Jwm3a:
                remoteViews.setTextViewText(R.id.nextprayerTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "jwm3a"));
                remoteViews.setTextViewText(R.id.nextprayerTime, prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat()).replace("PM", getApplicationContext().getString(R.string.PMtext)).replace("AM", getApplicationContext().getString(R.string.Amtext)));
                break;
            case Asr:
                remoteViews.setTextViewText(R.id.nextprayerTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "asr"));
                remoteViews.setTextViewText(R.id.nextprayerTime, prayerTimes.asr.toString(PrayerTimesOfDay.timeformat()).replace("PM", getApplicationContext().getString(R.string.PMtext)).replace("AM", getApplicationContext().getString(R.string.Amtext)));
                break;
            case Maghrib:
                remoteViews.setTextViewText(R.id.nextprayerTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "maghrib"));
                remoteViews.setTextViewText(R.id.nextprayerTime, prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat()).replace("PM", getApplicationContext().getString(R.string.PMtext)).replace("AM", getApplicationContext().getString(R.string.Amtext)));
                break;
            case Isha:
                remoteViews.setTextViewText(R.id.nextprayerTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "isha"));
                remoteViews.setTextViewText(R.id.nextprayerTime, prayerTimes.isha.toString(PrayerTimesOfDay.timeformat()).replace("PM", getApplicationContext().getString(R.string.PMtext)).replace("AM", getApplicationContext().getString(R.string.Amtext)));
                break;
        }


    }

    /**
     * Fills the five-slot row layout. It has no sunrise slot. First every slot is drawn white on
     * purple, then the slot of the next prayer is redrawn black on yellow, so exactly one slot
     * stands out per update.
     */
    private void updateHorzontalPrayerTimes(RemoteViews remoteViews, PrayerTimesOfDay prayerTimes) {
        int whiteColor = ContextCompat.getColor(getApplicationContext(), android.R.color.white);
        int blackColor = ContextCompat.getColor(getApplicationContext(), R.color.Black);

        // The times are shown without AM/PM markers. With a 12-hour pattern, "5:20 PM" would
        // become "5:20 ", so morning and evening times look alike in this layout.
        remoteViews.setTextViewText(R.id.fajrTime, prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.duhrTime, prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.asrTime, prayerTimes.asr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.maghribTime, prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.ishaaTime, prayerTimes.isha.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.fajr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "fajr"));
        remoteViews.setTextViewText(R.id.asr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "asr"));
        remoteViews.setTextViewText(R.id.maghrib_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "maghrib"));
        remoteViews.setTextViewText(R.id.ishaa_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "isha"));


        // isFriday takes no argument and is checked on its own, not from the prayerTimes object.
        // On Fridays the noon slot is labelled with the Friday prayer name, on other days with the
        // dhuhr name.
        if (PrayerTimesOfDay.isFriday()) {
            remoteViews.setTextViewText(R.id.duhr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "jwm3a"));
        } else {
            remoteViews.setTextViewText(R.id.duhr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "dhuhr"));
        }
        // Resets every label and time to white and every slot to purple. The switch below only
        // overrides the one highlighted slot.
        remoteViews.setTextColor(R.id.fajrTime, whiteColor);
        remoteViews.setTextColor(R.id.duhrTime, whiteColor);
        remoteViews.setTextColor(R.id.asrTime, whiteColor);
        remoteViews.setTextColor(R.id.maghribTime, whiteColor);
        remoteViews.setTextColor(R.id.ishaaTime, whiteColor);
        remoteViews.setTextColor(R.id.fajr_label, whiteColor);
        remoteViews.setTextColor(R.id.duhr_label, whiteColor);
        remoteViews.setTextColor(R.id.asr_label, whiteColor);
        remoteViews.setTextColor(R.id.maghrib_label, whiteColor);
        remoteViews.setTextColor(R.id.ishaa_label, whiteColor);
        remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.ishaaLinearLayout, "setBackgroundResource", R.drawable.purple_background);

        // Highlights the slot for the upcoming prayer. The noon slot stands for three types here:
        // Shuruq, Dhuhr and Jwm3a all highlight it.
        switch (prayerTimes.nextPrayerTimeType()) {
            case Fajr:
                remoteViews.setTextColor(R.id.fajr_label, blackColor);
                remoteViews.setTextColor(R.id.fajrTime, blackColor);
                remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            // This layout has no sunrise row, so when sunrise is next the noon slot is highlighted
            // instead.
            case Shuruq:
                remoteViews.setTextColor(R.id.duhr_label, blackColor);
                remoteViews.setTextColor(R.id.duhrTime, blackColor);
                remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Dhuhr:
                remoteViews.setTextColor(R.id.duhr_label, blackColor);
                remoteViews.setTextColor(R.id.duhrTime, blackColor);
                remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Jwm3a:
                remoteViews.setTextColor(R.id.duhr_label, blackColor);
                remoteViews.setTextColor(R.id.duhrTime, blackColor);
                remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Asr:
                remoteViews.setTextColor(R.id.asr_label, blackColor);
                remoteViews.setTextColor(R.id.asrTime, blackColor);
                remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Maghrib:
                remoteViews.setTextColor(R.id.maghrib_label, blackColor);
                remoteViews.setTextColor(R.id.maghribTime, blackColor);
                remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Isha:
                remoteViews.setTextColor(R.id.ishaa_label, blackColor);
                remoteViews.setTextColor(R.id.ishaaTime, blackColor);
                remoteViews.setInt(R.id.ishaaLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
        }
    }

    /**
     * Fills the large layout. It has six rows, including sunrise in shorou9LinearLayout, with
     * names and times in separate views. Like the other list layouts, it paints every row white on
     * purple and then marks the next prayer black on yellow. The remaining-time block is filled
     * afterwards by a separate call from update.
     */
    private void updateLargeTimes(RemoteViews remoteViews, PrayerTimesOfDay prayerTimes) {
        int whiteColor = ContextCompat.getColor(getApplicationContext(), android.R.color.white);
        int blackColor = ContextCompat.getColor(getApplicationContext(), R.color.Black);
        // Each time is formatted with the shared pattern and stripped of AM/PM, matching the
        // horizontal and vertical layouts.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTime, prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTime, prayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTime, prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTime, prayerTimes.asr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTime, prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTime, prayerTimes.isha.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "fajr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "shuruq"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "asr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "maghrib"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "isha"));
        // Only the noon row's label switches between the Friday name and the dhuhr name. The noon
        // row's time always comes from the dhuhr field.
        if (PrayerTimesOfDay.isFriday()) {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "jwm3a"));
        } else {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "dhuhr"));
        }
        // Resets all twelve text views to white, and the lines after reset all six rows to purple.
        // This gives a known baseline before the one row is highlighted.
        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime, whiteColor);
        remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.shorou9LinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.ishaaLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        // Each prayer type maps to its own row here. Sunrise has a row of its own, and only Dhuhr
        // and Jwm3a share the noon row.
        switch (prayerTimes.nextPrayerTimeType()) {
            case Fajr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName, blackColor);
                remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime, blackColor);
                remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Shuruq:
                remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName, blackColor);
                remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime, blackColor);
                remoteViews.setInt(R.id.shorou9LinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Dhuhr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, blackColor);
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, blackColor);
                remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Jwm3a:
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, blackColor);
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, blackColor);
                remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Asr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName, blackColor);
                remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime, blackColor);
                remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Maghrib:
                remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName, blackColor);
                remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime, blackColor);
                remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Isha:
                remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName, blackColor);
                remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime, blackColor);
                remoteViews.setInt(R.id.ishaaLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
        }
    }

    /**
     * Fills the vertical six-row layout with the same reset-then-highlight scheme as the large
     * layout. It uses the label and time ids shared with the horizontal layout plus the sunrise
     * ids, and draws the sunrise row in shuruqLinearLayout.
     */
    private void updatePrayerTimes(RemoteViews remoteViews, PrayerTimesOfDay prayerTimes) {
        int whiteColor = ContextCompat.getColor(getApplicationContext(), android.R.color.white);
        int blackColor = ContextCompat.getColor(getApplicationContext(), R.color.black);
        // The AM/PM markers are removed the same way as in the other list layouts, so this widget
        // also shows bare clock times.
        remoteViews.setTextViewText(R.id.fajrTime, prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.shuruqTime, prayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.duhrTime, prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.asrTime, prayerTimes.asr.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.maghribTime, prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.ishaaTime, prayerTimes.isha.toString(PrayerTimesOfDay.timeformat()).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.fajr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "fajr"));
        remoteViews.setTextViewText(R.id.shuruq_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "shuruq"));
        remoteViews.setTextViewText(R.id.asr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "asr"));
        remoteViews.setTextViewText(R.id.maghrib_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "maghrib"));
        remoteViews.setTextViewText(R.id.ishaa_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "isha"));
        // On Fridays the noon row is labelled with the Friday prayer name while still showing the
        // dhuhr time.
        if (PrayerTimesOfDay.isFriday()) {
            remoteViews.setTextViewText(R.id.duhr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "jwm3a"));
        } else {
            remoteViews.setTextViewText(R.id.duhr_label, PrayerTimesOfDay.prayerTimeLocalizedNameString(getApplicationContext(), "dhuhr"));
        }
        // Puts all rows into the white-on-purple default before the switch marks one.
        remoteViews.setTextColor(R.id.fajrTime, whiteColor);
        remoteViews.setTextColor(R.id.shuruqTime, whiteColor);
        remoteViews.setTextColor(R.id.duhrTime, whiteColor);
        remoteViews.setTextColor(R.id.asrTime, whiteColor);
        remoteViews.setTextColor(R.id.maghribTime, whiteColor);
        remoteViews.setTextColor(R.id.ishaaTime, whiteColor);
        remoteViews.setTextColor(R.id.fajr_label, whiteColor);
        remoteViews.setTextColor(R.id.shuruq_label, whiteColor);
        remoteViews.setTextColor(R.id.duhr_label, whiteColor);
        remoteViews.setTextColor(R.id.asr_label, whiteColor);
        remoteViews.setTextColor(R.id.maghrib_label, whiteColor);
        remoteViews.setTextColor(R.id.ishaa_label, whiteColor);
        remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.shuruqLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        remoteViews.setInt(R.id.ishaaLinearLayout, "setBackgroundResource", R.drawable.purple_background);
        // The highlighted row follows nextPrayerTimeType. Each type has its own row except Jwm3a,
        // which shares the noon row with Dhuhr.
        switch (prayerTimes.nextPrayerTimeType()) {
            case Fajr:
                remoteViews.setTextColor(R.id.fajr_label, blackColor);
                remoteViews.setTextColor(R.id.fajrTime, blackColor);
                remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Shuruq:
                remoteViews.setTextColor(R.id.shuruq_label, blackColor);
                remoteViews.setTextColor(R.id.shuruqTime, blackColor);
                remoteViews.setInt(R.id.shuruqLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Dhuhr:
                remoteViews.setTextColor(R.id.duhr_label, blackColor);
                remoteViews.setTextColor(R.id.duhrTime, blackColor);
                remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Jwm3a:
                remoteViews.setTextColor(R.id.duhr_label, blackColor);
                remoteViews.setTextColor(R.id.duhrTime, blackColor);
                remoteViews.setInt(R.id.duhrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Asr:
                remoteViews.setTextColor(R.id.asr_label, blackColor);
                remoteViews.setTextColor(R.id.asrTime, blackColor);
                remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Maghrib:
                remoteViews.setTextColor(R.id.maghrib_label, blackColor);
                remoteViews.setTextColor(R.id.maghribTime, blackColor);
                remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
            case Isha:
                remoteViews.setTextColor(R.id.ishaa_label, blackColor);
                remoteViews.setTextColor(R.id.ishaaTime, blackColor);
                remoteViews.setInt(R.id.ishaaLinearLayout, "setBackgroundResource", R.drawable.yellow_background);
                break;
        }
    }

    /**
     * Shows the name of the next prayer and the time left until it. Only update calls it, and only
     * for the large widget, after updateLargeTimes has filled the rows.
     */
    private void updateRemainingTime(RemoteViews remoteViews, PrayerTimesOfDay prayerTimes) {
        int whiteColor = ContextCompat.getColor(getApplicationContext(), R.color.white);
        // The next prayer's clock time is the target of the countdown below.
        LocalTime nextPrayerTime = prayerTimes.nextPrayerTime();
        // This overload takes the prayer type enum directly, unlike the string-keyed lookups in
        // the fill methods.
        String nextPrayerInfo = PrayerTimesOfDay.prayerTimeLocalizedName(getApplicationContext(), prayerTimes.nextPrayerTimeType());
        // The remaining time is computed once, at this update, and formatted without seconds. The
        // widget text stays the same until the service is started again, so it does not count down
        // on its own.
        String remainingTime = RemainingTime.to(nextPrayerTime).toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
        // Makes the countdown block visible in case the layout starts with it hidden.
        remoteViews.setViewVisibility(R.id.linearLayout_prayerTimes_remainingTime, View.VISIBLE);
        remoteViews.setTextViewText(R.id.textView_prayerTimes_remainingTimeInfo, nextPrayerInfo);
        // Sets a fixed localized caption shown next to the countdown, looked up after the locale
        // change in update.
        remoteViews.setTextViewText(R.id.mawabobangidahatw, getApplicationContext().getString(R.string.mawabobang));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_remainingTime, remainingTime);
        // All three countdown texts are forced to white so they read on the widget's background
        // regardless of theme.
        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTimeInfo, whiteColor);
        remoteViews.setTextColor(R.id.mawabobangidahatw, whiteColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTime, whiteColor);
    }
}
