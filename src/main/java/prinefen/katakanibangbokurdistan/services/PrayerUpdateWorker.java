/*
 * Builds the ongoing prayer-times notification (id 114) and keeps it posted. doWork calls the
 * static buildNotification, then posts the result or cancels 114 when it is null.
 * ForegroundService uses the same builder for startForeground. buildNotification reads the colour
 * preferences, the current place and today's times, and fills a collapsed and an expanded
 * RemoteViews with six prayer rows. In both views it highlights the next prayer, sets a countdown
 * and, if enabled, draws a minutes-to-next-prayer small icon. extractDefaultTextColor and
 * recurseGroup find the platform's default title colour once and cache it in a static field that
 * every later build shares.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Preferences;

public class PrayerUpdateWorker extends Worker {
    /**
     * Platform default notification title colour. It stays null until extractDefaultTextColor
     * finds a TextView carrying the marker text. Because it is static, the first successful lookup
     * serves every later build in the process, whether the caller is this worker or
     * ForegroundService.
     */
    private static Integer mDefaultTextColor = null;

    public PrayerUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Posts under id 114 when a notification was built and cancels 114 otherwise. That way a stale
     * notification goes away once the place, today's times or the ongoing preference are gone. It
     * returns success in every case, so WorkManager never retries a run that built nothing.
     */
    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = buildNotification(context);
        if (notification != null) {
            notificationManager.notify(114, notification);
        } else {
            notificationManager.cancel(114);
        }
        return Result.success();
    }

    /**
     * Builds the ongoing prayer-times notification (id 114), or returns null when there is no
     * place or no times for today. Static so that ForegroundService can show the same
     * notification with startForeground.
     */
    static Notification buildNotification(Context context) {
        LanguageHelper.init(context);
        // Fetch ongoing notification text color and background color preferences directly from Preferences
        int ongoingTextColor = Preferences.ONGOING_TEXT_COLOR.get();
        // A stored colour of 0 counts as unset, for both the text and the background preference.
        int ongoingNotificationBackgroundColor = Preferences.ONGOING_BG_COLOR.get();
        // With no stored text colour, the extracted platform default is used instead. If
        // extraction fails, the value stays 0, and every later "ongoingTextColor != 0" branch is
        // skipped, leaving the layout's own colours.
        if (ongoingTextColor == 0) {
            extractDefaultTextColor(context);
            if (mDefaultTextColor != null) {
                ongoingTextColor = mDefaultTextColor;
            }
        }


//Fetching Place and prayertimes
        Optional<Place> currentPlace = Pref.Places.getCurrentPlace(context);
        // Times are only looked up when a place is set. Without a place, both optionals are empty
        // and the method ends up returning null.
        Optional<PrayerTimesOfDay> prayerTimesOfDay = currentPlace.isDefined() ?
                PrayerTimesOfDay.getPrayerTimesForToday(context,currentPlace.get()) : Optional.empty();
        NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);


        int icon = R.mipmap.prayertimes_trans;

        List<Pair<Integer, Notification>> notifications = new ArrayList<>();

        // The builder starts on the "PrayerTimesService" channel with the app name as title and
        // text. On Android O and later, the filled branch below moves it to the ongoing channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "PrayerTimesService");
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(context.getString(R.string.app_name));
        builder.setSmallIcon(icon);
        builder.setAutoCancel(true);
        builder.setSound(null);
        Intent notificationIntent = new Intent(context, PrayerTimesActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 45 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds.
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 45, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        if (currentPlace.isDefined()) {
            Place place = currentPlace.get();
            if (prayerTimesOfDay.isDefined()) {
                PrayerTimesOfDay todayPrayerTimes = prayerTimesOfDay.get();

                // Even with times available, a disabled ongoing preference cancels 114 here and
                // returns null. ForegroundService then falls back to its own simpler notification.
                if (!Preferences.OngoingNotification.get()) {
                    notificationManager.cancel(114);
                    return null;
                }
                boolean showOngoingIcon = Preferences.SHOW_ONGOING_ICON.get();
                boolean showOngoingNumber = Preferences.SHOW_ONGOING_NUMBER.get();
                int textColorWhite = ContextCompat.getColor(context, R.color.white);
                // primaryBg is the normal row and panel background, chosen by the style
                // preference. secondaryBg marks the row of the next prayer.
                int primaryBg = Pref.General.Style(context) ? R.drawable.blackbackground : R.drawable.purple_background;
                int secondaryBg = R.drawable.yellow_background;
                int textColor = ContextCompat.getColor(context, R.color.black);
                final RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_collapse_layout);
                final RemoteViews notificationView2 = new RemoteViews(context.getPackageName(), R.layout.notification_exapand_layout);
                notificationView.setInt(R.id.notification, "setBackgroundResource", primaryBg);
                // Applied after the background resource, so a chosen background colour replaces it
                // in the collapsed view.
                if (ongoingNotificationBackgroundColor != 0) {
                    notificationView.setInt(R.id.notification, "setBackgroundColor", ongoingNotificationBackgroundColor);
                }
                notificationView2.setInt(R.id.notification, "setBackgroundResource", primaryBg);
                notificationView2.setInt(R.id.lineahorz, "setBackgroundResource", primaryBg);

                int[] timeViews = {R.id.time0, R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5};
                int[] prayerLabelViews = {R.id.fajr, R.id.sun, R.id.zuhr, R.id.asr, R.id.maghrib, R.id.ishaa};

                String[] prayerTimes;
                String[] prayerLabels;
                // The times are formatted with the user's time pattern, any "AM"/"PM" marker is
                // stripped and digits are localised by formatNumbertime. Indexes 0 to 5 run fajr,
                // shuruq, dhuhr, asr, maghrib, isha, matching timeViews.
                prayerTimes = new String[]{
                        LocaleUtils.formatNumbertime(todayPrayerTimes.fajr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                        LocaleUtils.formatNumbertime(todayPrayerTimes.shuruq.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                        LocaleUtils.formatNumbertime(todayPrayerTimes.dhuhr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                        LocaleUtils.formatNumbertime(todayPrayerTimes.asr.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                        LocaleUtils.formatNumbertime(todayPrayerTimes.maghrib.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                        LocaleUtils.formatNumbertime(todayPrayerTimes.isha.toString(PrayerTimesOfDay.timeformatt(context)).replace("PM", "").replace("AM", "")),
                        (todayPrayerTimes.fajr.toString(PrayerTimesOfDay.timeformatt(context))).replace("PM", "").replace("AM", "")


                };



                    // Same order as prayerTimes. Index 6 is the Friday prayer name, which replaces
                    // the dhuhr label on Fridays.
                    prayerLabels = new String[]{
                            PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "fajr"),
                            PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "shuruq"),
                            PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "dhuhr"),
                            PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "asr"),
                            PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "maghrib"),
                            PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "isha"),
                            PrayerTimesOfDay.prayerTimeLocalizedNameString(context, "jwm3a")

                    };



                // Row containers, parallel by index to timeViews and prayerLabelViews, so index i
                // always addresses one prayer across all three arrays.
                int[] prayerTimeRowsViews = {
                        R.id.linearfajr,
                        R.id.linearsunrise,
                        R.id.lineardhuhur,
                        R.id.linearasr,
                        R.id.linearmaghrib,
                        R.id.linearisha,

                };
                notificationView.setTextViewText(prayerLabelViews[0], prayerLabels[0]);
                notificationView.setTextViewText(timeViews[0], prayerTimes[0]);
                notificationView.setTextViewText(prayerLabelViews[1], prayerLabels[1]);
                notificationView.setTextViewText(timeViews[1], prayerTimes[1]);

                // On Friday only the label changes; row 2 still shows dhuhr's time.
                if (PrayerTimesOfDay.isFriday()) {
                    notificationView.setTextViewText(prayerLabelViews[2], prayerLabels[6]);
                } else {
                    notificationView.setTextViewText(prayerLabelViews[2], prayerLabels[2]);
                }
                notificationView.setTextViewText(timeViews[2], prayerTimes[2]);
                notificationView.setTextViewText(prayerLabelViews[3], prayerLabels[3]);
                notificationView.setTextViewText(timeViews[3], prayerTimes[3]);
                notificationView.setTextViewText(prayerLabelViews[4], prayerLabels[4]);
                notificationView.setTextViewText(timeViews[4], prayerTimes[4]);
                notificationView.setTextViewText(prayerLabelViews[5], prayerLabels[5]);
                notificationView.setTextViewText(timeViews[5], prayerTimes[5]);

                // When any text colour is in effect, stored or extracted, every label and time is
                // first set to white. The highlight switch below runs afterwards, so its black
                // text wins for the next prayer's row.
                if (ongoingTextColor != 0) {
                    for (int i = 0; i < timeViews.length; i++) {
                        notificationView.setTextColor(timeViews[i], textColorWhite);
                        notificationView.setTextColor(prayerLabelViews[i], textColorWhite);
                    }
                }

                // Moment of the next prayer, used by the expanded view's countdown.
                DateTime nextPrayerDateTime = todayPrayerTimes.nextPrayerTimewith().toDateTime();
                // Every row first gets the normal background, so exactly one row at most ends up
                // with secondaryBg after the switch.
                notificationView.setInt(prayerTimeRowsViews[0], "setBackgroundResource", primaryBg);
                notificationView.setInt(prayerTimeRowsViews[1], "setBackgroundResource", primaryBg);
                notificationView.setInt(prayerTimeRowsViews[2], "setBackgroundResource", primaryBg);
                notificationView.setInt(prayerTimeRowsViews[3], "setBackgroundResource", primaryBg);
                notificationView.setInt(prayerTimeRowsViews[4], "setBackgroundResource", primaryBg);
                notificationView.setInt(prayerTimeRowsViews[5], "setBackgroundResource", primaryBg);


                // Only the next prayer's row is recoloured. The Friday prayer (Jwm3a) shares row 2
                // with Dhuhr, and a type outside these cases leaves no row highlighted.
                switch (todayPrayerTimes.nextPrayerTimeType()) {
                    case Fajr:
                        notificationView.setTextColor(timeViews[0], textColor);
                        notificationView.setTextColor(prayerLabelViews[0], textColor);
                        notificationView.setInt(prayerTimeRowsViews[0], "setBackgroundResource", secondaryBg);

                        break;
                    case Shuruq:
                        notificationView.setTextColor(timeViews[1], textColor);
                        notificationView.setTextColor(prayerLabelViews[1], textColor);
                        notificationView.setInt(prayerTimeRowsViews[1], "setBackgroundResource", secondaryBg);

                        break;
                    case Dhuhr:
                    case Jwm3a:
                        notificationView.setTextColor(timeViews[2], textColor);
                        notificationView.setTextColor(prayerLabelViews[2], textColor);
                        notificationView.setInt(prayerTimeRowsViews[2], "setBackgroundResource", secondaryBg);

                        break;
                    case Asr:
                        notificationView.setTextColor(timeViews[3], textColor);
                        notificationView.setTextColor(prayerLabelViews[3], textColor);
                        notificationView.setInt(prayerTimeRowsViews[3], "setBackgroundResource", secondaryBg);

                        break;
                    case Maghrib:
                        notificationView.setTextColor(timeViews[4], textColor);
                        notificationView.setTextColor(prayerLabelViews[4], textColor);
                        notificationView.setInt(prayerTimeRowsViews[4], "setBackgroundResource", secondaryBg);

                        break;
                    case Isha:
                        notificationView.setTextColor(timeViews[5], textColor);
                        notificationView.setTextColor(prayerLabelViews[5], textColor);
                        notificationView.setInt(prayerTimeRowsViews[5], "setBackgroundResource", secondaryBg);

                        break;

                }

                if (ongoingNotificationBackgroundColor != 0) {
                    notificationView2.setInt(R.id.notification, "setBackgroundColor", ongoingNotificationBackgroundColor);
                }
                // The expanded view's title shows the place name when one is available; otherwise
                // the layout's own title text stays.
                Optional<String> placeName = place.getPlaceName(context, false);
                if (placeName.isDefined()) {
                    notificationView2.setTextViewText(android.R.id.title, placeName.get());
                }
                if (ongoingTextColor != 0) {
                    notificationView2.setTextColor(android.R.id.title, textColorWhite);
                }

                // The expanded view repeats the collapsed view's filling: same labels, Friday
                // swap, white text, row reset and highlight.
                notificationView2.setTextViewText(prayerLabelViews[0], prayerLabels[0]);
                notificationView2.setTextViewText(timeViews[0], prayerTimes[0]);
                notificationView2.setTextViewText(prayerLabelViews[1], prayerLabels[1]);
                notificationView2.setTextViewText(timeViews[1], prayerTimes[1]);
                if (PrayerTimesOfDay.isFriday()) {
                    notificationView2.setTextViewText(prayerLabelViews[2], prayerLabels[6]);
                } else {
                    notificationView2.setTextViewText(prayerLabelViews[2], prayerLabels[2]);
                }
                notificationView2.setTextViewText(timeViews[2], prayerTimes[2]);
                notificationView2.setTextViewText(prayerLabelViews[3], prayerLabels[3]);
                notificationView2.setTextViewText(timeViews[3], prayerTimes[3]);
                notificationView2.setTextViewText(prayerLabelViews[4], prayerLabels[4]);
                notificationView2.setTextViewText(timeViews[4], prayerTimes[4]);
                notificationView2.setTextViewText(prayerLabelViews[5], prayerLabels[5]);
                notificationView2.setTextViewText(timeViews[5], prayerTimes[5]);
                if (ongoingTextColor != 0) {
                    for (int i = 0; i < timeViews.length; i++) {
                        notificationView2.setTextColor(timeViews[i], textColorWhite);
                        notificationView2.setTextColor(prayerLabelViews[i], textColorWhite);
                    }
                }
                // A live countdown needs Android N (setChronometer with countDown) and the "secs"
                // countdown type. The chronometer counts on the elapsedRealtime clock, so the
                // wall-clock target is shifted by the gap between the clocks. Example: the target
                // is wall 10,000,000 ms, now is 9,400,000 ms and elapsed is 1,000,000 ms. Then
                // base = 10,000,000 − 8,400,000 = 1,600,000, which is 600,000 ms (ten minutes)
                // ahead on the elapsed clock.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N
                        && Preferences.COUNTDOWN_TYPE.get().equals("secs")) {
                    long base = nextPrayerDateTime.getMillis() - (System.currentTimeMillis() -
                            SystemClock.elapsedRealtime());
                    notificationView2.setChronometer(R.id.countdown, base, null, true);
                } else {
                    // Otherwise the remaining period is formatted once and set as the
                    // chronometer's format, with the chronometer stopped. It shows that fixed text
                    // until the notification is rebuilt.
                    String periodStr = LocaleUtils.formatPeriod(DateTime.now(),nextPrayerDateTime,false);
                    notificationView2.setString(R.id.countdown, "setFormat", LocaleUtils.formatNumbertime(periodStr));
                    notificationView2.setChronometer(R.id.countdown, 0, LocaleUtils.formatNumbertime(periodStr), false);
                }
                if (ongoingTextColor != 0) {
                    notificationView2.setTextColor(R.id.countdown, textColorWhite);
                }
                notificationView2.setInt(prayerTimeRowsViews[0], "setBackgroundResource", primaryBg);
                notificationView2.setInt(prayerTimeRowsViews[1], "setBackgroundResource", primaryBg);
                notificationView2.setInt(prayerTimeRowsViews[2], "setBackgroundResource", primaryBg);
                notificationView2.setInt(prayerTimeRowsViews[3], "setBackgroundResource", primaryBg);
                notificationView2.setInt(prayerTimeRowsViews[4], "setBackgroundResource", primaryBg);
                notificationView2.setInt(prayerTimeRowsViews[5], "setBackgroundResource", primaryBg);

                switch (todayPrayerTimes.nextPrayerTimeType()) {
                    case Fajr:
                        notificationView2.setTextColor(timeViews[0], textColor);
                        notificationView2.setTextColor(prayerLabelViews[0], textColor);
                        notificationView2.setInt(prayerTimeRowsViews[0], "setBackgroundResource", secondaryBg);
                        break;
                    case Shuruq:
                        notificationView2.setTextColor(timeViews[1], textColor);
                        notificationView2.setTextColor(prayerLabelViews[1], textColor);
                        notificationView2.setInt(prayerTimeRowsViews[1], "setBackgroundResource", secondaryBg);
                        break;
                    case Dhuhr:
                    case Jwm3a:
                        notificationView2.setTextColor(timeViews[2], textColor);
                        notificationView2.setTextColor(prayerLabelViews[2], textColor);
                        notificationView2.setInt(prayerTimeRowsViews[2], "setBackgroundResource", secondaryBg);
                        break;
                    case Asr:
                        notificationView2.setTextColor(timeViews[3], textColor);
                        notificationView2.setTextColor(prayerLabelViews[3], textColor);
                        notificationView2.setInt(prayerTimeRowsViews[3], "setBackgroundResource", secondaryBg);
                        break;
                    case Maghrib:
                        notificationView2.setTextColor(timeViews[4], textColor);
                        notificationView2.setTextColor(prayerLabelViews[4], textColor);
                        notificationView2.setInt(prayerTimeRowsViews[4], "setBackgroundResource", secondaryBg);
                        break;
                    case Isha:
                        notificationView2.setTextColor(timeViews[5], textColor);
                        notificationView2.setTextColor(prayerLabelViews[5], textColor);
                        notificationView2.setInt(prayerTimeRowsViews[5], "setBackgroundResource", secondaryBg);
                        break;

                }


                // The number icon is used only when both the icon and number preferences are on
                // and the device runs Android M or later. Every other case keeps the app icon.
                if (!showOngoingIcon) {
                    builder.setSmallIcon(icon);
                } else {
                    if (showOngoingNumber && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Bitmap bitmap = getIconFromMinutes(context, todayPrayerTimes);
                        builder.setSmallIcon(IconCompat.createWithBitmap(bitmap));
                    } else {
                        builder.setSmallIcon(icon);
                    }
                }
                builder.setOngoing(true);
                // With the icon option on, the timestamp is set to the build time; otherwise it is
                // 0.
                builder.setWhen(showOngoingIcon ? System.currentTimeMillis() : 0);
                // From Android N the decorated style carries separate collapsed and expanded
                // custom views. Older versions get only the collapsed view through setContent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setCustomBigContentView(notificationView2);
                    builder.setCustomContentView(notificationView);
                    builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                } else {
                    builder.setContent(notificationView);
                }
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId(LocaleUtils.getOngoingChannel(context));
                }

                Notification notification = builder.build();
                notification.priority = NotificationCompat.PRIORITY_DEFAULT;
                // The list serves only to mark that the full notification was built; the return
                // below depends on it.
                notifications.add(new Pair<>(114, notification));
            }

        }
        // Null exactly when nothing was added, that is, when there is no place or no times for
        // today.
        return notifications.isEmpty() ? null : builder.build();
    }

    /**
     * Draws the whole minutes from now until the next prayer, in white and centred, on a
     * transparent 24dp square bitmap used as the small icon.
     */
    private static Bitmap getIconFromMinutes(Context context, PrayerTimesOfDay todayPrayerTimes) {
        int minutes = new Period(LocalDateTime.now(), todayPrayerTimes.nextPrayerTimeAfterwith(LocalDateTime.now()),
                PeriodType.minutes()).getMinutes();
        // 24dp converted to pixels for this screen. For example, at density 3.0 this gives 72 px.
        int iicon = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f,
                context.getResources().getDisplayMetrics());
        Bitmap bmp = Bitmap.createBitmap(iicon, iicon, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // text size in pixels
        paint.setTextSize((float) iicon);
        // single digits are measured as two digits so they are not drawn oversized
        paint.setTextSize((iicon * iicon) / paint.measureText(String.valueOf(minutes < 10 ? minutes * 10 : minutes)));
        // draw text to the Canvas center
        float y = (canvas.getHeight() / 2f) - ((paint.descent() + paint.ascent()) / 2f);
        // With CENTER alignment, x is the bitmap's horizontal middle. y was lowered by half the
        // ascent-plus-descent span so the glyphs sit vertically centred.
        canvas.drawText("" + minutes, iicon / 2f, y, paint);
        return bmp;
    }

    /**
     * Helper method to extract the default color from a notification
     */
    private static boolean recurseGroup(ViewGroup gp) {
        // Depth-first walk over the inflated views. Every TextView whose text equals the marker
        // stores its current colour, and the walk goes on through the remaining children.
        final int count = gp.getChildCount();
        for (int i = 0; i < count; ++i) {
            if (gp.getChildAt(i) instanceof TextView) {
                final TextView txt = (TextView) gp.getChildAt(i);
                final String text = txt.getText().toString();
                if (COLOR_SEARCH_1ST.equals(text)) {
                    mDefaultTextColor = txt.getCurrentTextColor();
                }
            } else if (gp.getChildAt(i) instanceof ViewGroup
                    && recurseGroup((ViewGroup) gp.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method to extract default text color from a standard notification
     */
    private static void extractDefaultTextColor(Context context) {
        // The colour is cached process-wide, so only the first call per process builds and
        // inflates the probe notification.
        if (mDefaultTextColor != null) {
            // already got default text color
            return;
        }
        try {
            // A throwaway notification whose title is the marker text. Its standard content view
            // is inflated, and the colour of the view showing the marker is taken as the default
            // title colour.
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(COLOR_SEARCH_1ST);
            Notification notification = builder.build();
            // inflate the notification view
            ViewGroup group = new LinearLayout(context);
            RemoteViews contentView = notification.contentView;

            // From Android N, build() may leave contentView null. recoverBuilder rebuilds a
            // builder from the notification, and that builder can create the standard content
            // view.
            if (contentView == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentView = Notification.Builder.recoverBuilder(context, notification).createContentView();
            }

            if (contentView == null) {
                // Skip, rare scenario but avoid possible NPE
                Timber.e("ContentView is null. Cannot extract default text color.");
                return;
            }

            // apply inflates the standard layout into real views that recurseGroup can scan.
            // Clearing the group afterwards drops the probe views.
            recurseGroup((ViewGroup) contentView.apply(context, group));
            // clean-up
            group.removeAllViews();
        } catch (Exception e)
        {
            // On any failure mDefaultTextColor stays null, so the next build tries the lookup
            // again.
            Timber.e(e, "Error occurred in OngoingNotificationsReceiver");
        }

    }
    /**
     * Marker title text. It is written into the probe notification and compared in recurseGroup,
     * so both places must use this constant.
     */
    private static final String COLOR_SEARCH_1ST = "COLOR_SEARCH_1ST";
}
