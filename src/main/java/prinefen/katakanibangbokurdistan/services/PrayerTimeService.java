/*
 * Works out the day's reminder and silent-mode times for the town saved under key_shwen in the
 * default shared preferences, defaulting to "Chamchamal". Each public method reads that town, gets
 * the day's six prayer times from PrayerTimesOfDay, and shifts them by minute offsets read from
 * the same preferences. getPrePrayerTimes shifts them earlier, getSilentPrayerTimes shifts them
 * later, and gettime returns the date-times unchanged. The only state is the Context held from
 * construction. All offsets are stored as strings, so a stored value that is not a number makes
 * Integer.parseInt throw NumberFormatException.
 */
package prinefen.katakanibangbokurdistan.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;

public class PrayerTimeService {

    private final Context context;

    public PrayerTimeService(Context context) {
        this.context = context;
    }

    /**
     * Returns six pairs: the even index is the reminder time and the odd index is the prayer
     * itself, so a fajr of 05:00 with the default offset of 5 gives prayers[0]=04:55 and
     * prayers[1]=05:00.
     */
    public LocalTime[] getPrePrayerTimes(int prayer, int day) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        String shwen = shp.getString(context.getString(R.string.key_shwen), "Chamchamal");

        // A missing key falls back to "5" minutes.
        int bayanitime = Integer.parseInt(shp.getString(context.getString(R.string.rem_bayani), "5"));
        int rozhhalatntime = Integer.parseInt(shp.getString(context.getString(R.string.rem_xorhalatn), "5"));
        int newarotime = Integer.parseInt(shp.getString(context.getString(R.string.rem_newaro), "5"));
        int y3asrtime = Integer.parseInt(shp.getString(context.getString(R.string.rem_jwm3a), "5"));
        int asretime = Integer.parseInt(shp.getString(context.getString(R.string.rem_asr), "5"));
        int roznavatime = Integer.parseInt(shp.getString(context.getString(R.string.rem_maghrib), "5"));
        int shawtime = Integer.parseInt(shp.getString(context.getString(R.string.rem_eisha), "5"));

        LocalTime[] prayers = new LocalTime[12];

        //LocalTimes
        LocalTime[] localTimes = PrayerTimesOfDay.fetchPrayerTimeOfADayOfKarachi(context, shwen, prayer, day);
        prayers[0] = localTimes[0].minusMinutes(bayanitime);
        prayers[1] = localTimes[0];//0 1 morox in
        prayers[2] = localTimes[1].minusMinutes(rozhhalatntime);
        prayers[3] = localTimes[1];// 1 rozhhlaten in
        // isFriday takes no argument, so which offset is used does not depend on the day
        // parameter; only the reminder offset for localTimes[2] changes, not the prayer time
        // itself.
        if (PrayerTimesOfDay.isFriday()) {
            prayers[4] = localTimes[2].minusMinutes(y3asrtime);
            prayers[5] = localTimes[2];
        } else {
            prayers[4] = localTimes[2].minusMinutes(newarotime);
            prayers[5] = localTimes[2];
        }
        prayers[6] = localTimes[3].minusMinutes(asretime);
        prayers[7] = localTimes[3];//3 asre in
        prayers[8] = localTimes[4].minusMinutes(roznavatime);
        prayers[9] = localTimes[4];//4 roznwe ava
        prayers[10] = localTimes[5].minusMinutes(shawtime);
        prayers[11] = localTimes[5];//5 shaw

