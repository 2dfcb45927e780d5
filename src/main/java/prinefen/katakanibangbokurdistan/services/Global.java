/*
 * Schedules and cancels the app's daily alarms through AlarmManager and MyAlarmManager: twelve
 * prayer notifications sent to NotificationPublisher, eleven ringer-mode switches sent to
 * TurnToSilentModeBroadcastReceiver, four thikr reminders sent to PreNotificationPublisher, and a
 * next-day wake-up sent to BangBootReceiver. Times come from PrayerTimeService for today's month
 * and day. A prayer or silent alarm is set only when its time is still ahead and its switch in the
 * default SharedPreferences is on. Each alarm kind uses its own band of request codes (0-11,
 * 11-21, 30-33 and -50). The cancel methods rebuild the same component, action and code so
 * AlarmManager matches the earlier PendingIntent. On Fridays the fourth and fifth prayer slots
 * read the jwm3a preferences instead of the noon-prayer ones, so results depend on the day of the
 * call.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.view.LocaleManager;
import prinefen.katakanibangbokurdistan.utilities.MyAlarmManager;

/**
 * Holds only static members and is used without an instance.
 */
public class Global {

    /**
     * Unmodifiable list of the four system broadcasts for date, boot, clock and time-zone changes;
     * add or remove calls on it throw UnsupportedOperationException.
     */
    public static final Collection<String> IntentActions;

    static {
        IntentActions = Collections.unmodifiableList(Arrays.asList(
                Intent.ACTION_DATE_CHANGED,
                Intent.ACTION_BOOT_COMPLETED,
                Intent.ACTION_TIME_CHANGED,
                Intent.ACTION_TIMEZONE_CHANGED
        ));
    }

    // Request codes of the silent-mode alarms
    public static Integer[] arr ={11,12,13,14,15,16,17,18,19,20,21,22};

    /**
     * Unmodifiable map with a single entry, key 11 to value 0; get with any other key returns
     * null.
     */
    public static final Map<Integer, Integer> IslamicMonthFullName;

    static {
        Map<Integer, Integer> aMap = new HashMap<>();
        aMap.put(11, 0);
        IslamicMonthFullName = Collections.unmodifiableMap(aMap);
    }

    /**
     * English texts keyed 0 to 6. makePreNotificationPendingIntentWithRequestCode declares a local
     * array with the same name, so inside that method the name refers to that array, not to this
     * map.
     */
    public static final Map<Integer, String> NotificationMessage;

    static {
        Map<Integer, String> aMap = new HashMap<>();
        aMap.put(0, "Fajr time has started.");
        aMap.put(1, "Fajr time has ended.");
        aMap.put(2, "Zawal time.");
        aMap.put(3, "Zuhur time has started.");
        aMap.put(4, "Asr time has started.");
        aMap.put(5, "Maghrib time has started.");
        aMap.put(6, "Isha time has started.");
        NotificationMessage = Collections.unmodifiableMap(aMap);
    }

