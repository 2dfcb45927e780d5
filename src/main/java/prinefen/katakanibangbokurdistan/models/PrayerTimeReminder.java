package prinefen.katakanibangbokurdistan.models;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.broadcastreceivers.PrayerTimeReminderBroadcastReceiver;
import prinefen.katakanibangbokurdistan.services.PrayerTimeReminderService;
import prinefen.katakanibangbokurdistan.services.PrayerTimesUpdaterService;
import prinefen.katakanibangbokurdistan.utilities.MyAlarmManager;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Preferences;

/**
 * One athan alarm of today, at the prayer time (isOnPrayerTime) or reminders_timeToRemind_&lt;p&gt;
 * minutes before it, carried to PrayerTimeReminderBroadcastReceiver through toBundle(). Built like
 * PrayerTimeSilents, which does the same for the silent and ringer alarms.
 */
public class PrayerTimeReminder {
  /**
   * Action of every athan alarm; the bundle tells the athan from the reminder before it.
   */
  public static final String ACTION_REMINDER = "prinefen.katakanibangbokurdistan.PrayerTimeReminderService.REMINDER";

  private static final String EXTRA_INDEX              = "index";
  private static final String EXTRA_PRAYER_TIME_TYPE   = "prayerTimeType";
  private static final String EXTRA_REMINDER_TIME      = "reminderTime";
  private static final String EXTRA_IS_ON_PRAYER_TIME  = "isOnPrayerTime";

  /**
   * Request codes i+500 (athan) and i+600 (before the athan), i being the enum position, stay clear
   * of the silent alarms (i+700, i+800, i+810) and of the other alarms of the app.
   */
  private static final int ON_TIME_REQUEST_CODE_BASE = 500;
  private static final int BEFORE_REQUEST_CODE_BASE  = 600;

  public final int            index;
  public final PrayerTimeType prayerTimeType;
  public final LocalTime      reminderTime;
  public final boolean        isOnPrayerTime;

  public PrayerTimeReminder(int index, @NonNull PrayerTimeType prayerTimeType, @NonNull LocalTime reminderTime, boolean isOnPrayerTime) {
    this.index          = index;
    this.prayerTimeType = prayerTimeType;
    this.reminderTime   = reminderTime;
    this.isOnPrayerTime = isOnPrayerTime;
  }

  /**
   * Today's athan alarms that are still ahead, for every prayer whose reminder is on
   * ("reminders_enabled_&lt;p&gt;", on unless switched off) and, where
   * "reminders_remindBeforePrayerTime_&lt;p&gt;" is on, the reminder before it. Empty without a place;
   * without today's times the updater is asked to try again.
   */
  @NonNull
  public static Optional<List<PrayerTimeReminder>> getNextReminderTimes(@NonNull Context context) {
    Optional<Place> currentPlaceOptional = Pref.Places.getCurrentPlace(context);
    if (currentPlaceOptional.isEmpty()) { return Optional.empty(); }
    Optional<PrayerTimesOfDay> todaysTimesOptional = PrayerTimesOfDay.getPrayerTimesForToday(context, currentPlaceOptional.get());
    if (todaysTimesOptional.isEmpty()) { PrayerTimesUpdaterService.setUpdater(context); return Optional.empty(); }
    PrayerTimesOfDay todaysTimes = todaysTimesOptional.get();

    List<PrayerTimeReminder> reminders = new ArrayList<>();
    LocalDate today = LocalDate.now();
    LocalDateTime now = LocalDateTime.now();
    int i = 0;
    // i counts every enum value, skipped ones included, so a prayer keeps the same request code
    // whether or not it is Friday.
    for (PrayerTimeType prayerTimeType : PrayerTimeType.values()) {
      if (isSkippedPrayer(prayerTimeType)) { i++; continue; }
      if (isEnabled(context, prayerTimeType)) {
        // Date-times rather than times, so a reminder pushed before midnight by its lead time
        // counts as past instead of wrapping round to the evening.
        LocalDateTime prayerTime = today.toLocalDateTime(todaysTimes.getPrayerTimeByType(prayerTimeType));
        if (prayerTime.isAfter(now)) {
          reminders.add(new PrayerTimeReminder(i + ON_TIME_REQUEST_CODE_BASE, prayerTimeType, prayerTime.toLocalTime(), true));
        }

        if (isBeforeEnabled(context, prayerTimeType)) {
          LocalDateTime beforeTime = prayerTime.minusMinutes(Pref.PreReminders.timeToRemind(context, prayerTimeType));
          if (beforeTime.isAfter(now)) {
            reminders.add(new PrayerTimeReminder(i + BEFORE_REQUEST_CODE_BASE, prayerTimeType, beforeTime.toLocalTime(), false));
          }
        }
      }
      i++;
    }

    return Optional.with(reminders);
  }

  /**
   * On Friday, Jwm3a takes the place of Dhuhr. On other days Jwm3a is left out.
   */
  private static boolean isSkippedPrayer(@NonNull PrayerTimeType prayerTimeType) {
    if (PrayerTimesOfDay.isFriday() && prayerTimeType == PrayerTimeType.Dhuhr) return true;
    if (!PrayerTimesOfDay.isFriday() && prayerTimeType == PrayerTimeType.Jwm3a) return true;
    return false;
  }

