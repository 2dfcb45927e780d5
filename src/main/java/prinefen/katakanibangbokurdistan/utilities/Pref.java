package prinefen.katakanibangbokurdistan.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.City;
import prinefen.katakanibangbokurdistan.models.DateUtils;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimeType;

/**
 * Typed access to the default SharedPreferences, grouped by the screen or job that uses them.
 * Keys are the ones the settings screens write: literal keys where the screens use literals
 * ("mystyle", "reminders_sound_fajr"), and string resources where they use getString(R.string.x).
 * List preferences store strings, so numeric list values are parsed here.
 */
public final class Pref {
    private Pref() {}

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Language, theme and font.
     */
    public static final class General {
        private General() {}

        /**
         * "en", "ckb", "ar", "fa" or "ku"; the current readers of "Language_key" default to "en".
         */
        public static String Language(Context context) {
            return preferences(context).getString("Language_key", "en");
        }

        /**
         * True selects the dark style (black backgrounds).
         */
        public static boolean Style(Context context) {
            return preferences(context).getBoolean("mystyle", false);
        }

        /**
         * Asset path of the chosen Kurdish font, for Typeface.createFromAsset.
         */
        public static String getfonttypeface(Context context) {
            return preferences(context).getString(context.getString(R.string.key_font),
                    context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        }

        /**
         * Whether the remaining-time countdown runs as a foreground service.
         */
        public static boolean isForeground_AthanEnabled(Context context) {
            return preferences(context).getBoolean("foreground_athan_timer", false);
        }
    }

    /**
     * The chosen place and the one chosen before it. A place is kept as its country ISO code and
     * city id.
     */
    public static final class Places {
        private Places() {}

        private static final String CURRENT_COUNTRY_ISO = "places_current_countryIso";
        private static final String CURRENT_CITY_ID     = "places_current_cityId";
        private static final String LAST_COUNTRY_ISO    = "places_last_countryIso";
        private static final String LAST_CITY_ID        = "places_last_cityId";

        @NonNull
        public static Optional<Place> getCurrentPlace(Context context) {
            return read(context, CURRENT_COUNTRY_ISO, CURRENT_CITY_ID);
        }

        @NonNull
        public static Optional<Place> getLastPlace(Context context) {
            return read(context, LAST_COUNTRY_ISO, LAST_CITY_ID);
        }

        /**
         * Stores place as the current place and the previous current place as the last one, so
         * Prayer_tutorial can tell a change. The place's city coordinates become the prayer
         * coordinates, and its timetable flag becomes "xshtajegir", as the place selection did
         * before; GPS_Fragment then writes the same coordinates again.
         */
        public static void setCurrentPlace(Context context, Place place) {
            Optional<Place> previous = getCurrentPlace(context);
            Optional<City> city = place.getCity(context);
            boolean hasTimetable = place.getDbName(context).isDefined();

            SharedPreferences.Editor editor = preferences(context).edit();
            if (previous.isDefined()) {
                editor.putString(LAST_COUNTRY_ISO, previous.get().countryIso);
                editor.putString(LAST_CITY_ID, previous.get().cityId);
            }
            editor.putString(CURRENT_COUNTRY_ISO, place.countryIso);
            editor.putString(CURRENT_CITY_ID, place.cityId);

            // Coordinates of the previous place must not outlive it. Without stored ones,
            // Prayers.latitude and longitude read the current city's row.
            editor.remove(Prayers.LATITUDE);
            editor.remove(Prayers.LONGITUDE);
            if (city.isDefined() && city.get().latitude != null && city.get().longitude != null) {
                editor.putString(Prayers.LATITUDE, city.get().latitude);
                editor.putString(Prayers.LONGITUDE, city.get().longitude);
            }
            editor.putBoolean(Prayers.STATIC_TABLE, hasTimetable);
            editor.apply();
        }

        private static Optional<Place> read(Context context, String countryKey, String cityKey) {
            SharedPreferences preferences = preferences(context);
            String cityId = preferences.getString(cityKey, null);
            if (cityId == null) return Optional.empty();
            return Optional.with(new Place(preferences.getString(countryKey, null), cityId));
        }
    }

    /**
     * Inputs of the prayer time calculation.
     */
    public static final class Prayers {
        private Prayers() {}

        static final String LATITUDE     = "prayers_latitude";
        static final String LONGITUDE    = "prayers_longitude";
        /**
         * The key the calculation-settings switch and the day-times loader read: true takes the
         * times from the static timetable, false computes them.
         */
        static final String STATIC_TABLE = "xshtajegir";
        private static final String UPDATE_NEXT = "updatenext";

        /**
         * The stored latitude, else the current city's; NaN when neither is known.
         */
        public static double latitude(Context context) {
            return coordinate(context, LATITUDE, true);
        }

