/*
 * Builds today's phone-silencing alarms from the current place's prayer times and schedules them
 * with the alarm manager. Three finders each load the current place and today's times, start the
 * times updater when today's times are missing, and walk the prayer types in enum order. The first
 * gives silencing times after each prayer, the second gives later ringer times, and the third
 * gives one time before Friday's Jwm3a. reschedulePrayerTimeReminders turns each result into a
 * broadcast PendingIntent keyed by the object's index. It then sets the reminder scheduler alarm
 * and an alarm for 01:00 tomorrow that sends ACTION_DATE_CHANGED to the boot receiver. Instances
 * are immutable and reach the receiver as a Bundle.
 */
package prinefen.katakanibangbokurdistan.models;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.broadcastreceivers.BootCompletedBroadcastReceiver;
import prinefen.katakanibangbokurdistan.broadcastreceivers.PrayerTimeReminderBroadcastReceiver;
import prinefen.katakanibangbokurdistan.services.PrayerTimeReminderService;
import prinefen.katakanibangbokurdistan.services.PrayerTimesUpdaterService;
import prinefen.katakanibangbokurdistan.utilities.MyAlarmManager;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class PrayerTimeSilents {
  /**
   * Bundle keys written by toBundle; whatever reads these extras has to use the same strings.
   */
  private static final String EXTRA_INDEX              = "index";
  private static final String EXTRA_PRAYER_TIME_TYPE   = "prayerTimeType";
  private static final String EXTRA_REMINDER_TIME      = "reminderTime";
  private static final String EXTRA_IS_ON_PRAYER_TIME  = "isOnPrayerTime";

  /**
   * Used as the PendingIntent request code, so distinct values give distinct alarms instead of one
   * replacing another.
   */
  public final int            index;
  public final PrayerTimeType prayerTimeType;
  public final LocalTime      reminderTime;
  public final boolean        isOnPrayerTime;

  public PrayerTimeSilents(int index, @NonNull PrayerTimeType prayerTimeType, @NonNull LocalTime reminderTime, boolean isOnPrayerTime) {
    // The stored index is 400 above the argument, so the finders' offsets add up. A silent entry
    // for enum position 0 gets 0+300+400 = 700, a ringer entry for position 0 gets 800, and a
    // pre-Jwm3a entry at position p gets p+810.
    this.index          = index+400;
    this.prayerTimeType = prayerTimeType;
    this.reminderTime   = reminderTime;
    this.isOnPrayerTime = isOnPrayerTime;
  }

  /**
   * Returns empty when no place is chosen or today's times are missing, and the second case also
   * starts the updater. Otherwise it returns a possibly empty list of enabled prayers whose time
   * plus the configured minutes is still after now.
   */
  @NonNull
  public static Optional<List<PrayerTimeSilents>> getNextSilentTimes(@NonNull Context context) {
    Optional<Place> currentPlaceOptional = prinefen.katakanibangbokurdistan.utilities.Pref.Places.getCurrentPlace(context);
    if (currentPlaceOptional.isEmpty()) { return Optional.empty(); }
    Optional<PrayerTimesOfDay> todaysTimesOptional = PrayerTimesOfDay.getPrayerTimesForToday(context, currentPlaceOptional.get());
    if (todaysTimesOptional.isEmpty()) { PrayerTimesUpdaterService.setUpdater(context); return Optional.empty(); }
    PrayerTimesOfDay todaysTimes = todaysTimesOptional.get();

    List<PrayerTimeSilents> reminders = new ArrayList<>();
    LocalTime now = LocalTime.now();
    // i follows the enum position and is bumped even for skipped types, so each prayer keeps the
    // same index whether or not others are skipped.
    int i = 0;
    for (PrayerTimeType prayerTimeType : PrayerTimeType.values()) {
      if(isSkippedPrayer(prayerTimeType)) { i++; continue; }
      LocalTime prayerTimeTime   = todaysTimes.getPrayerTimeByType(prayerTimeType);
      boolean   isReminderOn     = prinefen.katakanibangbokurdistan.utilities.Pref.Silents.isEnabled(context, prayerTimeType);
      // The configured minutes are added, so a 12:30 prayer with 10 minutes gives 12:40. LocalTime
      // wraps at midnight, so a late sum becomes an early-morning time before it is compared with
      // now.
      LocalTime prayerTimeReminderTime = prayerTimeTime.plusMinutes(prinefen.katakanibangbokurdistan.utilities.Pref.Silents.timeToRemind(context, prayerTimeType));

      if (isReminderOn && prayerTimeReminderTime.isAfter(now)) {
        reminders.add(new PrayerTimeSilents(i+300, prayerTimeType, prayerTimeReminderTime, true));
      }
      i++;
    }

    return Optional.with(reminders);
  }

  /**
   * Like getNextSilentTimes, but the offset is the silent minutes plus the ringer minutes. Entries
   * that wrap past midnight are kept even when they are not after now.
   */
  @NonNull
  public static Optional<List<PrayerTimeSilents>> getNextRINGERTimes(@NonNull Context context) {
    Optional<Place> currentPlaceOptional = prinefen.katakanibangbokurdistan.utilities.Pref.Places.getCurrentPlace(context);
    if (currentPlaceOptional.isEmpty()) { return Optional.empty(); }
    Optional<PrayerTimesOfDay> todaysTimesOptional = PrayerTimesOfDay.getPrayerTimesForToday(context, currentPlaceOptional.get());
    if (todaysTimesOptional.isEmpty()) { PrayerTimesUpdaterService.setUpdater(context); return Optional.empty(); }
    PrayerTimesOfDay todaysTimes = todaysTimesOptional.get();

    List<PrayerTimeSilents> reminders = new ArrayList<>();
    LocalTime now = LocalTime.now();
    int i = 0;
    for (PrayerTimeType prayerTimeType : PrayerTimeType.values()) {
      if(isSkippedPrayer(prayerTimeType)) { i++; continue; }
      LocalTime prayerTimeTime   = todaysTimes.getPrayerTimeByType(prayerTimeType);
      boolean   isReminderOn     = prinefen.katakanibangbokurdistan.utilities.Pref.Silents.isEnabled(context, prayerTimeType);
      int       ringerOffset     = prinefen.katakanibangbokurdistan.utilities.Pref.Silents.timeToRemind(context, prayerTimeType) + prinefen.katakanibangbokurdistan.utilities.Pref.Silents.timeToRinger(context, prayerTimeType);
      // Example: a prayer at 23:30 with 15 silent and 30 ringer minutes gives 1410+45 = 1455
      // minutes, which is at least 1440, so the flag is set while the LocalTime wraps to 00:15.
      LocalTime prayerTimeReminderTime = prayerTimeTime.plusMinutes(ringerOffset);
      // A ringer time pushed past midnight belongs to tomorrow and is kept.
      boolean   isPastMidnight   = prayerTimeTime.getHourOfDay() * 60 + prayerTimeTime.getMinuteOfHour() + ringerOffset >= 24 * 60;

      if (isReminderOn && (prayerTimeReminderTime.isAfter(now) || isPastMidnight)) {
        reminders.add(new PrayerTimeSilents(i+400, prayerTimeType, prayerTimeReminderTime, true));
      }
      i++;
    }

    return Optional.with(reminders);
  }

  /**
   * Yields at most one entry: the Jwm3a type on a Friday, at its time minus the pre-Jum3a minutes.
   * It is kept only when that setting is on and the time is still after now.
   */
  @NonNull
  public static Optional<List<PrayerTimeSilents>> getNextBeforeTimes(@NonNull Context context) {
    Optional<Place> currentPlaceOptional = prinefen.katakanibangbokurdistan.utilities.Pref.Places.getCurrentPlace(context);
    if (currentPlaceOptional.isEmpty()) { return Optional.empty(); }
    Optional<PrayerTimesOfDay> todaysTimesOptional = PrayerTimesOfDay.getPrayerTimesForToday(context, currentPlaceOptional.get());
    if (todaysTimesOptional.isEmpty()) { PrayerTimesUpdaterService.setUpdater(context); return Optional.empty(); }
    PrayerTimesOfDay todaysTimes = todaysTimesOptional.get();

    List<PrayerTimeSilents> reminders = new ArrayList<>();
    LocalTime now = LocalTime.now();
    int i = 0;
    for (PrayerTimeType prayerTimeType : PrayerTimeType.values()) {
      // Every other type, and every type on other days, only advances i.
      if (!PrayerTimesOfDay.isFriday() || prayerTimeType != PrayerTimeType.Jwm3a) { i++; continue; }

      LocalTime prayerTimeTime    = todaysTimes.getPrayerTimeByType(prayerTimeType);
      boolean   isReminderOn     = prinefen.katakanibangbokurdistan.utilities.Pref.Silents.isJum3aEnabled(context);
      LocalTime prayerTimeReminderTime = prayerTimeTime.minusMinutes(prinefen.katakanibangbokurdistan.utilities.Pref.Silents.timeToPreJum3a(context));

      if (isReminderOn && prayerTimeReminderTime.isAfter(now)) {
        reminders.add(new PrayerTimeSilents(i+410, prayerTimeType, prayerTimeReminderTime, true));
      }
      i++;
    }

    return Optional.with(reminders);
  }

  /**
   * On Fridays Dhuhr is skipped in favour of Jwm3a, and on other days Jwm3a is skipped.
   */
  private static boolean isSkippedPrayer(@NonNull PrayerTimeType prayerTimeType){
    if(PrayerTimesOfDay.isFriday() && prayerTimeType == PrayerTimeType.Dhuhr) return true;
    if(!PrayerTimesOfDay.isFriday() && prayerTimeType == PrayerTimeType.Jwm3a) return true;
    return false;
  }

  /**
   * Each phase returns early when its finder gives empty, which skips the later phases, the
   * scheduler alarm and the daily alarm. All three finders share the place and today's-times
   * checks, so if either is missing, nothing after the first phase is set.
   */
  public static void reschedulePrayerTimeReminders(@NonNull Context context) {
    Optional<List<PrayerTimeSilents>> notCompletedRemindersOptional = PrayerTimeSilents.getNextSilentTimes(context);
    if(notCompletedRemindersOptional.isEmpty()) return;
    List<PrayerTimeSilents> notCompletedReminders = notCompletedRemindersOptional.get();

    for (int i = 0, s = notCompletedReminders.size(); i < s; i++) {
      PrayerTimeSilents prayerTimeReminder = notCompletedReminders.get(i);
      Intent intent = new Intent(context, PrayerTimeReminderBroadcastReceiver.class);
      intent.putExtras(prayerTimeReminder.toBundle());
      // Silencing and ringer alarms go to the same receiver class and differ only by this action
      // string.
      intent.setAction("prinefen.katakanibangbokurdistan.PrayerTimeReminderService.SILENT");
      // FLAG_UPDATE_CURRENT lets a reschedule overwrite the extras of an alarm already pending
      // with the same index and intent.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, prayerTimeReminder.index, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      // The alarm is set for today's date at the reminder's hour and minute, with seconds and
      // milliseconds zeroed. The finder kept only times after now.
      Calendar calendar = (Calendar)Calendar.getInstance().clone();
      calendar.set(Calendar.SECOND     , 0);
      calendar.set(Calendar.MILLISECOND, 0);
      calendar.set(Calendar.HOUR_OF_DAY, prayerTimeReminder.reminderTime.getHourOfDay());
      calendar.set(Calendar.MINUTE     , prayerTimeReminder.reminderTime.getMinuteOfHour());
      MyAlarmManager.set(context, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

        Optional<List<PrayerTimeSilents>> notCompletedRemindersOptional2 = PrayerTimeSilents.getNextRINGERTimes(context);
    if(notCompletedRemindersOptional2.isEmpty()) return;

   List<PrayerTimeSilents> notCompletedReminders2 = notCompletedRemindersOptional2.get();

    for (int i = 0, s = notCompletedReminders2.size(); i < s; i++) {
      PrayerTimeSilents prayerTimeReminder = notCompletedReminders2.get(i);
      Intent intent = new Intent(context, PrayerTimeReminderBroadcastReceiver.class);
      intent.putExtras(prayerTimeReminder.toBundle());
      // Marks these broadcasts as ringer alarms rather than silencing ones.
      intent.setAction("prinefen.katakanibangbokurdistan.PrayerTimeReminderService.RINGER");
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, prayerTimeReminder.index , intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      Calendar calendar = (Calendar)Calendar.getInstance().clone();
      calendar.set(Calendar.SECOND     , 0);
      calendar.set(Calendar.MILLISECOND, 0);
      calendar.set(Calendar.HOUR_OF_DAY, prayerTimeReminder.reminderTime.getHourOfDay());
      calendar.set(Calendar.MINUTE     , prayerTimeReminder.reminderTime.getMinuteOfHour());
      // A ringer time past midnight has already gone by today, so it is set for tomorrow.
      if (!prayerTimeReminder.reminderTime.isAfter(LocalTime.now())) calendar.add(Calendar.DATE, 1);
      MyAlarmManager.set(context, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

        Optional<List<PrayerTimeSilents>> notCompletedRemindersOptional3 = PrayerTimeSilents.getNextBeforeTimes(context);
    if(notCompletedRemindersOptional3.isEmpty()) return;

   List<PrayerTimeSilents> notCompletedReminders3 = notCompletedRemindersOptional3.get();

    for (int i = 0, s = notCompletedReminders3.size(); i < s; i++) {
      PrayerTimeSilents prayerTimeReminder = notCompletedReminders3.get(i);
      Intent intent = new Intent(context, PrayerTimeReminderBroadcastReceiver.class);
      intent.putExtras(prayerTimeReminder.toBundle());
      // The pre-Jwm3a entry uses the same SILENT action as the first phase.
      intent.setAction("prinefen.katakanibangbokurdistan.PrayerTimeReminderService.SILENT");
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, prayerTimeReminder.index , intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      Calendar calendar = (Calendar)Calendar.getInstance().clone();
      calendar.set(Calendar.SECOND     , 0);
      calendar.set(Calendar.MILLISECOND, 0);
      calendar.set(Calendar.HOUR_OF_DAY, prayerTimeReminder.reminderTime.getHourOfDay());
      calendar.set(Calendar.MINUTE     , prayerTimeReminder.reminderTime.getMinuteOfHour());
      MyAlarmManager.set(context, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    // The scheduler alarm depends only on the per-prayer silent settings; the Jum3a setting is not
    // part of this check.
    if(isAtLeastOneReminderEnabled(context))
      PrayerTimeReminderService.setSchedulerAlarm(context);

    // Sets the next refresh for 01:00 on the following day. Seconds and milliseconds stay as they
    // were in the current time.
    Calendar midnight = Calendar.getInstance();
    midnight.add(Calendar.DATE, 1);
    midnight.set(Calendar.HOUR_OF_DAY,1);
    midnight.set(Calendar.MINUTE, 0);
    long triggerAt = midnight.getTimeInMillis();
    if (triggerAt < 50000) triggerAt = 50000;

    Intent intent = new Intent(context, BootCompletedBroadcastReceiver.class);
    intent.setAction(Intent.ACTION_DATE_CHANGED);
    // The fixed request code -50 keeps a single pending daily alarm, which each reschedule
    // replaces.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -50, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    MyAlarmManager.set(context, AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
  }

  /**
   * Checks every enum type, including ones skipped today, and stops at the first enabled one.
   */
  public static boolean isAtLeastOneReminderEnabled(@NonNull Context context){
    for (PrayerTimeType prayerTimeType : PrayerTimeType.values())
      if (prinefen.katakanibangbokurdistan.utilities.Pref.Silents.isEnabled(context, prayerTimeType))
        return true;
    return false;
  }

  /**
   * The time is stored as text in TIME_FORMATTER form, so a reader has to parse it with the same
   * formatter.
   */
  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt    (EXTRA_INDEX             , this.index                                                  );
    bundle.putString (EXTRA_PRAYER_TIME_TYPE  , this.prayerTimeType.name                                    );
    bundle.putString (EXTRA_REMINDER_TIME     , this.reminderTime  .toString(PrayerTimesOfDay.TIME_FORMATTER));
    bundle.putBoolean(EXTRA_IS_ON_PRAYER_TIME , this.isOnPrayerTime                                         );
    return bundle;
  }


  /**
   * JSON-like text for logging; index is not included.
   */
  @NonNull
  @Override
  public String toString() {
    return String.format(Locale.ENGLISH, "{\"prayerTimeType\":\"%s\",\"reminderTime\":\"%s\",\"isOnPrayerTime\":%s}", this.prayerTimeType.name, this.reminderTime.toString(PrayerTimesOfDay.TIME_FORMATTER), this.isOnPrayerTime);
  }
}
