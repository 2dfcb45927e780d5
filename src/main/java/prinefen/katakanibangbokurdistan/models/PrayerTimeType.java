package prinefen.katakanibangbokurdistan.models;

import java.util.NoSuchElementException;

/**
 * The seven times of a day that reminders, silent mode and the widgets work with, in the order the
 * day runs. Jwm3a (the Friday prayer) falls at dhuhr's time and takes Dhuhr's place on Fridays.
 * Unlike PrayerTimesName this holds no reminder, silent or fasting variants, so a loop over
 * values() visits each prayer once. Callers use the position in values() to build alarm request
 * codes, so the order must not change.
 */
public enum PrayerTimeType {

    Fajr("fajr"), Shuruq("shuruq"), Dhuhr("dhuhr"), Jwm3a("jwm3a"), Asr("asr"), Maghrib("maghrib"), Isha("isha");

    /**
     * Stored key, distinct from the built-in name(): Fajr.name is "fajr" while Fajr.name() is
     * "Fajr". Preference keys ("reminders_enabled_fajr"), bundle extras and the localized string
     * names ("katbang_fajr", "prayerTime_fajr") are built from it.
     */
    public final String name;

    PrayerTimeType(String name) {
        this.name = name;
    }

    /**
     * Matches the exact, case-sensitive key, as written by toBundle() of the reminder classes.
     * Unlike PrayerTimesName.from, "dhuhr" and "jwm3a" each map to their own constant whatever the
     * day, because both have their own key here.
     */
    public static PrayerTimeType from(String name) {
        for (PrayerTimeType prayerTimeType : values()) {
            if (prayerTimeType.name.equals(name)) return prayerTimeType;
        }
        throw new NoSuchElementException(String.format("There is no prayer time type for name '%s'!", name));
    }
}
