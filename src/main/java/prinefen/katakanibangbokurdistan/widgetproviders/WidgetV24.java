/*
 * Builds home-screen prayer-time widgets as RemoteViews for several layouts and pushes them
 * through AppWidgetManager. Every public update method follows the same path. It inflates a
 * layout, picks a dark or purple background from Pref.General.Style, and looks up today's prayer
 * times only when a current place exists. It then attaches a tap intent that opens
 * PrayerTimesActivity, fills the views through the private helpers only when both place and times
 * are present, and finally calls updateAppWidget. The helpers only write into the RemoteViews they
 * are given, except updatePlaceName, which also pushes the views itself. Per-widget settings come
 * from a SharedPreferences file named after the widget id.
 */
package prinefen.katakanibangbokurdistan.widgetproviders;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Preferences;

/**
 * Holds only static methods and no fields, so calls for different widgets share nothing except the
 * preference stores they read.
 */
public class WidgetV24
{

    /**
     * Fills the horizontal layout with the place name and all six prayer times and highlights the
     * next prayer. When no place is set, or no times exist for today, the widget is still pushed
     * with its background and tap intent, and its text views keep the layout defaults.
     */
    public static void update2x2(Context context,AppWidgetManager appWidgetManager,int appWidgetId)
    {
        // The returned size is discarded here; unlike updateWidgetVertical, this layout does not
        // scale its padding by size.
        WidgetUtils.getSize(context, appWidgetManager, appWidgetId);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayertimes_horizontal);
        // Fixed 10-pixel top and bottom padding with none on the sides, since setViewPadding takes
        // pixel values.
        remoteViews.setViewPadding(R.id.linearLayout_widgetLayout,0,10,0,10);
        // A true style value selects the black background and false the purple one; the same test
        // is repeated in every updater, so all widgets follow one setting.
        int background = (Pref.General.Style(context)) ? R.drawable.blackbackground:R.drawable.purple_background;
        remoteViews.setInt(R.id.linearLayout_widgetLayout, "setBackgroundResource", background);

        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(context);

        // Times are only looked up when a place exists; otherwise the empty Optional keeps the
        // fill step below from running.
        Optional<PrayerTimesOfDay> maybePrayerTimesOfDay =
                maybePlace.isDefined() ? PrayerTimesOfDay.getPrayerTimesForToday(context, maybePlace.get()) :
                        Optional.empty();

        Intent appIntent = new Intent(context, PrayerTimesActivity.class);
        // Request code 33 with an identical intent is used by all five updaters, so taps on any of
        // these widgets resolve to one shared PendingIntent. FLAG_IMMUTABLE states the mutability
        // that Android 12 and later require every PendingIntent to declare.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 33, appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.linearLayout_widgetLayout, pendingIntent);

