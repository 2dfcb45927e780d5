/*
 * Maps month numbers to localized month names from string resources for three calendars: Islamic,
 * Gregorian and Kurdish. Each method is a switch whose default branch supplies one month, so an
 * out-of-range number still returns a name instead of failing.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;

import prinefen.katakanibangbokurdistan.R;

public class Dates {
    /**
     * Zero-based: 0 gives hmonth1 and 10 gives hmonth11, while 11 and every other value, negatives
     * included, reach the default and give hmonth12.
     */
    public static String islamicMonthName(Context context, int index) {
        switch (index) {
            case 0:
                return context.getString(R.string.hmonth1);
            case 1:
                return context.getString(R.string.hmonth2);
            case 2:
                return context.getString(R.string.hmonth3);
            case 3:
                return context.getString(R.string.hmonth4);
            case 4:
                return context.getString(R.string.hmonth5);
            case 5:
                return context.getString(R.string.hmonth6);
            case 6:
                return context.getString(R.string.hmonth7);
            case 7:
                return context.getString(R.string.hmonth8);
            case 8:
                return context.getString(R.string.hmonth9);
            case 9:
                return context.getString(R.string.hmonth10);
            case 10:
                return context.getString(R.string.hmonth11);
            default:
                return context.getString(R.string.hmonth12);
        }
    }

    /**
     * One-based: 1 through 11 each have a case, while 12, 0 and any other value reach the default
     * branch, R.string.kanwnyyakam.
     */
    public static String gregorianMonthName(Context context, int index) {
        switch (index) {
            case 1:
                return context.getString(R.string.kanwnydwam);
            case 2:
                return context.getString(R.string.shwbat);
            case 3:
                return context.getString(R.string.azar);
            case 4:
                return context.getString(R.string.nisan);
            case 5:
                return context.getString(R.string.ayar);
            case 6:
                return context.getString(R.string.hwzayran);
            case 7:
                return context.getString(R.string.tamwz);
            case 8:
                return context.getString(R.string.ab);
            case 9:
                return context.getString(R.string.aylwl);
            case 10:
                return context.getString(R.string.tshrynyyakam);
            case 11:
                return context.getString(R.string.tshrynydwam);
            default:
                return context.getString(R.string.kanwnyyakam);
        }
    }

    /**
     * One-based like the Gregorian mapping: 1 gives kurdishmonth1, and 12 or any unlisted value
     * gives kurdishmonth12, so a zero-based index would come out shifted by one month.
     */
    public static String KurdishMonthName(Context context, int month) {
        switch (month) {
            case 1:
                return context.getString(R.string.kurdishmonth1);
            case 2:
                return context.getString(R.string.kurdishmonth2);
            case 3:
                return context.getString(R.string.kurdishmonth3);
            case 4:
                return context.getString(R.string.kurdishmonth4);
            case 5:
                return context.getString(R.string.kurdishmonth5);
            case 6:
                return context.getString(R.string.kurdishmonth6);
            case 7:
                return context.getString(R.string.kurdishmonth7);
            case 8:
                return context.getString(R.string.kurdishmonth8);
            case 9:
                return context.getString(R.string.kurdishmonth9);
            case 10:
                return context.getString(R.string.kurdishmonth10);
            case 11:
                return context.getString(R.string.kurdishmonth11);
            default:
                return context.getString(R.string.kurdishmonth12);
        }
    }
}
