package prinefen.katakanibangbokurdistan.utilities;

public interface Constants {
    String DATABASE_VERSION = "dbVersion";

    String EXTRA_PRAYER_NAME = "prayer_name";

    long ONE_MINUTE = 60 * 1000; // One minute. (In milliseconds.)

    long FIVE_MINUTES = 300000; // Five minutes. (In milliseconds.)

    /**
     * Differs from the remaining-time notification id (54), so neither notification replaces the
     * other.
     */
    int NOTIFICATION_ID = 2010;
}