        if (maybePlace.isDefined())
        {
            Place place = maybePlace.get();

            if (maybePrayerTimesOfDay.isDefined())
            {
                PrayerTimesOfDay prayerTimesOfDay = maybePrayerTimesOfDay.get();
                // updatePlaceName also pushes the views at this point, before the times are
                // filled; the updateAppWidget call at the end of this method then sends the
                // finished set.
                updatePlaceName(appWidgetId, context, remoteViews, place);
                updatePrayerTimes(appWidgetId, context, remoteViews, prayerTimesOfDay);

            }
        }
        // Runs whether or not data was found, so a widget without a place or times still gets its
        // background and tap target.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

    }
    /**
     * Fills the vertical layout, with padding proportional to the size reported by WidgetUtils. If
     * either dimension is zero or negative, no RemoteViews are built and updateAppWidget is not
     * called on this pass.
     */
    public static void updateWidgetVertical(Context context,AppWidgetManager appWidgetManager,int appWidgetId)
    {

        WidgetUtils.Size widgetSize = WidgetUtils.getSize(context, appWidgetManager, appWidgetId);
        int width = widgetSize.width;
        int height = widgetSize.height;

        if (width > 0 && height > 0)
        {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayertimes_vertical);
            // Padding is a tenth of each dimension, so a 200 by 300 size gives 20 on the left and
            // right and 30 on the top and bottom. Integer division drops remainders, so 205 also
            // gives 20. The padding targets the nawf view, not the outer layout.
            remoteViews.setViewPadding(R.id.nawf, width/10, height/10, width/10, height/10);

            int background = (Pref.General.Style(context)) ? R.drawable.blackbackground:R.drawable.purple_background;
            remoteViews.setInt(R.id.linearLayout_widgetLayout, "setBackgroundResource", background);
            Optional<Place> maybePlace = Pref.Places.getCurrentPlace(context);

            Optional<PrayerTimesOfDay> maybePrayerTimesOfDay =
                    maybePlace.isDefined() ? PrayerTimesOfDay.getPrayerTimesForToday(context, maybePlace.get()) :
                            Optional.empty();

            Intent appIntent = new Intent(context, PrayerTimesActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 33, appIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.linearLayout_widgetLayout, pendingIntent);

            if (maybePlace.isDefined())
            {
                Place place = maybePlace.get();

                if (maybePrayerTimesOfDay.isDefined())
                {
                    PrayerTimesOfDay prayerTimesOfDay = maybePrayerTimesOfDay.get();
                    updatePlaceName(appWidgetId, context, remoteViews, place);
                    // The vertical variant uses its own fill method, which swaps the name and time
                    // columns in right-to-left locales and does not apply the per-widget text
                    // size.
                    updatePrayerTimesVertical(context, remoteViews, prayerTimesOfDay);

                }
            }
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        }

    }

    /**
     * Works like update2x2 for the large layout, but adds the remaining-time line and never
     * queries the widget size.
     */
    public static void updateWidgetBIG(Context context,AppWidgetManager appWidgetManager,int appWidgetId)
    {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayertimes_big);

        int background = (Pref.General.Style(context)) ? R.drawable.blackbackground:R.drawable.purple_background;
        remoteViews.setInt(R.id.linearLayout_widgetLayout, "setBackgroundResource", background);
        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(context);

        Optional<PrayerTimesOfDay> maybePrayerTimesOfDay =
                maybePlace.isDefined() ? PrayerTimesOfDay.getPrayerTimesForToday(context, maybePlace.get()) :
                        Optional.empty();

        Intent appIntent = new Intent(context, PrayerTimesActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 33, appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.linearLayout_widgetLayout, pendingIntent);

        if (maybePlace.isDefined())
        {
            Place place = maybePlace.get();

            if (maybePrayerTimesOfDay.isDefined())
            {
                PrayerTimesOfDay prayerTimesOfDay = maybePrayerTimesOfDay.get();
                updatePlaceName(appWidgetId, context, remoteViews, place);
                updatePrayerTimes(appWidgetId, context, remoteViews, prayerTimesOfDay);
                // Runs after the list is filled; it sets the countdown views and is the only call
                // that makes their container visible.
                updateRemainingTime(context, remoteViews, prayerTimesOfDay);

            }
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

    }
    /**
     * Shows only the next prayer's name and time; the place is needed to fetch the times, but its
     * name is not displayed in this layout.
     */
    public static void updateWidgetNextprayer(Context context,AppWidgetManager appWidgetManager,int appWidgetId)
    {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.nextprayer_widget_layout);

        int background = (Pref.General.Style(context)) ? R.drawable.blackbackground:R.drawable.purple_background;
        remoteViews.setInt(R.id.linearLayout_widgetLayout, "setBackgroundResource", background);
        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(context);

        Optional<PrayerTimesOfDay> maybePrayerTimesOfDay =
                maybePlace.isDefined() ? PrayerTimesOfDay.getPrayerTimesForToday(context, maybePlace.get()) :
                        Optional.empty();

        Intent appIntent = new Intent(context, PrayerTimesActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 33, appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.linearLayout_widgetLayout, pendingIntent);

        if (maybePlace.isDefined())
        {
            if (maybePrayerTimesOfDay.isDefined())
            {
                PrayerTimesOfDay prayerTimesOfDay = maybePrayerTimesOfDay.get();
                // The next-prayer row is made visible only on this path; without a place or times
                // it keeps the visibility given in the layout.
                updateNextprayerTime(context, remoteViews, prayerTimesOfDay);

            }
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

    }
    /**
     * Two-cell layout showing the previous and the next prayer. The tap target is twowidgetlinear,
     * where the other layouts use linearLayout_widgetLayout.
     */
    public static void updateWidgettwo(Context context,AppWidgetManager appWidgetManager,int appWidgetId)
    {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayertimes_two);

        // The inner panels take the pastnextdark or pastnextlight drawable, and the labels take
        // the same black or purple background that the other widgets use for their outer layout.
        int linearBackground = (Pref.General.Style(context)) ? R.drawable.pastnextdark_background:R.drawable.pastnextlight_background;
        int background = (Pref.General.Style(context)) ? R.drawable.blackbackground:R.drawable.purple_background;
        // Both panels share one background and both labels share another, so only the label text
        // tells past from next.
        remoteViews.setInt(R.id.pastlin, "setBackgroundResource", linearBackground);
        remoteViews.setInt(R.id.nextlin, "setBackgroundResource", linearBackground);

        remoteViews.setInt(R.id.pastPrayerLabel, "setBackgroundResource", background);
        remoteViews.setInt(R.id.nextprayerlabel, "setBackgroundResource", background);
        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(context);

        Optional<PrayerTimesOfDay> maybePrayerTimesOfDay =
                maybePlace.isDefined() ? PrayerTimesOfDay.getPrayerTimesForToday(context, maybePlace.get()) :
                        Optional.empty();

        Intent appIntent = new Intent(context, PrayerTimesActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 33, appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.twowidgetlinear, pendingIntent);

        if (maybePlace.isDefined())
        {
            if (maybePrayerTimesOfDay.isDefined())
            {
                PrayerTimesOfDay prayerTimesOfDay = maybePrayerTimesOfDay.get();
                updatetwoprayerTime(context, remoteViews, prayerTimesOfDay);

            }
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

    }

    /**
     * Writes the place name into the name view and may reveal the location row, then pushes the
     * views straight to this widget id. Settings come from the "WidgetPrefs_" file suffixed with
     * the id, so each widget instance keeps its own choices, and a widget with nothing saved gets
     * the defaults.
     */
    private static void updatePlaceName(int appWidgetId, Context context, RemoteViews remoteViews, Place place) {
        Optional<String> maybePlaceName = place.getPlaceName(context, false);

        SharedPreferences prefs = context.getSharedPreferences("WidgetPrefs_" + appWidgetId, Context.MODE_PRIVATE);
        int textSizeInSP = prefs.getInt("textSize", 16); // Default 16sp
        // Defaults to false, so a widget with no saved settings keeps the location row as the
        // layout defines it.
        boolean shouldShowLocation = prefs.getBoolean("showLocation", false);

        // Only ever shows the row; when the setting is off nothing is called, so hiding it relies
        // on the layout's own default visibility.
        if (shouldShowLocation) {
            remoteViews.setViewVisibility(R.id.locationwidget, View.VISIBLE);

        }

        // When getPlaceName yields nothing, the name view keeps its layout text; the false
        // argument is passed through unchanged.
        if (maybePlaceName.isDefined()) {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_placeName, maybePlaceName.get());

        }
        // Pushes the views as they stand at this moment, which in every caller is before the
        // prayer times are set; each caller pushes again at its end.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
    }


    /**
     * Writes the name and clock time of whichever prayer nextPrayerTimeType reports into the
     * single next-prayer row. Unlike the list helpers, it keeps an AM/PM marker for every prayer
     * except Fajr and swaps the English markers for the localized Amtext and PMtext strings.
     */
    private static void updateNextprayerTime(Context context , RemoteViews remoteViews , PrayerTimesOfDay prayerTimesOfDay )
    {
        // The text color is white whatever the style, while the row background below follows the
        // style setting.
        int textColor = ContextCompat.getColor(context, R.color.white);
        remoteViews.setViewVisibility(R.id.nextLinearLayout, View.VISIBLE);
        int background = (Pref.General.Style(context)) ? R.drawable.blackbackground:R.drawable.purple_background;
        remoteViews.setInt(R.id.fajrLinearLayout,  "setBackgroundResource", background);
        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTimeInfo,textColor);
        remoteViews.setTextColor(R.id.nextprayerTime,textColor);

        // The switch has no default branch, so a type outside the listed cases leaves the name and
        // time views as the layout sets them.
        switch (prayerTimesOfDay.nextPrayerTimeType())
        {
            case Fajr:
                remoteViews.setTextViewText(R.id.nextprayerTimeName,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"fajr"));
                // Fajr alone has both markers removed instead of localized, so its text shows only
                // what the pattern produced besides the marker.
                remoteViews.setTextViewText(R.id.nextprayerTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.fajr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")) );
                break;
            case Shuruq:
                remoteViews.setTextViewText(R.id.nextprayerTimeName,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"shuruq"));
                remoteViews.setTextViewText(R.id.nextprayerTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.shuruq.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext))));
                break;
            case Dhuhr:
                remoteViews.setTextViewText(R.id.nextprayerTimeName,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"dhuhr"));
                remoteViews.setTextViewText(R.id.nextprayerTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.dhuhr.toString(PrayerTimesOfDay.timeformatt(context)). replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext))));
                break;
            case Jwm3a:
                remoteViews.setTextViewText(R.id.nextprayerTimeName,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"jwm3a"));
                // Friday's Jwm3a reuses the dhuhr time; only the displayed name differs.
                remoteViews.setTextViewText(R.id.nextprayerTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.dhuhr.toString(PrayerTimesOfDay.timeformatt(context)). replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext))));
                break;
            case Asr:
                remoteViews.setTextViewText(R.id.nextprayerTimeName,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"asr"));
                remoteViews.setTextViewText(R.id.nextprayerTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.asr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext))));
                break;
            case Maghrib:
                remoteViews.setTextViewText(R.id.nextprayerTimeName,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"maghrib"));
                remoteViews.setTextViewText(R.id.nextprayerTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.maghrib.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext))));
                break;
            case Isha:
                remoteViews.setTextViewText(R.id.nextprayerTimeName,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"isha"));
                remoteViews.setTextViewText(R.id.nextprayerTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.isha.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", context.getString(R.string.PMtext)).replace("AM", context.getString(R.string.Amtext))));
                break;
        }

    }
    /**
     * Shows the previous and the next prayer. The past prayer goes into the tv_fajr views and the
     * next prayer into the tv_sunrise views, whichever prayers those actually are.
     */
    private static void updatetwoprayerTime(Context context , RemoteViews remoteViews , PrayerTimesOfDay prayerTimesOfDay )
    {
        int textColor = ContextCompat.getColor(context, R.color.white);
        remoteViews.setTextColor(R.id.tv_fajr_time,textColor);
        remoteViews.setTextColor(R.id.tv_fajr_name,textColor);
        remoteViews.setTextColor(R.id.tv_sunrise_time,textColor);
        remoteViews.setTextColor(R.id.tv_sunrise_name,textColor);

        // prayerTimeLocalizedNameTile takes the type value directly, whereas
        // prayerTimeLocalizedNameString elsewhere takes a lowercase key string.
        String pastPrayerName = PrayerTimesOfDay.prayerTimeLocalizedNameTile(context,prayerTimesOfDay.pastPrayerTimeType());
        String nextPrayerName = PrayerTimesOfDay.prayerTimeLocalizedNameTile(context,prayerTimesOfDay.nextPrayerTimeType());

        LocalTime pastPrayerTime = prayerTimesOfDay.pastPrayerTime();
        LocalTime nextPrayerTime = prayerTimesOfDay.nextPrayerTime();

        // Uses timeformat, not the timeformatt pattern of the other helpers. It also localizes the
        // AM/PM marker rather than stripping it, before formatNumbertime converts the digits.
        String pastPrayerTimetxt = pastPrayerTime.toString(PrayerTimesOfDay.timeformat(context)).replace("AM" , context.getString(R.string.Amtext)).replace("PM" , context.getString(R.string.PMtext));
        String nextPrayerTimetxt = nextPrayerTime.toString(PrayerTimesOfDay.timeformat(context)).replace("AM" , context.getString(R.string.Amtext)).replace("PM" , context.getString(R.string.PMtext));

        remoteViews.setTextViewText(R.id.tv_fajr_name , pastPrayerName);
        remoteViews.setTextViewText(R.id.tv_fajr_time , LocaleUtils.formatNumbertime(pastPrayerTimetxt));
        remoteViews.setTextViewText(R.id.tv_sunrise_name , nextPrayerName);
        remoteViews.setTextViewText(R.id.tv_sunrise_time , LocaleUtils.formatNumbertime(nextPrayerTimetxt));
        remoteViews.setTextViewText(R.id.pastPrayerLabel, context.getString(R.string.pastprayer));
        remoteViews.setTextViewText(R.id.nextprayerlabel, context.getString(R.string.nextprayer));

    }


    /**
     * Fills the six-row list used by the horizontal and big layouts with marker-free times,
     * localized names and sizes scaled by the per-widget text size, and highlights the next
     * prayer. Every row first gets the base colors and background. RemoteViews applies its actions
     * in the order they were added, so the later highlight calls override the base values for that
     * one row.
     */
    private static void updatePrayerTimes(int appWidgetId, Context context, RemoteViews remoteViews, PrayerTimesOfDay prayerTimesOfDay) {
        int textColorWhite = ContextCompat.getColor(context, android.R.color.white);
        int colorBlack = ContextCompat.getColor(context, R.color.Black);
        float density = context.getResources().getDisplayMetrics().density;

        // Reads the same per-widget file as updatePlaceName; a widget with no saved textSize gets
        // 16.
        SharedPreferences prefs = context.getSharedPreferences("WidgetPrefs_" + appWidgetId, Context.MODE_PRIVATE);
        int textSizeInSP = prefs.getInt("textSize", 16); // Default 16sp
        // The 16f keeps the division in floating point; with integers a saved size of 20 would
        // give 1 instead of 1.25, and a saved 16 gives exactly 1.
        float scaleFactor = textSizeInSP / 16f; // Base scale

        // Base sizes of 20 for times and 14 for names are multiplied by the screen density to get
        // pixels. With density 2 and text size 20, times come to 20·2·1.25 = 50 px and names to
        // 14·2·1.25 = 35 px.
        float sizeInPixelstime = 20 * density * scaleFactor; // Scale times dynamically
        float sizeInPixelsname = 14 * density * scaleFactor; // Scale names dynamically

        // Set prayer times
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.fajr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")));
        // Every time has both markers stripped, so with a 12-hour pattern the row position alone
        // shows whether a time is morning or evening.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.shuruq.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.dhuhr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.asr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.maghrib.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTime, LocaleUtils.formatNumbertime(prayerTimesOfDay.isha.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")));

        // Set prayer names
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "fajr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "shuruq"));
        // On Fridays the middle row is labelled with the Jwm3a name while still showing the dhuhr
        // time.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName, PrayerTimesOfDay.isFriday() ? PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "jwm3a") : PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "dhuhr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "asr"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "maghrib"));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTimeName, PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "isha"));

        // Set default text colors (white)
        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName, textColorWhite);

        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime, textColorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime, textColorWhite);

        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_fajrTime, TypedValue.COMPLEX_UNIT_PX, sizeInPixelstime);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_shuruqTime, TypedValue.COMPLEX_UNIT_PX, sizeInPixelstime);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_dhuhrTime, TypedValue.COMPLEX_UNIT_PX, sizeInPixelstime);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_asrTime, TypedValue.COMPLEX_UNIT_PX, sizeInPixelstime);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_maghribTime, TypedValue.COMPLEX_UNIT_PX, sizeInPixelstime);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_ishaTime, TypedValue.COMPLEX_UNIT_PX, sizeInPixelstime);

        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_fajrTimeName, TypedValue.COMPLEX_UNIT_PX, sizeInPixelsname);
        // The shuruq name is 2 pixels smaller than the other names, and that offset does not scale
        // with density or text size: 35 px becomes 33 px.
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_shuruqTimeName, TypedValue.COMPLEX_UNIT_PX, sizeInPixelsname-2);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_dhuhrTimeName, TypedValue.COMPLEX_UNIT_PX, sizeInPixelsname);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_asrTimeName, TypedValue.COMPLEX_UNIT_PX, sizeInPixelsname);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_maghribTimeName, TypedValue.COMPLEX_UNIT_PX, sizeInPixelsname);
        remoteViews.setTextViewTextSize(R.id.textView_prayerTimes_ishaTimeName, TypedValue.COMPLEX_UNIT_PX, sizeInPixelsname);

        // Apply background colors
        int background = Pref.General.Style(context) ? R.drawable.blackbackground : R.drawable.purple_background;
        int activeBackground = R.drawable.yellow_background;

        remoteViews.setInt(R.id.fajrLinearLayout, "setBackgroundResource", background);
        remoteViews.setInt(R.id.shuruqLinearLayout, "setBackgroundResource", background);
        remoteViews.setInt(R.id.dhurLinearLayout, "setBackgroundResource", background);
        remoteViews.setInt(R.id.asrLinearLayout, "setBackgroundResource", background);
        remoteViews.setInt(R.id.maghribLinearLayout, "setBackgroundResource", background);
        remoteViews.setInt(R.id.ishaLinearLayout, "setBackgroundResource", background);

        // Highlight the next prayer
        switch (prayerTimesOfDay.nextPrayerTimeType()) {
            case Fajr:
                highlightNextPrayer(remoteViews, R.id.textView_prayerTimes_fajrTime, R.id.textView_prayerTimes_fajrTimeName, R.id.fajrLinearLayout, colorBlack, activeBackground);
                break;
            case Shuruq:
                highlightNextPrayer(remoteViews, R.id.textView_prayerTimes_shuruqTime, R.id.textView_prayerTimes_shuruqTimeName, R.id.shuruqLinearLayout, colorBlack, activeBackground);
                break;
            case Dhuhr:
            case Jwm3a:
                highlightNextPrayer(remoteViews, R.id.textView_prayerTimes_dhuhrTime, R.id.textView_prayerTimes_dhuhrTimeName, R.id.dhurLinearLayout, colorBlack, activeBackground);
                break;
            case Asr:
                highlightNextPrayer(remoteViews, R.id.textView_prayerTimes_asrTime, R.id.textView_prayerTimes_asrTimeName, R.id.asrLinearLayout, colorBlack, activeBackground);
                break;
            case Maghrib:
                highlightNextPrayer(remoteViews, R.id.textView_prayerTimes_maghribTime, R.id.textView_prayerTimes_maghribTimeName, R.id.maghribLinearLayout, colorBlack, activeBackground);
                break;
            case Isha:
                highlightNextPrayer(remoteViews, R.id.textView_prayerTimes_ishaTime, R.id.textView_prayerTimes_ishaTimeName, R.id.ishaLinearLayout, colorBlack, activeBackground);
                break;
        }
    }

    // Helper method to highlight the next prayer
    private static void highlightNextPrayer(RemoteViews remoteViews, int timeId, int nameId, int layoutId, int textColorBlack, int activeBackground) {
        remoteViews.setTextColor(timeId, textColorBlack);
        remoteViews.setTextColor(nameId, textColorBlack);
        remoteViews.setInt(layoutId, "setBackgroundResource", activeBackground);
    }


    /**
     * Fills the vertical layout's six rows, each with a time view and a name view. In
     * right-to-left locales the contents are swapped, so the name goes into the time view and the
     * time into the name view. Text sizes are not set here, so the per-widget textSize setting has
     * no effect on this layout.
     */
    private static void updatePrayerTimesVertical(Context context ,RemoteViews remoteViews,PrayerTimesOfDay prayerTimesOfDay)
    {
        int colorWhite = ContextCompat.getColor(context, android.R.color.white);
        int colorBlack = ContextCompat.getColor(context, R.color.Black);
        // Indices 0 to 5 follow the row order fajr, shuruq, dhuhr, asr, maghrib and isha, the same
        // order used by names below.
        String times[] = {LocaleUtils.formatNumbertime(prayerTimesOfDay.fajr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                LocaleUtils.formatNumbertime(prayerTimesOfDay.shuruq.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")) ,
                LocaleUtils.formatNumbertime(prayerTimesOfDay.dhuhr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                LocaleUtils.formatNumbertime(prayerTimesOfDay.asr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                LocaleUtils.formatNumbertime(prayerTimesOfDay.maghrib.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                LocaleUtils.formatNumbertime(prayerTimesOfDay.isha.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                prayerTimesOfDay.fajr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")};


        // names[6] holds the Jwm3a name, which is used in place of names[2] only on Fridays.
        String names[] = {PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"fajr"),PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"shuruq"),PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"dhuhr"),
                PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"asr"),PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"maghrib"),PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"isha"),PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"jwm3a")};


        // In right-to-left locales the name and time columns are swapped
        boolean status = LocaleUtils.isRTL(context);
        // Html.fromHtml parses each string as HTML, so any markup in the localized strings is
        // rendered as styling rather than shown literally.
        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTime,Html.fromHtml(status ? names[0] : times[0]));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTime,Html.fromHtml(status ? names[1] : times[1]));

        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTime,Html.fromHtml(status ? names[3] : times[3]));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTime,Html.fromHtml(status ? names[4] : times[4]));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTime,Html.fromHtml(status ? names[5] : times[5]));

        remoteViews.setTextViewText(R.id.textView_prayerTimes_fajrTimeName,Html.fromHtml(status ? times[0] : names[0]));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_shuruqTimeName,Html.fromHtml(status ? times[1] : names[1]));

        remoteViews.setTextViewText(R.id.textView_prayerTimes_asrTimeName,Html.fromHtml(status ? times[3] : names[3]));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_maghribTimeName,Html.fromHtml(status ? times[4] : names[4]));
        remoteViews.setTextViewText(R.id.textView_prayerTimes_ishaTimeName,Html.fromHtml(status ? times[5] : names[5]));

        // The dhuhr row is filled separately because its label depends on the day; it shows the
        // dhuhr time either way.
        if(PrayerTimesOfDay.isFriday())
        {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName,Html.fromHtml(status ? times[2] : names[6]));
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTime,Html.fromHtml(status ? names[6] : times[2]));
        }
        else
        {
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTimeName,Html.fromHtml(status ? times[2] : names[2]));
            remoteViews.setTextViewText(R.id.textView_prayerTimes_dhuhrTime,Html.fromHtml(status ? names[2] : times[2]));
        }

        // All rows are reset to white text and the base background before the switch, so only the
        // next prayer's row ends up black on yellow.
        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName, colorWhite);

        remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime, colorWhite);
        remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime, colorWhite);

        int background = (Pref.General.Style(context)) ? R.drawable.blackbackground:R.drawable.purple_background;
        int background2 = R.drawable.yellow_background;
        remoteViews.setInt(R.id.fajrLinearLayout,  "setBackgroundResource", background);
        remoteViews.setInt(R.id.shuruqLinearLayout,  "setBackgroundResource", background);
        remoteViews.setInt(R.id.dhurLinearLayout,  "setBackgroundResource", background);
        remoteViews.setInt(R.id.asrLinearLayout,  "setBackgroundResource", background);
        remoteViews.setInt(R.id.maghribLinearLayout,  "setBackgroundResource", background);
        remoteViews.setInt(R.id.ishaLinearLayout,  "setBackgroundResource", background);

        // Repeats the highlighting of highlightNextPrayer written out per case; Dhuhr and Jwm3a
        // both mark the dhuhr row, and an unlisted type marks none.
        switch (prayerTimesOfDay.nextPrayerTimeType())
        {
            case Fajr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTimeName, colorBlack);
                remoteViews.setTextColor(R.id.textView_prayerTimes_fajrTime, colorBlack);
                remoteViews.setInt(R.id.fajrLinearLayout,  "setBackgroundResource", background2);
                break;
            case Shuruq:
                remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTimeName, colorBlack);
                remoteViews.setTextColor(R.id.textView_prayerTimes_shuruqTime, colorBlack);
                remoteViews.setInt(R.id.shuruqLinearLayout,  "setBackgroundResource", background2);
                break;
            case Dhuhr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, colorBlack);
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, colorBlack);
                remoteViews.setInt(R.id.dhurLinearLayout,  "setBackgroundResource", background2);
                break;
            case Jwm3a:
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTimeName, colorBlack);
                remoteViews.setTextColor(R.id.textView_prayerTimes_dhuhrTime, colorBlack);
                remoteViews.setInt(R.id.dhurLinearLayout,  "setBackgroundResource", background2);
                break;
            case Asr:
                remoteViews.setTextColor(R.id.textView_prayerTimes_asrTimeName, colorBlack);
                remoteViews.setTextColor(R.id.textView_prayerTimes_asrTime, colorBlack);
                remoteViews.setInt(R.id.asrLinearLayout,  "setBackgroundResource", background2);
                break;
            case Maghrib:
                remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTimeName, colorBlack);
                remoteViews.setTextColor(R.id.textView_prayerTimes_maghribTime, colorBlack);
                remoteViews.setInt(R.id.maghribLinearLayout,  "setBackgroundResource", background2);
                break;
            case Isha:
                remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTimeName, colorBlack);
                remoteViews.setTextColor(R.id.textView_prayerTimes_ishaTime, colorBlack);
                remoteViews.setInt(R.id.ishaLinearLayout,  "setBackgroundResource", background2);
                break;
        }

    }

    /**
     * Sets up the big layout's remaining-time line: a label naming the next prayer and a
     * Chronometer that either runs live or shows a fixed text, depending on the countdown
     * preference.
     */
    private static void updateRemainingTime(Context context, RemoteViews remoteViews, PrayerTimesOfDay prayerTimesOfDay)
    {

        int textColor = ContextCompat.getColor(context, R.color.white);
        // Uses prayerTimeLocalizedName with the type value, a helper separate from the String and
        // Tile name variants used elsewhere.
        String nextPrayerTimeName = PrayerTimesOfDay.prayerTimeLocalizedName(context, prayerTimesOfDay.nextPrayerTimeType());
        // The next prayer's time is converted to a Joda DateTime so its epoch milliseconds can be
        // used below.
        DateTime nextPrayerTime = prayerTimesOfDay.nextPrayerTimewith().toDateTime();


        // The value "secs" selects the running Chronometer; any other value shows a fixed text
        // computed once for this update.
        if (Preferences.COUNTDOWN_TYPE.get().equals("secs"))
        {
            // Chronometer base is measured on the elapsed-realtime clock
            long millis = nextPrayerTime.getMillis() - (System.currentTimeMillis() - SystemClock.elapsedRealtime());
            // A null format gives the Chronometer's plain time display, and true starts it
            // running.
            remoteViews.setChronometer(R.id.textView_prayerTimes_remainingTime, millis, null, true);
        }
        else
        {
            // formatPeriod measures from now to the next prayer, with the false flag passed
            // through unchanged; the text stays fixed until the widget is updated again.
            String remainingTime = LocaleUtils.formatPeriod(DateTime.now(), nextPrayerTime, false);

            // The fixed text is installed as the Chronometer's format, and setChronometer sets it
            // again with base 0 and the clock stopped. A format without a %s placeholder is shown
            // as it stands, so the text appears unchanged.
            remoteViews.setString(R.id.textView_prayerTimes_remainingTime, "setFormat", LocaleUtils.formatNumbertime(remainingTime));
            remoteViews.setChronometer(R.id.textView_prayerTimes_remainingTime, 0, LocaleUtils.formatNumbertime(remainingTime), false);
        }

        // The container becomes visible only on this path; with no place or no times it keeps the
        // visibility given in the layout.
        remoteViews.setViewVisibility(R.id.linearLayout_prayerTimes_remainingTime, View.VISIBLE);
        // The next prayer's localized name fills the placeholder in the
        // prayerTimes_cardTitle_remainingTime string.
        String remainingTimeInfo = context.getString(R.string.prayerTimes_cardTitle_remainingTime, nextPrayerTimeName);
        remoteViews.setTextViewText(R.id.textView_prayerTimes_remainingTimeInfo, remainingTimeInfo);

        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTimeInfo,textColor);
        remoteViews.setTextColor(R.id.textView_prayerTimes_remainingTime,textColor);

    }


}
