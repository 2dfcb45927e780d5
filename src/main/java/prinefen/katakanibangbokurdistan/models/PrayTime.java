package prinefen.katakanibangbokurdistan.models;

import android.content.Context;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.TimeZone;

import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * Computed prayer times for places without a timetable, from the astronomical calculation in
 * PrayerTimesUtils at the current place's coordinates. The calculation convention, Asr school and
 * higher-latitude rule are the settings PrayerTimesUtils reads itself.
 */
public class PrayTime {
    /**
     * Output formats, numbered like the "timeformat" setting: 24-hour, 12-hour with AM/PM, and
     * 12-hour without a marker.
     */
    public static final int TIME_24 = 0;
    public static final int TIME_12 = 1;
    public static final int TIME_12_NO_SUFFIX = 2;

    private final double latitude;
    private final double longitude;
    private int timeFormat = TIME_24;

    private PrayTime(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A calculator for the coordinates stored for the current place (Pref.Prayers), read at each
     * call so a newly chosen place takes effect at once.
     */
    public static PrayTime instancePrayTime(Context context) {
        return new PrayTime(Pref.Prayers.latitude(context), Pref.Prayers.longitude(context));
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Fajr, sunrise, dhuhr, asr, maghrib and isha of the given day and month of the current year,
     * as local wall-clock times of the device time zone (daylight saving included) in the set
     * format. The day-times loader shifts them for the "changeseason" setting.
     */
    public String[] getPrayerTimes(Context context, int day, int month) {
        int year = LocalDate.now().getYear();
        // The convention and school passed here are replaced by the stored settings inside
        // PrayerTimesUtils.changeConvention.
        PrayerTimesUtils calculator = new PrayerTimesUtils(context, year, month, day, latitude, longitude,
                PrayerTimesUtils.MUSLIM_WORLD_LEAGUE, PrayerTimesUtils.NOT_HANAFI);

        long[] timestamps = {
                calculator.getFajrTimestamp(),
                calculator.getSunriseTimestamp(),
                calculator.getDhuhrTimestamp(),
                calculator.getAsrTimestamp(),
                calculator.getMaghribTimestamp(),
                calculator.getIshaTimestamp()
        };

        DateTimeZone zone = DateTimeZone.forTimeZone(TimeZone.getDefault());
        DateTimeFormatter formatter = formatter();
        String[] times = new String[timestamps.length];
        for (int i = 0; i < timestamps.length; i++) {
            times[i] = new LocalTime(timestamps[i], zone).toString(formatter);
        }
        return times;
    }

    private DateTimeFormatter formatter() {
        switch (timeFormat) {
            case TIME_24:
                return DateTimeFormat.forPattern("HH:mm");
            case TIME_12_NO_SUFFIX:
                return DateTimeFormat.forPattern("hh:mm");
            default:
                return DateTimeFormat.forPattern("hh:mm a");
        }
    }
}
