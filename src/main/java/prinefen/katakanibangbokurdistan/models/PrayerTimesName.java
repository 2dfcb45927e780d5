/*
 * Defines the fixed set of keys for prayer times, pre-prayer entries, the Mawaybarbang and
 * Mawabobarbang entries, and per-prayer silent and ringer switches. Each constant carries the
 * string key it goes by. from() turns a key back into a constant by testing each key in turn, and
 * asks PrayerTimesOfDay.isFriday() for the Dhuhr-family keys.
 */
package prinefen.katakanibangbokurdistan.models;

import java.util.NoSuchElementException;

public enum PrayerTimesName {

    Fajr("fajr"), Shuruq("shuruq"), Dhuhr("dhuhr"), Asr("asr"), Maghrib("maghrib"), Isha("isha"), Jwm3a("jwm3a"),
    Mawaybarbang("mawaybarbangkrdn"), Mawabobarbang("mawabobarbang"),
    /**
     * The concatenations are compile-time constants, so Pre_Asr's key is simply "Pesh_Asr".
     */
    Pre_Fajr("Pesh_" + "Bayani"), Pre_Shuruq("Pesh_" + "Xorhalatn"), Pre_Dhuhr("Pesh_" + "Niwaro"),
    Pre_Asr("Pesh_" + "Asr"), Pre_Maghrib("Pesh_" + "Maghrib"), Pre_Isha("Pesh_" + "Isha"), Pre_Jwm3a("Pesh_" + "Jwm3a"),
    SilentFajr("silentfajr"), RingerFajr("ringerfajr"),
    SilentDhuhr("silentdhuhr"), RingerDhuhr("ringerdhuhr"),
    SilentJwm3a("silentjwm3a"), RingerJwm3a("ringerjwm3a"),
    SilentAsr("silentasr"), RingerAsr("ringerasr"),
    SilentMaghrib("silentmaghrib"), RingerMaghrib("ringermaghrib"),
    SilentIsha("silentisha"), RingerIsha("ringerisha"),
    PeshJwm3a("PeshJwm3a");

    /**
     * Differs from the constant's Java name (Mawaybarbang holds "mawaybarbangkrdn"), so valueOf()
     * cannot stand in for from().
     */
    public final String name;

    private PrayerTimesName(String name) {
        this.name = name;
    }

    /**
     * Matching is exact and case-sensitive. A null name throws NullPointerException at the first
     * equals, and an unmatched key throws NoSuchElementException. The keys of Jwm3a, Pre_Jwm3a,
     * SilentJwm3a and RingerJwm3a are never tested, so "jwm3a" itself throws.
     */
    public static PrayerTimesName from(String name) {
        if (name.equals(Fajr.name)) return Fajr;
        if (name.equals(Mawaybarbang.name)) return Mawaybarbang;
        if (name.equals(Shuruq.name)) return Shuruq;
        // The Dhuhr-family keys here and below resolve to either the Dhuhr or the Jwm3a constant,
        // depending on PrayerTimesOfDay.isFriday() at call time, so the same key can map
        // differently from day to day.
        if (!PrayerTimesOfDay.isFriday()) { if (name.equals(Dhuhr.name)) return Dhuhr; }
        else { if (name.equals(Dhuhr.name)) return Jwm3a; }
        if (name.equals(Asr.name)) return Asr;
        if (name.equals(Maghrib.name)) return Maghrib;
        if (name.equals(Mawabobarbang.name)) return Mawabobarbang;
        if (name.equals(Isha.name)) return Isha;

        if (name.equals(Pre_Fajr.name)) return Pre_Fajr;
        if (name.equals(Pre_Shuruq.name)) return Pre_Shuruq;
        if (name.equals(Pre_Asr.name)) return Pre_Asr;
        if (name.equals(Pre_Maghrib.name)) return Pre_Maghrib;
        if (name.equals(Pre_Isha.name)) return Pre_Isha;
        // "Pesh_Niwaro" yields Pre_Dhuhr on other days and Pre_Jwm3a on Friday.
        if (!PrayerTimesOfDay.isFriday()) {
            if (name.equals(Pre_Dhuhr.name))
                return Pre_Dhuhr;
        }
        else {
            if (name.equals(Pre_Dhuhr.name))
                return Pre_Jwm3a;
        }

        if (name.equals(SilentFajr.name)) return SilentFajr;
        if (name.equals(RingerFajr.name)) return RingerFajr;
        if (!PrayerTimesOfDay.isFriday()) { if (name.equals(SilentDhuhr.name)) return SilentDhuhr; }
        else { if (name.equals(SilentDhuhr.name)) return SilentJwm3a; }
        if (!PrayerTimesOfDay.isFriday()) { if (name.equals(RingerDhuhr.name)) return RingerDhuhr; }
        else { if (name.equals(RingerDhuhr.name)) return RingerJwm3a; }

        if (name.equals(SilentAsr.name)) return SilentAsr;
        if (name.equals(RingerAsr.name)) return RingerAsr;
        if (name.equals(SilentMaghrib.name)) return SilentMaghrib;
        if (name.equals(RingerMaghrib.name)) return RingerMaghrib;
        if (name.equals(SilentIsha.name)) return SilentIsha;
        if (name.equals(RingerIsha.name)) return RingerIsha;

        // Matched under its own key on any day, apart from Pre_Jwm3a's "Pesh_Jwm3a".
        if (name.equals(PeshJwm3a.name)) return PeshJwm3a;
        throw new NoSuchElementException(String.format("There is no prayer time type for name '%s'!", name));
    }
}
