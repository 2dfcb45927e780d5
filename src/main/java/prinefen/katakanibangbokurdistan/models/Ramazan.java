/*
 * Builds a 31-day table of formatted prayer times starting from a date saved in preferences, one
 * parcelable row per day. getCountries looks up the current place and each day's times, then
 * formats the times with the user's chosen time format. Rows are compared, hashed and judged equal
 * only by id, the day's offset from the start date. The parcel constructor reads fields back in
 * the order writeToParcel writes them.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.utilities.Pref;

public final class Ramazan implements Comparable<Ramazan>, Parcelable {
  /**
   * Offset in days from the saved start date, 0 to 30.
   */
  public final int id;
  /**
   * getCountries fills these with the day name, the date text, then the fajr, shuruq, dhuhr, asr,
   * maghrib and isha times, in that order.
   */
  public final String rozhhafta,barwar,bayani,xorhalatn,niwaro,asr,maghrib,isha;

  public Ramazan(int id, String rozhhafta, String barwar, String bayani, String xorhalatn, String niwaro, String asr ,
                 String maghrib, String isha) {
    this.id                      = id;
    this.rozhhafta               = rozhhafta;
    this.barwar                  = barwar;
    this.bayani                  = bayani;
    this.xorhalatn               = xorhalatn;
    this.niwaro                  = niwaro;
    this.asr                     = asr;
    this.maghrib                 = maghrib;
    this.isha                    = isha;
  }

  /**
   * The loop covers i = 0 through 30 inclusive, 31 days. A day is skipped when no place is set or
   * its times are not found, so the list can be shorter and ids can have gaps. With no place the
   * result is an empty list, not an empty Optional. Any Throwable, such as LocalDate rejecting an
   * invalid saved date, is logged and gives empty.
   */
  @NonNull
  public static Optional<List<Ramazan>> getCountries(@NonNull Context context) {
    try {

      int day2 = Pref.RamazanDate.getDay(context);
      int month2 = Pref.RamazanDate.getMonth(context);
      int year2 = Pref.RamazanDate.getYear(context);
      LocalDate l2 = new LocalDate(year2,month2,day2);
      List<Ramazan> countries = new ArrayList<>();

   for(int i = 0;i <=30;i++)

{
// plusDays rolls over month and year, so 2024-3-28 plus 5 gives 2024-4-2.
LocalDate day3 = l2.plusDays(i);
 int day4 = day3.getDayOfMonth();
 int month3 = day3.getMonthOfYear();
 int year3 = day3.getYear();


 Optional<prinefen.katakanibangbokurdistan.models.Place> currentPlaceOptional = Pref.Places.getCurrentPlace(context);
            if (currentPlaceOptional.isEmpty()) { continue; }



 Optional <prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay> todaysTimesOptional
   = (currentPlaceOptional.isEmpty()) ? Optional.empty() : PrayerTimesOfDay.getPrayerTimesForNextdays(context, currentPlaceOptional.get(),year3,month3,day4);

 if (todaysTimesOptional.isEmpty()) {
   continue;
 }
       prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay todaysTimes = todaysTimesOptional.get();
   // Joda numbers days of the week from 1 for Monday to 7 for Sunday.
   int day5 = day3.plusDays(0).getDayOfWeek();

  // The date text is not zero-padded, for example 2024-4-2.
  String barwar = year3+"-"+month3+"-"+day4;
   String rozhhaftan = PrayerTimesOfDay.getDayName(context, day5);

   // Each time uses the user's format from timeformatt, so the strings can differ between
   // settings.
   String bamdad= todaysTimes.fajr.toString(PrayerTimesOfDay.timeformatt(context));
   String xorhatn= todaysTimes.shuruq.toString(PrayerTimesOfDay.timeformatt(context));
   String roj= todaysTimes.dhuhr.toString(PrayerTimesOfDay.timeformatt(context));
   String asr= todaysTimes.asr.toString(PrayerTimesOfDay.timeformatt(context));
   String maghrib= todaysTimes.maghrib.toString(PrayerTimesOfDay.timeformatt(context));
   String isha= todaysTimes.isha.toString(PrayerTimesOfDay.timeformatt(context));


  countries.add(new Ramazan(i,rozhhaftan, barwar,bamdad,xorhatn,roj,asr,maghrib, isha));

}
        return Optional.with(countries);
    }catch (Throwable e) {
      Log.error(Ramazan.class, e, "Failed to get countries from database!");
      return Optional.empty();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Ramazan country = (Ramazan) o;
    // Equality is by id alone, matching hashCode and compareTo, so rows with the same day offset
    // are equal even when their contents differ.
    return compareTo(country) == 0;
  }

  @Override
  public int hashCode() {
    return id;
  }

  @Override
  public int compareTo(@NonNull Ramazan otherCountry) {
    if (this.id < otherCountry.id) return -1;
    if (this.id > otherCountry.id) return 1;
    return 0;
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * The write order here has to match the read order in the private constructor.
   */
  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeInt   (this.id               );
    dest.writeString(this.rozhhafta        );
    dest.writeString(this.barwar           );
    dest.writeString(this.bayani           );
    dest.writeString(this.xorhalatn        );
    dest.writeString(this.niwaro           );
    dest.writeString(this.asr              );
    dest.writeString(this.maghrib          );
    dest.writeString(this.isha             );
  }

  public static final Creator<Ramazan> CREATOR = new Creator<Ramazan>() {
    @Override
    public Ramazan createFromParcel(Parcel in) {
      return new Ramazan(in);
    }

    @Override
    public Ramazan[] newArray(int size) {
      return new Ramazan[size];
    }
  };

  /**
   * The readString calls fill the constructor's string parameters in sequence, in the same order
   * writeToParcel wrote them.
   */
  private Ramazan(@NonNull Parcel in) {
    this(in.readInt(),
         in.readString(),
         in.readString(),
         in.readString(),
         in.readString(),
         in.readString(),
         in.readString(),
         in.readString(),
         in.readString()

        );
  }

}