    /**
     * Returns whether the silent-mode alarm with request code i is enabled. The array is rebuilt
     * from preferences on each call, so it reflects current settings and the current day. i must
     * be 11 to 21: slots 0 to 10 hold null, and unboxing one in the return throws
     * NullPointerException, while 22 or more throws ArrayIndexOutOfBoundsException.
     */
    public static boolean getSilenceFlag(final Context context, final int i) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Indexed by request code; only 11-21 are used
        Boolean[] SilenceFlags = new Boolean[]{
                null, null, null, null, null, null, null, null, null, null, null,//0-10
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_fajr), false),//11
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_fajr), false),//12
                PrayerTimesOfDay.isFriday()
                        ?preferences.getBoolean(context.getString(R.string.pref_silent_switch_jwm3a), false)//13
                        :preferences.getBoolean(context.getString(R.string.pref_silent_switch_jwm3a), false),//13
                PrayerTimesOfDay.isFriday()
                        ?preferences.getBoolean(context.getString(R.string.pref_silent_switch_jwm3a), false)//14
                        :preferences.getBoolean(context.getString(R.string.pref_silent_switch_dhur), false),//14
                PrayerTimesOfDay.isFriday()
                        ?preferences.getBoolean(context.getString(R.string.pref_silent_switch_jwm3a), false)//15
                        :preferences.getBoolean(context.getString(R.string.pref_silent_switch_dhur), false),//15
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_asr), false),//16
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_asr), false),//17
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_maghrib), false),//18
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_maghrib), false),//19
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_isha), false),//20
                preferences.getBoolean(context.getString(R.string.pref_silent_switch_isha), false)//21
        };

        // Codes come in pairs that share one switch: 11-12 fajr, 16-17 asr, 18-19 maghrib and
        // 20-21 isha. Code 13 reads the jwm3a switch on any day, while 14 and 15 read jwm3a on
        // Friday and dhur otherwise; for example, code 14 on a Tuesday returns
        // pref_silent_switch_dhur.
        return SilenceFlags[i];
    }

    /**
     * Returns whether notification slot i, from 0 to 11, is enabled; other values throw
     * ArrayIndexOutOfBoundsException. Even slots read the Pre_switch keys for the reminder before
     * a prayer and default to off. Odd slots read the key_ switches for the prayer time itself and
     * default to on, except slot 3 (key_xorhalatn), which defaults to off. Slots 4 and 5 use the
     * jwm3a keys on Friday and the newaro and niwaro keys otherwise.
     */
    public static boolean getPreNotificationFlag(final Context context, final int i) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Boolean[] NotificationFlags = new Boolean[]{
                preferences.getBoolean(context.getString(R.string.Pre_switch_bayani), false),//0
                preferences.getBoolean(context.getString(R.string.key_bayani), true),//1
                preferences.getBoolean(context.getString(R.string.Pre_switch_xorhalatn), false),//2
                preferences.getBoolean(context.getString(R.string.key_xorhalatn), false),//3
                PrayerTimesOfDay.isFriday() ?
                        preferences.getBoolean(context.getString(R.string.Pre_switch_jwm3a), false):
                        preferences.getBoolean(context.getString(R.string.Pre_switch_newaro), false),//4
                PrayerTimesOfDay.isFriday() ?
                        preferences.getBoolean(context.getString(R.string.key_jwm3a), true):
                        preferences.getBoolean(context.getString(R.string.key_niwaro), true),//5
                preferences.getBoolean(context.getString(R.string.Pre_switch_asr), false),//6
                preferences.getBoolean(context.getString(R.string.key_asr), true),//7
                preferences.getBoolean(context.getString(R.string.Pre_switch_maghrib), false),//8
                preferences.getBoolean(context.getString(R.string.key_maghrib), true),//9
                preferences.getBoolean(context.getString(R.string.Pre_switch_eisha), false),//10
                preferences.getBoolean(context.getString(R.string.key_eisha), true)//11
        };
        return NotificationFlags[i];
    }

    /**
     * Cancels the twelve NotificationPublisher alarms and the next-day BangBootReceiver alarm.
     * AlarmManager matches a PendingIntent by request code and Intent.filterEquals, which ignores
     * extras. A bare intent with the same component therefore finds an alarm that
     * makePreNotificationPendingIntentWithRequestCode set with extras. Silent-mode and thikr
     * alarms are left in place.
     */
    public static void cancelAllScheduledNotificationsOfThisDay(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, NotificationPublisher.class);

        // Codes 0 to 11 are the Category values that
        // makePreNotificationPendingIntentWithRequestCode uses as request codes.
        for (int i = 0; i < 12; i++) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }
        }

        final Intent intent2 = new Intent(context, BangBootReceiver.class);
        // The action must match the one set in scheduleNotificationsOfAllPrayerTimesForThisDay,
        // because the action is part of filterEquals; without it the -50 alarm would not be
        // matched.
        intent2.setAction(Intent.ACTION_DATE_CHANGED);
        final PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                context,
                -50,// id of notification, to cancel and update
                intent2,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final AlarmManager alarmManager2 = (AlarmManager) context.getSystemService
                (context.ALARM_SERVICE);
        alarmManager2.cancel(pendingIntent2);
    }

    /**
     * Cancels the ringer-mode alarms with request codes 11 to 21, the range setToSilentMode
     * schedules through arr. The switchCase extra is not part of the match, so one bare intent per
     * code cancels both toSilent and toRinger alarms.
     */
    public static void cancelSilent(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, TurnToSilentModeBroadcastReceiver.class);

        for (int i = 11; i < 22; i++) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }

        }
    }


    /**
     * Applies the saved language, then schedules today's remaining notification alarms and a
     * wake-up broadcast for 01:00 tomorrow. Alarms whose time has already passed today are
     * skipped, not cancelled.
     */
    public static void scheduleNotificationsOfAllPrayerTimesForThisDay(Context context) {

        SharedPreferences notifyPrayerPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Language_key defaults to ku. The locale is applied before any string lookup, so the
        // messages built in makePreNotificationPendingIntentWithRequestCode come from the matching
        // resources.
        final String lang_original = notifyPrayerPref.getString("Language_key", "ku");
        Resources res = context.getResources();
        Locale locale = new Locale(lang_original);
        // Locale.setDefault changes the default locale for the whole process, not just this
        // context's resources.
        Locale.setDefault(locale);
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Configuration.setLocale exists from API 17; older versions assign the public locale
        // field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        res.updateConfiguration(conf, dm);
        LocaleManager.changeLocale(context.getResources(), lang_original);

        Calendar calendarNow = Calendar.getInstance();
        // calendar is a copy of now with seconds and milliseconds zeroed. Only its hour and minute
        // change in the loop, so each alarm stays on today's date.
        Calendar calendar = (Calendar) calendarNow.clone();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        //Set pre-Prayer From Settings.
        PrayerTimeService p = new PrayerTimeService(context);
        // Calendar.MONTH is zero-based, hence the +1; on 5 March this asks for month 3, day 5. The
        // array must hold at least twelve entries, one per slot 0 to 11.
        final LocalTime[] prePrayerTimes = p.getPrePrayerTimes(calendarNow.get(Calendar.MONTH) + 1, calendarNow.get(Calendar.DATE));
        for (int i = 0; i < 12; i++) {
            LocalTime time = prePrayerTimes[i];
            calendar.set(Calendar.HOUR_OF_DAY, time.getHourOfDay());
            calendar.set(Calendar.MINUTE, time.getMinuteOfHour());
            // Only times after now are scheduled. With now at 13:05:40 and slot 7 at 15:30, the
            // alarm is set, while slot 1 at 04:10 is skipped. A time in the current minute, such
            // as 13:05, is also skipped because its seconds were zeroed.
            if (calendarNow.before(calendar)) makePreNotificationPendingIntentWithRequestCode(context, i, calendar.getTimeInMillis());
        }

        Calendar calendar2= Calendar.getInstance();
        // The wake-up moment is tomorrow at 01:00 local time; its seconds and milliseconds are
        // taken from now and are not zeroed.
        calendar2.add(Calendar.DATE, 1);
        calendar2.set(Calendar.HOUR_OF_DAY, 1);
        calendar2.set(Calendar.MINUTE, 0);
        long sysTimeInLong = calendar2.getTimeInMillis();
        if (sysTimeInLong < 50000) sysTimeInLong = 50000;

        final Intent intent2 = new Intent(context, BangBootReceiver.class);
        intent2.setAction(Intent.ACTION_DATE_CHANGED);
        // Request code -50 with ACTION_DATE_CHANGED is the pair that
        // cancelAllScheduledNotificationsOfThisDay rebuilds to cancel this alarm.
        final PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                context,
                -50,
                intent2,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        MyAlarmManager.set(context, 0, sysTimeInLong, pendingIntent2);
    }

    /**
     * Builds the message, sound reference, extra-sound switch and audio type for slot requestCode.
     * If getPreNotificationFlag allows it, it schedules a NotificationPublisher broadcast at
     * setWhen under that same code. All twelve slots are filled on each call even though only one
     * is sent. A malformed reminder-minute preference for any prayer therefore makes each call
     * throw NumberFormatException from Integer.parseInt.
     */
    private static void makePreNotificationPendingIntentWithRequestCode(Context context, int requestCode, long setWhen) {
        SharedPreferences notifyPrayerPref = PreferenceManager.getDefaultSharedPreferences(context);
        int Category = requestCode;
        String[] NotificationMessage = new String[12];
        String[] audioType = new String[12];
        String[] Refrences = new String[12];
        Boolean[] extraSound = new Boolean[12];
        int getremmin = 0;

        // Even slots are reminders before a prayer and read the pre...Type keys; the odd slots set
        // from 221 on are at the prayer time itself. Each falls back to LockScreen.
        audioType[0] = notifyPrayerPref.getString(context.getString(R.string.key_prebayaniType), "LockScreen");
        audioType[2] = notifyPrayerPref.getString(context.getString(R.string.key_prexorhalatnType), "LockScreen");
        audioType[6] = notifyPrayerPref.getString(context.getString(R.string.key_preasrType), "LockScreen");
        audioType[8] = notifyPrayerPref.getString(context.getString(R.string.key_premaghribType), "LockScreen");
        audioType[10] = notifyPrayerPref.getString(context.getString(R.string.key_preeishaType), "LockScreen");


        audioType[1] = notifyPrayerPref.getString(context.getString(R.string.key_bayaniType), "LockScreen");
        audioType[3] = notifyPrayerPref.getString(context.getString(R.string.key_xorhalatnType), "LockScreen");
        audioType[7] = notifyPrayerPref.getString(context.getString(R.string.key_asrType), "LockScreen");
        audioType[9] = notifyPrayerPref.getString(context.getString(R.string.key_maghribType), "LockScreen");
        audioType[11] = notifyPrayerPref.getString(context.getString(R.string.key_eishaType), "LockScreen");


        // Removing every '-' turns a stored offset such as -15 into 15. That gives a message of 15
        // followed by the localized Remainprayer text for fajr. An empty string or non-digit text
        // throws NumberFormatException.
        getremmin = Integer.parseInt(notifyPrayerPref.getString(context.getString(R.string.rem_bayani), "0").replace("-", ""));
        NotificationMessage[0] = getremmin + " " + context.getString(R.string.Remainprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"fajr"));
        // Refrences entries are sound names read under literal keys, defaulting to ramazanshkwr;
        // the chosen one is sent as the REMEN extra.
        Refrences[0] = notifyPrayerPref.getString("presound_bayanii", "ramazanshkwr");
        extraSound[0] = notifyPrayerPref.getBoolean("extrasoundpre_bayani", false);

        NotificationMessage[1] = context.getString(R.string.Nowprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"fajr"));
        Refrences[1] = notifyPrayerPref.getString("fajr_reminder_type12", "ramazanshkwr");
        extraSound[1] = notifyPrayerPref.getBoolean("extrasound_bayan", false);

        getremmin = Integer.parseInt(notifyPrayerPref.getString(context.getString(R.string.rem_xorhalatn), "0").replace("-", ""));
        NotificationMessage[2] = getremmin + " " + context.getString(R.string.Remainprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"shuruq"));
        Refrences[2] = notifyPrayerPref.getString("presound_xorhalatnn", "ramazanshkwr");
        extraSound[2] = notifyPrayerPref.getBoolean("extrasoundpre_xorhalatn", false);

        NotificationMessage[3] = context.getString(R.string.Nowprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"shuruq"));
        Refrences[3] = notifyPrayerPref.getString("xorhalatn_reminder_type12", "ramazanshkwr");
        extraSound[3] = notifyPrayerPref.getBoolean("extrasound_xorhalatn", false);

        // On Friday, as reported by PrayerTimesOfDay.isFriday at call time, slots 4 and 5 use the
        // jwm3a keys and name. On other days they use the newaro and niwaro keys with the dhuhr
        // name.
        if (PrayerTimesOfDay.isFriday()) {
            audioType[4] = notifyPrayerPref.getString(context.getString(R.string.key_prejwm3aType), "LockScreen");
            getremmin = Integer.parseInt(notifyPrayerPref.getString(context.getString(R.string.rem_jwm3a), "0").replace("-", ""));
            NotificationMessage[4] = getremmin + " " + context.getString(R.string.Remainprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"jwm3a"));
            Refrences[4] = notifyPrayerPref.getString("presound_jwm3aa", "ramazanshkwr");
            extraSound[4] = notifyPrayerPref.getBoolean("extrasoundpre_jwm3a", false);

            NotificationMessage[5] = context.getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"jwm3a"));
            Refrences[5] = notifyPrayerPref.getString("jwm3a_reminder_type12", "ramazanshkwr");
            extraSound[5] = notifyPrayerPref.getBoolean("extrasound_jwm3a", false);

            audioType[5] = notifyPrayerPref.getString(context.getString(R.string.key_jwm3aType), "LockScreen");
        } else {
            audioType[4] = notifyPrayerPref.getString(context.getString(R.string.key_prenewaroType), "LockScreen");

            getremmin = Integer.parseInt(notifyPrayerPref.getString(context.getString(R.string.rem_newaro), "0").replace("-", ""));
            NotificationMessage[4] = getremmin + " " + context.getString(R.string.Remainprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"dhuhr"));
            Refrences[4] = notifyPrayerPref.getString("presound_newaroo", "ramazanshkwr");
            extraSound[4] = notifyPrayerPref.getBoolean("extrasoundpre_niwaro", false);

            audioType[5] = notifyPrayerPref.getString(context.getString(R.string.key_niwaroType), "LockScreen");

            NotificationMessage[5] = context.getString(R.string.Nowprayer, PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"dhuhr"));
            Refrences[5] = notifyPrayerPref.getString("duhr_reminder_type12", "ramazanshkwr");
            extraSound[5] = notifyPrayerPref.getBoolean("extrasound_niwaro", false);
        }

        getremmin = Integer.parseInt(notifyPrayerPref.getString(context.getString(R.string.rem_asr), "0").replace("-", ""));
        NotificationMessage[6] = getremmin + " " + context.getString(R.string.Remainprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"asr"));
        Refrences[6] = notifyPrayerPref.getString("presound_asrr", "ramazanshkwr");
        extraSound[6] = notifyPrayerPref.getBoolean("extrasoundpre_asr", false);

        NotificationMessage[7] = context.getString(R.string.Nowprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"asr"));
        Refrences[7] = notifyPrayerPref.getString("asr_reminder_type12", "ramazanshkwr");
        extraSound[7] = notifyPrayerPref.getBoolean("extrasound_asr", false);

        getremmin = Integer.parseInt(notifyPrayerPref.getString(context.getString(R.string.rem_maghrib), "0").replace("-", ""));
        NotificationMessage[8] = getremmin + " " + context.getString(R.string.Remainprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"maghrib"));
        Refrences[8] = notifyPrayerPref.getString("presound_maghribb", "ramazanshkwr");
        extraSound[8] = notifyPrayerPref.getBoolean("extrasoundpre_maghrib", false);

        NotificationMessage[9] = context.getString(R.string.Nowprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"maghrib"));
        Refrences[9] = notifyPrayerPref.getString("maghrib_reminder_type12", "ramazanshkwr");
        extraSound[9] = notifyPrayerPref.getBoolean("extrasound_maghrib", false);

        getremmin = Integer.parseInt(notifyPrayerPref.getString(context.getString(R.string.rem_eisha), "0").replace("-", ""));
        NotificationMessage[10] = getremmin + " " + context.getString(R.string.Remainprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"isha"));
        Refrences[10] = notifyPrayerPref.getString("presound_eishaa", "ramazanshkwr");
        extraSound[10] = notifyPrayerPref.getBoolean("extrasoundpre_isha", false);

        NotificationMessage[11] = context.getString(R.string.Nowprayer,PrayerTimesOfDay.prayerTimeLocalizedNameString(context,"isha"));
        Refrences[11] = notifyPrayerPref.getString("isha_reminder_type12", "ramazanshkwr");
        extraSound[11] = notifyPrayerPref.getBoolean("extrasound_isha", false);

        // The switch read by getPreNotificationFlag decides whether anything is scheduled. When it
        // is off, no alarm is set, but an alarm already set under this code is not cancelled here.
        if (getPreNotificationFlag(context, Category)) {
            final Intent intent = new Intent(context, NotificationPublisher.class);
            intent.putExtra("index", Category);
            intent.putExtra("setWhen", setWhen);
            intent.putExtra("MSG", NotificationMessage[Category]);
            intent.putExtra("REMEN", Refrences[Category]);
            intent.putExtra("EXSOUND", extraSound[Category]);
            intent.putExtra("ATHANTYPE", audioType[Category]);

            // The request code equals the slot, 0 to 11, the range that
            // cancelAllScheduledNotificationsOfThisDay clears. FLAG_UPDATE_CURRENT replaces the
            // extras of an existing PendingIntent with this code, so the broadcast carries the
            // newest message.
            MyAlarmManager.set(context, 0, setWhen, PendingIntent.getBroadcast(
                    context,
                    Category,// id of notification, to cancel and update
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

    }

    /**
     * Schedules today's remaining ringer-mode switches under request codes 11 to 21 and re-creates
     * the four thikr reminders. The thikr loop sits inside the outer loop, so it runs on all
     * eleven passes. Each pass cancels and re-sets the same codes 30 to 33, which leaves the same
     * final alarms as a single pass.
     */
    public static void setToSilentMode(Context context) {

        // i runs from 0 to 10 and maps to arr[i], that is, request codes 11 to 21; arr[11] is not
        // reached here.
        for (int i = 0; i < 11; i++) {
            Calendar calendarNow = Calendar.getInstance();
            Calendar calendar = (Calendar) calendarNow.clone();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // Silent-mode switch times for today
            PrayerTimeService p = new PrayerTimeService(context);
            // getSilentPrayerTimes must return at least eleven times. Index i gives the switch
            // time whose request code is arr[i]; for example, i = 5 gives code 16.
            final LocalTime[] prePrayerTimes = p.getSilentPrayerTimes(calendarNow.get(Calendar.MONTH) + 1, calendarNow.get(Calendar.DATE));
            LocalTime time = prePrayerTimes[i];
            calendar.set(Calendar.HOUR_OF_DAY, time.getHourOfDay());
            calendar.set(Calendar.MINUTE, time.getMinuteOfHour());
            // Past times are skipped; makeNSilentpendingIntentWithRequestCode then checks the
            // user's silence switch for that code.
            if (calendarNow.before(calendar))
                makeNSilentpendingIntentWithRequestCode(context, arr[i], calendar.getTimeInMillis());

            SharedPreferences notifyPrayerPref = PreferenceManager.getDefaultSharedPreferences(context);
            // Reminder times are parsed from stored strings, with defaults of 9:00, 19:00, 7:00
            // and 21:00; Joda's LocalTime.parse throws IllegalArgumentException on text it cannot
            // read.
            LocalTime[] ThikrTime = new LocalTime[]{
                    LocalTime.parse(notifyPrayerPref.getString("daytReminderTime", "9:00")),
                    LocalTime.parse(notifyPrayerPref.getString("nightReminderTime", "19:00")),
                    LocalTime.parse(notifyPrayerPref.getString("wakeupReminderTime", "7:00")),
                    LocalTime.parse(notifyPrayerPref.getString("sleepReminderTime", "21:00"))
            };
            // The four parallel arrays are indexed by reminder: 0 morning, 1 night, 2 wake-up and
            // 3 sleep. Reminders are on by default and their sound is off by default.
            boolean[] IsNotFlags = new boolean[]{
                    notifyPrayerPref.getBoolean("remindMeMorningThikr", true),
                    notifyPrayerPref.getBoolean("remindMeNightThikr", true),
                    notifyPrayerPref.getBoolean("remindMewakeupThikr", true),
                    notifyPrayerPref.getBoolean("remindMepresleepThikr", true),
            };
            String[] PrayerNames = new String[]{
                    context.getString(R.string.zikrbayanyan),
                    context.getString(R.string.zikrewaran),
                    context.getString(R.string.zikrlaxawhastan),
                    context.getString(R.string.zikrpeshxawtn),
            };
            boolean[] IsDang = new boolean[]{
                    notifyPrayerPref.getBoolean("SoundMorningThikr", false),
                    notifyPrayerPref.getBoolean("SoundEveninigThikr", false),
                    notifyPrayerPref.getBoolean("SoundWakeUpThikr", false),
                    notifyPrayerPref.getBoolean("SoundSleepThikr", false),
            };
            // These values are sent unchanged as the IDAZKAR extra, one per reminder in the same
            // order.
            int[] IDamazkar = new int[]{
                    27,
                    28,
                    1,
                    29
            };

            // k is both the request code, 30 to 33, and, minus 30, the index into the arrays
            // above.
            for (int k = 30; k < 34; k++) {
                Calendar calendar1 = (Calendar) calendarNow.clone();
                calendar1.set(Calendar.SECOND, 0);
                calendar1.set(Calendar.MILLISECOND, 0);
                LocalTime thikrTime = ThikrTime[k - 30];
                calendar1.set(Calendar.HOUR_OF_DAY, thikrTime.getHourOfDay());
                calendar1.set(Calendar.MINUTE, thikrTime.getMinuteOfHour());
                final Intent intent2 = new Intent(context, PreNotificationPublisher.class);
                intent2.putExtra("NAMEAZKAR", PrayerNames[k - 30]);
                intent2.putExtra("IDAZKAR", IDamazkar[k - 30]);
                intent2.putExtra("DANG", IsDang[k - 30]);
                intent2.putExtra("setWhen", calendar1.getTimeInMillis());

                final AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                final PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                        context,
                        k,// id of notification, to cancel and update
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The alarm is cancelled before the switch is checked, so turning a reminder off
                // removes one set earlier. When the switch is on and the time is still ahead, the
                // alarm is set again below.
                alarmManager2.cancel(pendingIntent2);

                if (!IsNotFlags[k - 30]) continue;
                // A reminder time that has already passed today stays cancelled. At 20:00, for
                // example, the 19:00 night reminder is not set, while the 21:00 sleep reminder is.
                if (calendarNow.before(calendar1)) {
                    MyAlarmManager.set(context, 0, calendar1.getTimeInMillis(), pendingIntent2);
                }
            }
        }
    }

    /**
     * Applies the saved language in the same way as
     * scheduleNotificationsOfAllPrayerTimesForThisDay, including the process-wide
     * Locale.setDefault. If the silence switch for requestCode is on, it then schedules a
     * TurnToSilentModeBroadcastReceiver broadcast at setWhen. requestCode must be 11 to 21, the
     * range getSilenceFlag accepts.
     */
    private static void makeNSilentpendingIntentWithRequestCode(Context context, int requestCode, long setWhen) {

        SharedPreferences notifyPrayerPref = PreferenceManager.getDefaultSharedPreferences(context);
        final String lang_original = notifyPrayerPref.getString("Language_key", "ku");
        Resources res = context.getResources();
        Locale locale = new Locale(lang_original);
        Locale.setDefault(locale);
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        res.updateConfiguration(conf, dm);
        LocaleManager.changeLocale(context.getResources(), lang_original);

        int Category = requestCode;

        // Indexed by request code; only 11-21 are used
        String[] switchCase = new String[]{"","","","","","","","","","","",
                "toSilent",
                "toRinger",
                "toSilent",
                "toSilent",
                "toRinger",
                "toSilent",
                "toRinger",
                "toSilent",
                "toRinger",
                "toSilent",
                "toRinger"
        };
        // switchCase is indexed by the same code: 11, 13, 14, 16, 18 and 20 switch to silent, and
        // 12, 15, 17, 19 and 21 switch back to ringer. For example, code 18 with the maghrib
        // switch on sends toSilent, and code 19 sends toRinger.
        if (getSilenceFlag(context, Category)) {
            final Intent intent = new Intent(context, TurnToSilentModeBroadcastReceiver.class);
            intent.putExtra("switchCase", switchCase[Category]);
            // The request code is the one cancelSilent cancels. When the switch is off nothing is
            // set, and an earlier alarm with this code stays until cancelSilent runs.
            MyAlarmManager.set(context, 0, setWhen, PendingIntent.getBroadcast(
                    context,
                    Category,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        }
    }

}
