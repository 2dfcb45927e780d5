/*
 * Fills the horizontal prayer-times layout for a home-screen widget from the saved current place
 * and today's prayer times, then pushes it through AppWidgetManager. Both public entry points look
 * up the place and fetch today's times only when a place exists. They call updatePlaceName and
 * updatePrayerTimes only when both values are present; otherwise the layout is pushed with nothing
 * set on it. updatePrayerTimes writes the six times and names, paints every row in the default
 * white-on-purple style, and then marks the row of the next prayer with black text on a yellow
 * background.
 */
package prinefen.katakanibangbokurdistan.widgetproviders;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * This class updates legacy version of widgets.
 */
public class WidgetLegacy
{
    public static void update2x2(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayertimes_horizontal);

        Optional<Place>           place                = Pref.Places.getCurrentPlace(context);
        // getPrayerTimesForToday is called only when a place is defined, because place.get() needs
        // a value; without a place the result is an empty Optional rather than a lookup.
        Optional<PrayerTimesOfDay> prayerTimesOfDay     = (place.isDefined() ? PrayerTimesOfDay.getPrayerTimesForToday(context, place.get())
                                                                             : Optional.<PrayerTimesOfDay>empty());


        // When either value is missing, no text, color or background is set, and the bare layout
        // is still pushed below, so the widget shows only what the layout file itself contains.
        if(place.isDefined() && prayerTimesOfDay.isDefined())
        {
            updatePlaceName(context, remoteViews, place.get());
            updatePrayerTimes(context, remoteViews, prayerTimesOfDay.get());
        }

        try
        {
            // The view is pushed whether or not any values were filled in above.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } catch (RuntimeException re) {
            if (re.getMessage().contains("exceeds maximum bitmap memory usage")) {

            }
        }
    }

    /**
     * Builds the same horizontal layout in the same steps as update2x2; WidgetProviderClock2 uses
     * this method as its legacy path.
     */
    public static void update2x2Clock(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayertimes_horizontal);

        Optional<Place>            place                = Pref.Places.getCurrentPlace(context);
        Optional<PrayerTimesOfDay> prayerTimesOfDay     = (place.isDefined() ? PrayerTimesOfDay.getPrayerTimesForToday(context, place.get())
                : Optional.<PrayerTimesOfDay>empty());


        if(place.isDefined() && prayerTimesOfDay.isDefined())
        {
            updatePlaceName(context, remoteViews, place.get());
            updatePrayerTimes(context, remoteViews, prayerTimesOfDay.get());
        }

        try
        {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } catch (RuntimeException re) {
            if (re.getMessage().contains("exceeds maximum bitmap memory usage")) {

            }
        }
    }
    private static void updatePlaceName(Context context, RemoteViews remoteViews, Place place)
    {
        // The place name is taken from Place.getPlaceName with the flag passed as true.
        Optional<String> placeNameString = place.getPlaceName(context, true);

        // The name is set only when one is returned; otherwise the text view keeps whatever the
        // layout holds.
        if(placeNameString.isDefined()) {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_placeName, placeNameString.get());
        }
    }

    private static void updatePrayerTimes(Context context, RemoteViews remoteViews, PrayerTimesOfDay prayerTimesOfDay)
    {
        // Both colors are resolved once and reused for every row below: white for the default
        // style and black for the highlighted next prayer.
        int white = ContextCompat.getColor(context, android.R.color.white);
        int black = ContextCompat.getColor(context, R.color.Black);

        //Update the view with the prayer time values.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTime, prayerTimesOfDay.fajr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", ""));
        // As for fajr above, each time is formatted with the pattern returned by timeformatt and
        // then has every "PM" and "AM" removed, so "5:42 PM" would show as "5:42 " with the space
        // kept; the replacement is case-sensitive, so lower-case markers would remain.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTime, prayerTimesOfDay.shuruq.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTime, prayerTimesOfDay.dhuhr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTime, prayerTimesOfDay.asr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTime, prayerTimesOfDay.maghrib.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", ""));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTime, prayerTimesOfDay.isha.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", ""));

        // Names come from localized lookups by fixed keys. The dhuhr row's name is set separately
        // below, because it depends on the weekday.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "fajr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "shuruq"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "asr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "maghrib"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "isha"));
        // On Fridays the midday row shows the name for the key jwm3a instead of dhuhr, while the
        // time in that row is still prayerTimesOfDay.dhuhr.
        if(PrayerTimesOfDay.isFriday()){
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "jwm3a"));}
        else{
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "dhuhr"));
        }

        // Every name and time is set to white first, so the switch below only has to turn one row
        // black.
        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName,white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName,white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName,white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName,white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName,white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName,white);

        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime, white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime, white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime, white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime, white);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime, white);

        // These are drawable resource IDs. RemoteViews applies them by calling the named view
        // method setBackgroundResource when the widget is drawn.
        int default_prayer_background = R.drawable.purple_background;
        int prayer_time_background = R.drawable.yellow_background;

        // All six rows get the default background before the switch, which then overrides at most
        // one row. Moving this block after the switch would erase the highlight.
        remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", default_prayer_background);
        remoteViews.setInt(R.id.shuruqLinearLayout, "setBackgroundResource", default_prayer_background);
        remoteViews.setInt(R.id.dhurLinearLayout, "setBackgroundResource", default_prayer_background);
        remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", default_prayer_background);
        remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", default_prayer_background);
        remoteViews.setInt(R.id.ishaLinearLayout, "setBackgroundResource", default_prayer_background);
        // nextPrayerTimeType picks the single highlighted row. Any type without a case here falls
        // to default and leaves every row in the default style.
        switch (prayerTimesOfDay.nextPrayerTimeType())
        {
            default:

                break;
            case Fajr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName, black);
                remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime, black);
                remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource",  prayer_time_background);
                break;
            case Shuruq:
                remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName, black);
                remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime, black);
                remoteViews.setInt(R.id.shuruqLinearLayout, "setBackgroundResource",  prayer_time_background);
                break;
            case Dhuhr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, black);
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, black);
                remoteViews.setInt(R.id.dhurLinearLayout, "setBackgroundResource",  prayer_time_background);
                break;
            // Jwm3a highlights the same midday row as Dhuhr, since the layout has only that one
            // row for both names.
            case Jwm3a:
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, black);
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, black);
                remoteViews.setInt(R.id.dhurLinearLayout, "setBackgroundResource",  prayer_time_background);
                break;
            case Asr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName, black);
                remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime, black);
                remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource",  prayer_time_background);
                break;
            case Maghrib:
                remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName, black);
                remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime, black);
                remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource",  prayer_time_background);
                break;
            case Isha:
                remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName, black);
                remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime, black);
                remoteViews.setInt(R.id.ishaLinearLayout, "setBackgroundResource",  prayer_time_background);
                break;
        }
    }
}
