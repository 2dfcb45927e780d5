/*
 * Names the silent and ringer events around each prayer and maps stored string keys back to
 * constants. from matches a key against each constant's name field. Dhuhr keys depend on the
 * current weekday through PrayerTimesOfDay.isFriday, and an unknown key throws
 * NoSuchElementException.
 */
package prinefen.katakanibangbokurdistan.models;

import java.util.NoSuchElementException;

public enum SilentTimesName {
    Mawabobarbang("mawabobarbang"),
    SilentFajr("silentfajr"),
    RingerFajr("ringerfajr"),
    SilentDhuhr("silentdhuhr"),
    RingerDhuhr("ringerdhuhr"),
    SilentAsr("silentasr"),
    RingerAsr("ringerasr"),
    SilentMaghrib("silentmaghrib"),
    RingerMaghrib("ringermaghrib"),
    SilentIsha("silentisha"),
    RingerIsha("ringerisha"),
    SilentJwm3a("silentjwm3a"),
    RingerJwm3a("ringerjwm3a"),
    PeshJwm3a("peshsilentjwm3a");

    /**
     * Lowercase key that from matches against; the enum's built-in name() still returns the
     * constant identifier, such as SilentFajr.
     */
    public final String name;

    SilentTimesName(final String name) {
        this.name = name;
    }

    /**
     * Matching is exact and case sensitive, and a null name throws NullPointerException at the
     * first equals call. Example: "ringerasr" passes the Fajr and Dhuhr checks and returns
     * RingerAsr.
     */
    public static SilentTimesName from(final String name) {
        if (name.equals(Mawabobarbang.name)) {
            return Mawabobarbang;
        }
        if (name.equals(SilentFajr.name)) {
            return SilentFajr;
        }
        if (name.equals(RingerFajr.name)) {
            return RingerFajr;
        }
        // The Dhuhr keys resolve by the day at call time. When isFriday() is true they give the
        // Jwm3a constants, otherwise the plain Dhuhr ones. "silentjwm3a" and "ringerjwm3a" are
        // never matched and always throw.
        if (!PrayerTimesOfDay.isFriday()) {
            if (name.equals(SilentDhuhr.name)) {
                return SilentDhuhr;
            } else if (name.equals(RingerDhuhr.name)) {
                return RingerDhuhr;
            } else if (name.equals(PeshJwm3a.name)) {
                return PeshJwm3a;
            }
        } else {
            if (name.equals(SilentDhuhr.name)) {
                return SilentJwm3a;
            } else if (name.equals(RingerDhuhr.name)) {
                return RingerJwm3a;
            } else if (name.equals(PeshJwm3a.name)) {
                return PeshJwm3a;
            }
        }
        if (name.equals(SilentAsr.name)) {
            return SilentAsr;
        }
        if (name.equals(RingerAsr.name)) {
            return RingerAsr;
        }
        if (name.equals(SilentMaghrib.name)) {
            return SilentMaghrib;
        }
        if (name.equals(RingerMaghrib.name)) {
            return RingerMaghrib;
        }
        if (name.equals(SilentIsha.name)) {
            return SilentIsha;
        }
        if (name.equals(RingerIsha.name)) {
            return RingerIsha;
        }
        throw new NoSuchElementException(String.format("There is no prayer time type for name '%s'!", name));
    }
}
