/*
 * Renders the large home-screen prayer-times widget. For each placed instance it applies the saved
 * language to the resources and loads today's times for the saved city. It then fills six rows of
 * times and names, a place label and a countdown to the next prayer. onReceive turns any broadcast
 * into a full refresh of every instance. The steps share state through instance fields: onUpdate
 * assigns prefs before calling updatePrayerTimes, which reads it, so that order must be kept.
 */
package prinefen.katakanibangbokurdistan.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.Locale;

import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.models.PrayerTimeType;
import prinefen.katakanibangbokurdistan.models.Prefs;
import prinefen.katakanibangbokurdistan.utilities.RemainingTime;
import prinefen.katakanibangbokurdistan.view.LocationUtils;

public class PrayerTimesBigWidget extends AppWidgetProvider {


    /**
     * Overwritten for each widget id in onUpdate; it holds today's times only while that instance
     * is drawn.
     */
    private Optional<PrayerTimesOfDay> maybePrayerTimesForToday;
    private PrayerTimesOfDay prayerTimes;
    /**
     * Assigned in onUpdate and read by updatePrayerTimes; calling updatePrayerTimes before
     * onUpdate has run would find it null.
     */
    private SharedPreferences prefs;
    /**
     * Holds the saved city name passed to the prayer-time lookup and to Prefs.setCurrentPlace.
     */
    private String titleLang;
    private int layoutcolor;


