/*
 * Builds a 31-day schedule starting today for the place currently stored in preferences. It
 * formats each day's prayer times as strings via PrayerTimesOfDay and packs them into immutable
 * Nextdays rows. Each row carries its day offset as id, a localized weekday name, a year-month-day
 * string and six time strings. Rows cross component boundaries as a Parcelable whose read and
 * write orders must match, and they compare and are equal by id alone.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.utilities.Pref;

public final class Nextdays implements Comparable<Nextdays>, Parcelable {

    /**
     * Parameters are positional. getCountries passes the weekday name as rozhhafta and the date
     * string as barwar, then the fajr, shuruq, dhuhr, asr, maghrib and isha times in that order.
     * Swapping two strings still compiles but mislabels the times.
     */
    public Nextdays(final int id, final String rozhhafta, final String barwar, final String bayani, final String xorhalatn, final String niwaro, final String asr, final String maghrib, final String isha) {
        this.id = id;
        this.rozhhafta = rozhhafta;
        this.barwar = barwar;
        this.bayani = bayani;
        this.xorhalatn = xorhalatn;
        this.niwaro = niwaro;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isha = isha;
    }

    /**
     * Reads in the same order writeToParcel writes: id first, then the eight strings from
     * rozhhafta to isha.
     */
    private Nextdays(final Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),in.readString(),in.readString(),in.readString());
    }

    public final int id;
    public final String rozhhafta;
    public final String barwar;
    public final String bayani;
    public final String xorhalatn;
    public final String niwaro;
    public final String asr;
    public final String maghrib;
    public final String isha;

    /**
     * Tries offsets 0 to 30. A day is skipped when no current place is stored or no prayer times
     * are found, so the list can be shorter than 31 and ids can have gaps, for example 0, 1, 3.
     * Any Throwable is logged and yields an empty Optional instead of a partial list.
     */
    public static Optional<List<Nextdays>> getCountries(final Context context) {
        try {
            final List<Nextdays> countries = new ArrayList<>();
            for (int index = 0; index < 31; index++) {
                // plusDays handles month and year rollover, so offset 30 near a month's end yields
                // a date whose month, and possibly year, differ from today's.
                LocalDate notifTime = LocalDate.now().plusDays(index);
                int currentDayOfMonth = notifTime.getDayOfMonth();
                int currentMonth = notifTime.getMonthOfYear();
                int currentYear = notifTime.getYear();
                // The place is looked up again for each day. When none is set, every pass is
                // skipped and the result is a defined Optional holding an empty list.
                final Optional<Place> place = Pref.Places.getCurrentPlace(context);

                if (place.isDefined()) {
                    Optional<PrayerTimesOfDay> prayerTimesOfDay = Optional.empty();
                    if (place.isDefined()) {
                        prayerTimesOfDay = PrayerTimesOfDay.getPrayerTimesForNextdays(context, place.get(), currentYear, currentMonth, currentDayOfMonth);
                    }

                    if (prayerTimesOfDay.isDefined()) {
                        final PrayerTimesOfDay prayerTimesOfDay3 = prayerTimesOfDay.get();
                        // Joda weekday numbers run from 1 for Monday to 7 for Sunday, and
                        // getDayName turns that number into display text.
                        final int dayOfWeek = notifTime.plusDays(0).getDayOfWeek();
                        // Parts are joined with no zero padding, so month 3 and day 5 make the
                        // string end in -3-5.
                        final String date = currentYear + "-" + currentMonth + "-" + currentDayOfMonth;
                        final String dayOfWeek2 = PrayerTimesOfDay.getDayName(context, dayOfWeek);
                        // Each of the six times is formatted with the pattern returned by
                        // timeformatt, looked up anew for every time.
                        final String fajr = prayerTimesOfDay3.fajr.toString(PrayerTimesOfDay.timeformatt(context));
                        final String shuruq = prayerTimesOfDay3.shuruq.toString(PrayerTimesOfDay.timeformatt(context));
                        final String dhuhr = prayerTimesOfDay3.dhuhr.toString(PrayerTimesOfDay.timeformatt(context));
                        final String asr = prayerTimesOfDay3.asr.toString(PrayerTimesOfDay.timeformatt(context));
                        final String magrib = prayerTimesOfDay3.maghrib.toString(PrayerTimesOfDay.timeformatt(context));
                        final String isha = prayerTimesOfDay3.isha.toString(PrayerTimesOfDay.timeformatt(context));

                        // The loop offset becomes the id, so ids keep their day position even when
                        // earlier days were skipped.
                        countries.add(new Nextdays(index, dayOfWeek2, date, fajr, shuruq, dhuhr, asr, magrib, isha));
                    }
                }
            }
            return Optional.with(countries);
        } catch (final Throwable t) {
            Log.error(Nextdays.class, t, "Failed to get countries from database!");

            return Optional.empty();
        }
    }

    public boolean equals(final Object object) {
        if (this == object) return true;

        return object != null && this.getClass() == object.getClass() && compareTo((Nextdays) object) == 0;
    }

    /**
     * Compares only id, so two rows for the same offset are equal even if their times differ.
     */
    public int compareTo(final Nextdays nextdays) {
        if (id < nextdays.id) return -1;
        if (id > nextdays.id) return 1;
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(rozhhafta);
        dest.writeString(barwar);
        dest.writeString(bayani);
        dest.writeString(xorhalatn);
        dest.writeString(niwaro);
        dest.writeString(asr);
        dest.writeString(maghrib);
        dest.writeString(isha);
    }

    public static final Parcelable.Creator<Nextdays> CREATOR = new Parcelable.Creator<Nextdays>() {
        @Override
        public Nextdays createFromParcel(Parcel in) {
            return new Nextdays(in);
        }

        @Override
        public Nextdays[] newArray(int size) {
            return new Nextdays[size];
        }
    };
}