  /**
   * The athan switch of the reminder settings; the first-run tutorial turns every prayer on, and
   * an unset switch counts as on, as it does there.
   */
  public static boolean isEnabled(@NonNull Context context, @NonNull PrayerTimeType prayerTimeType) {
    return preferences(context).getBoolean("reminders_enabled_" + prayerTimeType.name, true);
  }

  /**
   * The switch for the reminder before the athan; off unless set. A lead time of 0 minutes would
   * fall on the athan itself, so it counts as off.
   */
  public static boolean isBeforeEnabled(@NonNull Context context, @NonNull PrayerTimeType prayerTimeType) {
    return preferences(context).getBoolean("reminders_remindBeforePrayerTime_" + prayerTimeType.name, false)
            && Pref.PreReminders.timeToRemind(context, prayerTimeType) > 0;
  }

  private static SharedPreferences preferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Sets today's remaining athan alarms, then the daily scheduler alarm that sets tomorrow's. An
   * alarm of a reminder switched off since the last run is not cancelled here; the receiver checks
   * the switch again when it fires.
   */
  public static void reschedulePrayerTimeReminders(@NonNull Context context) {
    Optional<List<PrayerTimeReminder>> notCompletedRemindersOptional = getNextReminderTimes(context);
    if (notCompletedRemindersOptional.isDefined()) {
      List<PrayerTimeReminder> notCompletedReminders = notCompletedRemindersOptional.get();
      for (int i = 0, s = notCompletedReminders.size(); i < s; i++) {
        PrayerTimeReminder prayerTimeReminder = notCompletedReminders.get(i);
        Intent intent = new Intent(context, PrayerTimeReminderBroadcastReceiver.class);
        intent.putExtras(prayerTimeReminder.toBundle());
        intent.setAction(ACTION_REMINDER);
        // FLAG_UPDATE_CURRENT with the same request code replaces an earlier alarm's extras rather
        // than adding a second alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, prayerTimeReminder.index, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = (Calendar)Calendar.getInstance().clone();
        // Seconds are cleared so the alarm fires at the start of the minute. The date stays today,
        // since only times after now reach this list.
        calendar.set(Calendar.SECOND     , 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, prayerTimeReminder.reminderTime.getHourOfDay());
        calendar.set(Calendar.MINUTE     , prayerTimeReminder.reminderTime.getMinuteOfHour());
        setAlarm(context, calendar.getTimeInMillis(), pendingIntent);
        Timber.tag("PrayerTimeReminder").d("Scheduled %s", prayerTimeReminder);
      }
    }

    if (isAtLeastOneReminderEnabled(context))
      PrayerTimeReminderService.setSchedulerAlarm(context);
  }

  /**
   * With "useAlarm" on, the athan is set as an alarm clock: the system shows it and never delays
   * it, and tapping the alarm icon opens the prayer times. Otherwise it is an exact alarm that
   * still fires in doze.
   */
  private static void setAlarm(Context context, long triggerAt, PendingIntent pendingIntent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Preferences.USE_ALARM.get()) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, PrayerTimesActivity.class),
              PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAt, showIntent), pendingIntent);
    } else {
      MyAlarmManager.set(context, AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }
  }

  /**
   * Checks every prayer type, including the one skipped today.
   */
  public static boolean isAtLeastOneReminderEnabled(@NonNull Context context) {
    for (PrayerTimeType prayerTimeType : PrayerTimeType.values())
      if (isEnabled(context, prayerTimeType))
        return true;
    return false;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt    (EXTRA_INDEX             , this.index                                                  );
    bundle.putString (EXTRA_PRAYER_TIME_TYPE  , this.prayerTimeType.name                                    );
    // Written with TIME_FORMATTER; fromBundle reads it back with the same pattern.
    bundle.putString (EXTRA_REMINDER_TIME     , this.reminderTime  .toString(PrayerTimesOfDay.TIME_FORMATTER));
    bundle.putBoolean(EXTRA_IS_ON_PRAYER_TIME , this.isOnPrayerTime                                         );
    return bundle;
  }

  /**
   * The reminder an alarm was set for, or null when the extras are missing or not of this class.
   */
  @Nullable
  public static PrayerTimeReminder fromBundle(@Nullable Bundle bundle) {
    if (bundle == null || !bundle.containsKey(EXTRA_PRAYER_TIME_TYPE) || !bundle.containsKey(EXTRA_REMINDER_TIME)) {
      return null;
    }
    try {
      return new PrayerTimeReminder(
              bundle.getInt(EXTRA_INDEX),
              PrayerTimeType.from(bundle.getString(EXTRA_PRAYER_TIME_TYPE)),
              LocalTime.parse(bundle.getString(EXTRA_REMINDER_TIME), PrayerTimesOfDay.TIME_FORMATTER),
              bundle.getBoolean(EXTRA_IS_ON_PRAYER_TIME, true));
    } catch (RuntimeException e) {
      Timber.tag("PrayerTimeReminder").e(e, "Unreadable reminder extras");
      return null;
    }
  }

  @NonNull
  @Override
  public String toString() {
    // Locale.ENGLISH keeps the output the same on every device locale.
    return String.format(Locale.ENGLISH, "{\"prayerTimeType\":\"%s\",\"reminderTime\":\"%s\",\"isOnPrayerTime\":%s}", this.prayerTimeType.name, this.reminderTime.toString(PrayerTimesOfDay.TIME_FORMATTER), this.isOnPrayerTime);
  }
}
