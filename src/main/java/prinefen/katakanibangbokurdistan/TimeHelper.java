package prinefen.katakanibangbokurdistan;

import java.util.Locale;

/**
 * Time text for the old day screen's running clock.
 */
public final class TimeHelper {

    private TimeHelper() {
    }

    /**
     * A count of seconds as H:mm:ss, for example 43509 as "12:05:09". Digits are Latin whatever
     * the locale.
     */
    public static String screensecondsToTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, secs);
    }
}