        /**
         * The stored longitude, else the current city's; NaN when neither is known.
         */
        public static double longitude(Context context) {
            return coordinate(context, LONGITUDE, false);
        }

        public static void setLatitude(Context context, double latitude) {
            preferences(context).edit().putString(LATITUDE, String.valueOf(latitude)).apply();
        }

        public static void setLongitude(Context context, double longitude) {
            preferences(context).edit().putString(LONGITUDE, String.valueOf(longitude)).apply();
        }

        /**
         * Marks that the next prayer times must be worked out again for a newly chosen place.
         */
        public static void setUpdatenext(Context context, boolean updateNext) {
            preferences(context).edit().putBoolean(UPDATE_NEXT, updateNext).apply();
        }

        public static void setStaticTablePresenet(Context context, boolean isPresent) {
            preferences(context).edit().putBoolean(STATIC_TABLE, isPresent).apply();
        }

        /**
         * Defaults to true like the loader, which then falls back to computing for a place
         * without a timetable.
         */
        public static boolean isStaticTablePresenet(Context context) {
            return preferences(context).getBoolean(STATIC_TABLE, true);
        }

        private static double coordinate(Context context, String key, boolean isLatitude) {
            String stored = preferences(context).getString(key, null);
            if (stored == null) {
                Optional<Place> place = Places.getCurrentPlace(context);
                Optional<City> city = place.isDefined() ? place.get().getCity(context) : Optional.<City>empty();
                if (city.isDefined()) stored = isLatitude ? city.get().latitude : city.get().longitude;
            }
            if (stored == null) return Double.NaN;
            try {
                return Double.parseDouble(stored);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    /**
     * The reminder shortly before each prayer.
     */
    public static final class PreReminders {
        private PreReminders() {}

        /**
         * Name of the chosen sound, written by the sound picker under the preference's own key.
         */
        public static String sound(Context context, PrayerTimeType prayerTimeType) {
            return preferences(context).getString("beforereminders_sound_" + prayerTimeType.name,
                    context.getString(R.string.defaultsound));
        }

        /**
         * Minutes before the prayer time; a list preference, so stored as a string. Five minutes
         * is the lead time the reminders have always defaulted to.
         */
        public static int timeToRemind(Context context, PrayerTimeType prayerTimeType) {
            return Integer.parseInt(preferences(context).getString("reminders_timeToRemind_" + prayerTimeType.name, "5"));
        }
    }

    /**
     * The athan at prayer time.
     */
    public static final class Reminders {
        private Reminders() {}

        /**
         * Name of the chosen sound, written by the sound picker under the preference's own key;
         * the picker keeps the sound's link under "reminders_soundname_&lt;prayer&gt;".
         */
        public static String sound(Context context, PrayerTimeType prayerTimeType) {
            return preferences(context).getString("reminders_sound_" + prayerTimeType.name,
                    context.getString(R.string.defaultsound));
        }

        /**
         * "0" plays on the alarm stream, "1" on the notification stream, anything else on media.
         */
        public static String streamchannel(Context context) {
            return preferences(context).getString("stream_channel", "0");
        }

        /**
         * Athan volume as a percentage of the stream maximum, used when gradual volume is off.
         */
        public static int streamvolume(Context context) {
            return preferences(context).getInt("volume", 100);
        }
    }

    /**
     * How the athan screen rings.
     */
    public static final class RingerAlarm {
        private RingerAlarm() {}

        /**
         * With the phone silent or on vibrate, vibrate only instead of playing the athan.
         */
        public static boolean Vibrationduringsilentandvibration(Context context) {
            return preferences(context).getBoolean("vibration_when_ringer_mute", true);
        }

        /**
         * Turning the screen off with the power button stops the athan.
         */
        public static boolean PowerButton(Context context) {
            return preferences(context).getBoolean("powerturnoffscreen", true);
        }

        /**
         * Raise the volume step by step instead of starting at the set volume.
         */
        public static boolean GradualVolume(Context context) {
            return preferences(context).getBoolean("gradual_volume", true);
        }

        /**
         * Loop the athan until it is stopped.
         */
        public static boolean RepeatAthan(Context context) {
            return preferences(context).getBoolean("repeat_athan", false);
        }
    }

    /**
     * First day of Ramadan, fetched from the network by Ramazan_Fragment. Until a date has been
     * fetched, the first day of the current or coming Ramadan by the arithmetical Hijri calendar
     * stands in, so the stored parts always form a valid date.
     */
    public static final class RamazanDate {
        private RamazanDate() {}

        private static final String DAY   = "ramazan_day";
        private static final String MONTH = "ramazan_month";
        private static final String YEAR  = "ramazan_year";

        public static int getDay(Context context) {
            SharedPreferences preferences = preferences(context);
            return preferences.contains(DAY) ? preferences.getInt(DAY, 1) : calculatedStart().getDayOfMonth();
        }

        public static int getMonth(Context context) {
            SharedPreferences preferences = preferences(context);
            return preferences.contains(MONTH) ? preferences.getInt(MONTH, 1) : calculatedStart().getMonthOfYear();
        }

        public static int getYear(Context context) {
            SharedPreferences preferences = preferences(context);
            return preferences.contains(YEAR) ? preferences.getInt(YEAR, 1) : calculatedStart().getYear();
        }

        public static void setDate(Context context, int day, int month, int year) {
            preferences(context).edit().putInt(DAY, day).putInt(MONTH, month).putInt(YEAR, year).apply();
        }

        /**
         * The eve of the first day, counting from 29 days back, that the arithmetical calendar
         * calls 1 Ramadan (of a Ramadan under way, else of the next one). The timetable counts its
         * days from the stored date, day n being n days after it (RamazanAdapter), so the stored
         * date is the day before 1 Ramadan.
         */
        private static LocalDate calculatedStart() {
            LocalDate date = LocalDate.now().minusDays(29);
            // A Hijri year has at most 355 days, so the search ends well inside 400 days.
            for (int i = 0; i < 400; i++) {
                int[] hijri = DateUtils.getHijriFromJulianDay(
                        DateUtils.dateToJulian(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));
                if (hijri[1] == 9 && hijri[2] == 1) return date.minusDays(1);
                date = date.plusDays(1);
            }
            throw new IllegalStateException("No first of Ramadan within 400 days of " + LocalDate.now());
        }
    }

    /**
     * Silent mode during the prayers. The switches and the list values are keyed by string
     * resources; the lists store minutes as strings.
     */
    public static final class Silents {
        private Silents() {}

        /**
         * Off unless switched on, as the silent-mode screen's switches default to off.
         */
        public static boolean isEnabled(Context context, PrayerTimeType prayerTimeType) {
            return preferences(context).getBoolean(context.getString(switchKey(prayerTimeType)), false);
        }

        /**
         * Minutes after the prayer time at which the phone goes silent.
         */
        public static int timeToRemind(Context context, PrayerTimeType prayerTimeType) {
            return Integer.parseInt(preferences(context).getString(context.getString(silentKey(prayerTimeType)), "1"));
        }

        /**
         * Minutes after going silent at which the ringer comes back.
         */
        public static int timeToRinger(Context context, PrayerTimeType prayerTimeType) {
            return Integer.parseInt(preferences(context).getString(context.getString(ringerKey(prayerTimeType)), "5"));
        }

        /**
         * The Friday switch also enables going silent before the Friday prayer.
         */
        public static boolean isJum3aEnabled(Context context) {
            return isEnabled(context, PrayerTimeType.Jwm3a);
        }

        /**
         * Minutes before the Friday prayer at which the phone goes silent.
         */
        public static int timeToPreJum3a(Context context) {
            return Integer.parseInt(preferences(context).getString(context.getString(R.string.pref_BeforeSilent_jwm3a), "0"));
        }

        @StringRes
        private static int switchKey(PrayerTimeType prayerTimeType) {
            switch (prayerTimeType) {
                case Fajr:    return R.string.pref_silent_switch_fajr;
                case Shuruq:  return R.string.pref_silent_switch_shruq;
                case Dhuhr:   return R.string.pref_silent_switch_dhur;
                case Jwm3a:   return R.string.pref_silent_switch_jwm3a;
                case Asr:     return R.string.pref_silent_switch_asr;
                case Maghrib: return R.string.pref_silent_switch_maghrib;
                default:      return R.string.pref_silent_switch_isha;
            }
        }

        @StringRes
        private static int silentKey(PrayerTimeType prayerTimeType) {
            switch (prayerTimeType) {
                case Fajr:    return R.string.pref_Silent_fajr;
                case Shuruq:  return R.string.pref_Silent_shruq;
                case Dhuhr:   return R.string.pref_Silent_dhur;
                case Jwm3a:   return R.string.pref_Silent_jwm3a;
                case Asr:     return R.string.pref_Silent_asr;
                case Maghrib: return R.string.pref_Silent_maghrib;
                default:      return R.string.pref_Silent_isha;
            }
        }

        @StringRes
        private static int ringerKey(PrayerTimeType prayerTimeType) {
            switch (prayerTimeType) {
                case Fajr:    return R.string.pref_Ringer_fajr;
                case Shuruq:  return R.string.pref_Ringer_shruq;
                case Dhuhr:   return R.string.pref_Ringer_dhur;
                case Jwm3a:   return R.string.pref_Ringer_jwm3a;
                case Asr:     return R.string.pref_Ringer_asr;
                case Maghrib: return R.string.pref_Ringer_maghrib;
                default:      return R.string.pref_Ringer_isha;
            }
        }
    }
}