    private static String PRAYER_CHANGE = "prayer.information.change";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
            // Every received intent refreshes all instances of this provider, whatever its action.
            // The superclass call afterwards still dispatches the standard widget actions, so an
            // update broadcast leads to onUpdate running twice.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, PrayerTimesBigWidget.class);
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(componentName));
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each instance gets a fresh RemoteViews built from the same layout and the same state, so
        // all instances show the same content.
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_prayertimes_big);





                    prefs = PreferenceManager.getDefaultSharedPreferences(context);

                    // Language code from the default preference file, falling back to "ku"; this
                    // key is separate from the one ConfigPreferences uses.
                    String lng = prefs.getString("Language_key", "ku");


                    Resources res = context.getResources();
                    Locale lcl = new Locale(lng);
                    // Locale.setDefault changes the default for the whole process, and
                    // updateConfiguration changes this Resources object in place, so text built
                    // afterwards follows this language.
                    Locale.setDefault(lcl);


                    DisplayMetrics dm = res.getDisplayMetrics();
                    Configuration conf = res.getConfiguration();
                    // API 17 and up use setLocale; older releases only have the public locale
                    // field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        conf.setLocale(lcl);
                    } else {
                        conf.locale = lcl;
                    }
                    res.updateConfiguration(conf, dm);




            // The assignment inside the argument also stores the city (default "Slemani") in
            // titleLang for the setCurrentPlace call below.
            maybePrayerTimesForToday = PrayerTimesOfDay.getPrayerTimesForToday(context,
                    titleLang = prefs.getString("shwen","Slemani")
            );

            // With no times for today this instance is skipped and keeps whatever it last showed;
            // no error text is drawn.
            if (maybePrayerTimesForToday.isEmpty()) {
                continue;
            }

            prayerTimes = maybePrayerTimesForToday.get();


            Prefs.setCurrentPlace(context, titleLang);
            // The place label shows the first element of the array that CityName returns for the
            // saved "idss" id, not the "shwen" city used for the lookup.
            String[] sarc = LocationUtils.CityName(context,
                    prefs.getInt("idss",87707));
            String s = sarc[0];
            updatePlaceName(remoteViews, s);





            updatePrayerTimes(remoteViews, prayerTimes);
            updateRemainingTime(remoteViews, prayerTimes);

            Intent intent = new Intent(context, PrayerTimesActivity.class);
            // Every instance uses request code 0, so all of them share one PendingIntent that
            // opens PrayerTimesActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            remoteViews.setOnClickPendingIntent(R.id.linearLayout_widgetLayout, pendingIntent);

            // Nothing reaches the screen until this push; the edits above only describe the view.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * Shows the time until the next prayer, without seconds, and puts that prayer's localized name
     * in the title.
     */
    public void updateRemainingTime(RemoteViews remoteViews, PrayerTimesOfDay prayerTimesForToday){
        int regularColor = ContextCompat.getColor(App.get(), android.R.color.secondary_text_light);
        int importantColor = ContextCompat.getColor(App.get(), R.color.red);

        // RemainingTime.to yields the remaining duration as a LocalTime, so its hours and minutes
        // read as time left; for example, 1:20 means one hour twenty minutes.
        org.joda.time.LocalTime remainingTimesss = RemainingTime.to(prayerTimesForToday.nextPrayerTime());
        String remainingTime = remainingTimesss.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);

        // Highlight when less than 45 minutes remain
        boolean showImportantColor = (remainingTimesss.getHourOfDay() == 0) && (remainingTimesss.getMinuteOfHour() < 45);
        int shownColor = regularColor;

        // For example, 0:44 left turns red, while 0:45 or 1:05 keeps the regular colour.
        if (showImportantColor) {
            shownColor = importantColor;
        }

        remoteViews.setViewVisibility(R.id.linearLayout_prayerTimes_remainingTime, View.VISIBLE);

        String nextPrayerTimeName = PrayerTimesOfDay.prayerTimeLocalizedName(App.get(), prayerTimesForToday.nextPrayerTimeType());


        // The next prayer's name fills the format argument of the card title string.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_remainingTimeInfo, App.get().getString(R.string.prayerTimes_cardTitle_remainingTime, nextPrayerTimeName));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_remainingTime, remainingTime);
        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTimeInfo, shownColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTime, shownColor);


    }

    private void updatePlaceName(RemoteViews remoteViews, String s) {
        remoteViews.setTextViewText(R.id.textView_prayerTimes_placeName, s);


    }

    /**
     * Writes the six times and names, paints every row with the base background, then recolours
     * only the next prayer's row. The base pass must come first, or it would paint over the
     * highlight.
     */
    private void updatePrayerTimes(RemoteViews remoteViews, PrayerTimesOfDay prayerTimes) {



        int ultralightcolor = ContextCompat.getColor(App.get(),R.color.white);
        int cornnamberngn = ContextCompat.getColor(App.get(),R.color.colorAccent);
        int importantColor = ContextCompat.getColor(App.get(), R.color.red);

        // "mystyle" in the default preferences selects the dark primary colour; otherwise the rows
        // use light sea green.
        if (prefs.getBoolean("mystyle",false)){
            layoutcolor = ContextCompat.getColor(App.get(), R.color.colorPrimaryDark);
        }else {
            layoutcolor = ContextCompat.getColor(App.get(), R.color.LightSeaGreen);
        }


        org.joda.time.LocalTime remainingTimesss = RemainingTime.to(prayerTimes.nextPrayerTime());

        // Repeats updateRemainingTime's under-45-minutes test on its own result from
        // RemainingTime.to.
        boolean showImportantColor = (remainingTimesss.getHourOfDay() == 0) && (remainingTimesss.getMinuteOfHour() < 45);



        // Each time is formatted with PrayerTimesOfDay.timeformat(), then the literal "PM" and
        // "AM" markers are swapped for the localized strings; text without those markers passes
        // through unchanged.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTime, prayerTimes.fajr.toString(PrayerTimesOfDay.timeformat())
                .replace("PM",App.get().getString(R.string.PMtext))
                .replace("AM",App.get().getString(R.string.Amtext)));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTime, prayerTimes.shuruq.toString(PrayerTimesOfDay.timeformat())
                .replace("PM",App.get().getString(R.string.PMtext))
                .replace("AM",App.get().getString(R.string.Amtext)));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTime, prayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformat())
                .replace("PM",App.get().getString(R.string.PMtext))
                .replace("AM",App.get().getString(R.string.Amtext)));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTime, prayerTimes.asr.toString(PrayerTimesOfDay.timeformat())
                .replace("PM",App.get().getString(R.string.PMtext))
                .replace("AM",App.get().getString(R.string.Amtext)));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTime, prayerTimes.maghrib.toString(PrayerTimesOfDay.timeformat())
                .replace("PM",App.get().getString(R.string.PMtext))
                .replace("AM",App.get().getString(R.string.Amtext)));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTime, prayerTimes.isha.toString(PrayerTimesOfDay.timeformat())
                .replace("PM",App.get().getString(R.string.PMtext))
                .replace("AM",App.get().getString(R.string.Amtext)));


        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTimeName, prayerTimeLocalizedName(App.get(), "fajr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTimeName, prayerTimeLocalizedName(App.get(), "shuruq"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTimeName, prayerTimeLocalizedName(App.get(), "asr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTimeName, prayerTimeLocalizedName(App.get(), "maghrib"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTimeName, prayerTimeLocalizedName(App.get(), "isha"));
        // On Fridays the midday row's name comes from the "jwm3a" identifier instead of "dhuhr";
        // only the label changes, and the time shown is still the dhuhr value.
        if(PrayerTimesOfDay.isFriday()) {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName, prayerTimeLocalizedName(App.get(), "jwm3a"));

        } else {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName, prayerTimeLocalizedName(App.get(), "dhuhr"));

        }

        // Names and times all use the white colour; only the row backgrounds carry the highlight.
        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName,ultralightcolor);

        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime,ultralightcolor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime,ultralightcolor);

        remoteViews.setInt(R.id.wbayani, "setBackgroundColor", layoutcolor);
        remoteViews.setInt(R.id.wxorhalatn, "setBackgroundColor", layoutcolor);
        remoteViews.setInt(R.id.wniwaro, "setBackgroundColor", layoutcolor);
        remoteViews.setInt(R.id.wasr, "setBackgroundColor", layoutcolor);
        remoteViews.setInt(R.id.wmaghrib, "setBackgroundColor", layoutcolor);
        remoteViews.setInt(R.id.weisha, "setBackgroundColor", layoutcolor);

        // The accent colour marks the next prayer and switches to red under the 45-minute
        // threshold.
        int kformColor = cornnamberngn;
        if (showImportantColor) {
            kformColor = importantColor;
        }

        PrayerTimeType nxt = prayerTimes.nextPrayerTimeType();
        // Dhuhr and Jwm3a both light the midday row; a type without a case here leaves every row
        // at the base colour.
        switch (nxt) {
            case Fajr:
                remoteViews.setInt(R.id.wbayani, "setBackgroundColor", kformColor);
                break;
            case Shuruq:
                remoteViews.setInt(R.id.wxorhalatn, "setBackgroundColor", kformColor);
                break;
            case Dhuhr:
                remoteViews.setInt(R.id.wniwaro, "setBackgroundColor", kformColor);
                break;
            case Jwm3a:
                remoteViews.setInt(R.id.wniwaro, "setBackgroundColor", kformColor);
                break;
            case Asr:
                remoteViews.setInt(R.id.wasr, "setBackgroundColor", kformColor);
                break;
            case Maghrib:
                remoteViews.setInt(R.id.wmaghrib, "setBackgroundColor", kformColor);
                break;
            case Isha:
                remoteViews.setInt(R.id.weisha, "setBackgroundColor", kformColor);
                break;

        }



    }

    /**
     * Builds the resource name from a prefix chosen by the "prayer_name" preference plus the
     * identifier: "1" (the default) gives prayerTime_, "2" gives kpati_, and any other value gives
     * badini_. For example, "2" with "asr" looks up the string named kpati_asr.
     */
    public static String prayerTimeLocalizedName(Context context, String identifier) {


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prayer_name = sharedPreferences.getString("prayer_name", "1");

        String prayerTimeName = "";

        if (prayer_name.equals("1")) {

            Resources res = context.getResources();
            // getIdentifier returns 0 when no such string exists, and getString(0) then throws
            // Resources.NotFoundException, so every identifier passed in needs a string under all
            // three prefixes.
            int prayerTimeNameID = res.getIdentifier(String.format(Locale.ENGLISH, "prayerTime_%s", identifier), "string", context.getPackageName());
            prayerTimeName = context.getString(prayerTimeNameID);

        } else if (prayer_name.equals("2")) {

            Resources res = context.getResources();
            int prayerTimeNameID = res.getIdentifier(String.format(Locale.ENGLISH, "kpati_%s", identifier), "string", context.getPackageName());
            prayerTimeName = context.getString(prayerTimeNameID);

        } else {

            Resources res = context.getResources();
            int prayerTimeNameID = res.getIdentifier(String.format(Locale.ENGLISH, "badini_%s", identifier), "string", context.getPackageName());
            prayerTimeName = context.getString(prayerTimeNameID);

        }


        return prayerTimeName;
    }

}
