package prinefen.katakanibangbokurdistan.models;

/**
 * One Islamic event of the year, as the old events list shows it.
 */
public class Event {
    public final String eventName;
    /**
     * The Hijri date as "day/month/year" (HGDate.toString()), for example "1/9/1446".
     */
    public final String hejriDate;
    /**
     * Drawable resource shown beside the name; 0 for none.
     */
    public final int icon;

    public Event(String eventName, String hejriDate, int icon) {
        this.eventName = eventName;
        this.hejriDate = hejriDate;
        this.icon = icon;
    }
}