        return prayers;
    }

    /**
     * Copies the first six entries of hghd's result into a new array, so hghd must return at least
     * six or this throws ArrayIndexOutOfBoundsException.
     */
    public LocalDateTime[] gettime(int prayer, int day) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        String shwen = shp.getString(context.getString(R.string.key_shwen), "Chamchamal");

        LocalDateTime[] localDateTimes = PrayerTimesOfDay.hghd(context, shwen, prayer, day);
        LocalDateTime[] localTimes = new LocalDateTime[6];
        localTimes[0] = localDateTimes[0];
        localTimes[1] = localDateTimes[1];
        localTimes[2] = localDateTimes[2];
        localTimes[3] = localDateTimes[3];
        localTimes[4] = localDateTimes[4];
        localTimes[5] = localDateTimes[5];

        return localTimes;
    }

    /**
     * Builds silent-mode times after each prayer from keys prefixed with "gg". Only indices 0 to
     * 10 are filled, so prayers[11] stays null.
     */
    public LocalTime[] getSilentPrayerTimes(int prayer, int day) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        String shwen = shp.getString(context.getString(R.string.key_shwen), "Chamchamal");

        int BSfajrtimeFRE;
        int BSfajrtime;
        int BSdhurtimeFRE;
        int BSdhurtime;
        int BSjumatimeFRE;
        int BSjumatime;
        int BSasrtimeFRE;
        int BSasretime;
        int BSmaghribtimeFRE;
        int BSishatimeFRE;
        int BSishatime;
        int BefSJWM3a;

        int rBSmaghribtime;

        BSfajrtimeFRE = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Silent_fajr), "1"));
        BSdhurtimeFRE = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Silent_dhur), "1"));
        BSjumatimeFRE = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Silent_jwm3a), "1"));
        BSasrtimeFRE = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Silent_asr), "1"));
        BSmaghribtimeFRE = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Silent_maghrib), "1"));
        BSishatimeFRE = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Silent_isha), "1"));
        // The Friday lead time defaults to "0", while the other delays default to "1".
        BefSJWM3a = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_BeforeSilent_jwm3a), "0"));

        // Each second time is the first delay plus the ringer minutes, so fajr at 05:00 with the
        // defaults gives 05:01 and 05:06.
        BSfajrtime = BSfajrtimeFRE + Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Ringer_fajr), "5"));
        BSdhurtime = BSdhurtimeFRE + Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Ringer_dhur), "5"));
        BSjumatime = BSjumatimeFRE + Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Ringer_jwm3a), "5"));
        BSasretime = BSasrtimeFRE + Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Ringer_asr), "5"));
        // Maghrib keeps only the ringer minutes here; they are added on top of the maghrib delay
        // at prayers[8], which gives the same total as the other prayers.
        rBSmaghribtime = Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Ringer_maghrib), "5"));
        BSishatime = BSishatimeFRE + Integer.parseInt(shp.getString("gg" + context.getString(R.string.pref_Ringer_isha), "5"));

        LocalTime[] prayers = new LocalTime[12];

        LocalTime[] localTimes = PrayerTimesOfDay.fetchPrayerTimeOfADayOfKarachi(context, shwen, prayer, day);
        prayers[0] = localTimes[0].plusMinutes(BSfajrtimeFRE);//swbeh1
        prayers[1] = localTimes[0].plusMinutes(BSfajrtime);//swbeh2
        // On Friday, prayers[2] is before the prayer, and with the default 0 it is exactly the
        // prayer time. On other days prayers[2] and prayers[3] are equal, so a dhur of 12:30 gives
        // 12:31, 12:31 and 12:36.
        if (PrayerTimesOfDay.isFriday()) {
            prayers[2] = localTimes[2].minusMinutes(BefSJWM3a);
            prayers[3] = localTimes[2].plusMinutes(BSjumatimeFRE);
            prayers[4] = localTimes[2].plusMinutes(BSjumatime);
        } else {
            prayers[2] = localTimes[2].plusMinutes(BSdhurtimeFRE);
            prayers[3] = localTimes[2].plusMinutes(BSdhurtimeFRE);
            prayers[4] = localTimes[2].plusMinutes(BSdhurtime);
        }
        prayers[5] = localTimes[3].plusMinutes(BSasrtimeFRE);
        prayers[6] = localTimes[3].plusMinutes(BSasretime);
        prayers[7] = localTimes[4].plusMinutes(BSmaghribtimeFRE);
        prayers[8] = localTimes[4].plusMinutes(BSmaghribtimeFRE).plusMinutes(rBSmaghribtime);
        prayers[9] = localTimes[5].plusMinutes(BSishatimeFRE);
        prayers[10] = localTimes[5].plusMinutes(BSishatime);
        return prayers;
    }
}
