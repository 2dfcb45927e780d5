package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.annotation.TargetApi;
import android.icu.util.BasicTimeZone;
import android.icu.util.TimeZoneTransition;
import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

/**
 * Joda time zones backed by the device's own zone data (java.util.TimeZone) instead of the copy
 * compiled into the Joda jar. The device data is updated with the system, so offsets stay right
 * after a country changes its rules, and Joda need not load its own data files at start-up.
 */
public class AndroidTimeZoneProvider implements Provider {

    private final Set<String> availableIds;
    private final Map<String, DateTimeZone> zones = new ConcurrentHashMap<>();

    public AndroidTimeZoneProvider() {
        Set<String> ids = new HashSet<>(Arrays.asList(TimeZone.getAvailableIDs()));
        // Joda refuses a provider without "UTC".
        ids.add("UTC");
        availableIds = Collections.unmodifiableSet(ids);
    }

    /**
     * Null for an id the device does not know, so that Joda reports it as unknown;
     * TimeZone.getTimeZone would silently give GMT instead.
     */
    @Override
    public DateTimeZone getZone(String id) {
        if (id == null || !availableIds.contains(id)) return null;
        // Joda checks that the provider hands back its own UTC instance.
        if (id.equals("UTC")) return DateTimeZone.UTC;

        DateTimeZone zone = zones.get(id);
        if (zone == null) {
            zone = new SystemDateTimeZone(id);
            zones.put(id, zone);
        }
        return zone;
    }

    @Override
    public Set<String> getAvailableIDs() {
        return availableIds;
    }

    /**
     * One zone of the device. Offsets come from java.util.TimeZone. Transitions come from ICU's
     * zone (the same device data) from API 24; before that java.util.TimeZone has no way to list
     * them, so they are found by stepping through the offsets.
     */
    private static final class SystemDateTimeZone extends DateTimeZone {

        /** How far a search steps and how far it looks when only offsets are available. */
        private static final long SEARCH_STEP = DateTimeConstants.MILLIS_PER_DAY;
        private static final long SEARCH_LIMIT = 366L * DateTimeConstants.MILLIS_PER_DAY;

        private final TimeZone timeZone;
        /** Null below API 24. */
        private final Object icuZone;

        SystemDateTimeZone(String id) {
            super(id);
            timeZone = TimeZone.getTimeZone(id);
            icuZone = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? icuZone(id) : null;
        }

        @TargetApi(Build.VERSION_CODES.N)
        private static Object icuZone(String id) {
            android.icu.util.TimeZone zone = android.icu.util.TimeZone.getTimeZone(id);
            return zone instanceof BasicTimeZone ? zone : null;
        }

        /**
         * The English short name ("EST", "EDT"), which is the key Joda's name provider looks up
         * the localised names with.
         */
        @Override
        public String getNameKey(long instant) {
            return timeZone.getDisplayName(timeZone.inDaylightTime(new Date(instant)), TimeZone.SHORT, Locale.ENGLISH);
        }

        @Override
        public int getOffset(long instant) {
            return timeZone.getOffset(instant);
        }

        @Override
        public int getStandardOffset(long instant) {
            int offset = timeZone.getOffset(instant);
            return timeZone.inDaylightTime(new Date(instant)) ? offset - timeZone.getDSTSavings() : offset;
        }

        /**
         * Zones of the device data can change with a system update, so none is treated as
         * fixed; Joda then always asks for the offset instead of assuming one.
         */
        @Override
        public boolean isFixed() {
            return false;
        }

        /**
         * The first instant after the given one at which the offset changes, or the given
         * instant when there is none.
         */
        @Override
        public long nextTransition(long instant) {
            if (icuZone != null) return icuNextTransition(instant);

            int offset = getOffset(instant);
            long low = instant;
            for (long step = SEARCH_STEP; step <= SEARCH_LIMIT; step += SEARCH_STEP) {
                long high = instant + step;
                if (high < instant) break; // overflow at the end of time
                if (getOffset(high) != offset) return firstChange(low, high, offset);
                low = high;
            }
            return instant;
        }

        /**
         * The last instant before the offset change that precedes the given instant, or the
         * given instant when there is none. Like Joda's own zones, this is one millisecond before
         * the change.
         */
        @Override
        public long previousTransition(long instant) {
            if (icuZone != null) return icuPreviousTransition(instant);

            int offset = getOffset(instant);
            long high = instant;
            for (long step = SEARCH_STEP; step <= SEARCH_LIMIT; step += SEARCH_STEP) {
                long low = instant - step;
                if (low > instant) break; // overflow at the start of time
                if (getOffset(low) != offset) return firstSameOffset(low, high, offset) - 1;
                high = low;
            }
            return instant;
        }

        @TargetApi(Build.VERSION_CODES.N)
        private long icuNextTransition(long instant) {
            TimeZoneTransition transition = ((BasicTimeZone) icuZone).getNextTransition(instant, false);
            return transition != null ? transition.getTime() : instant;
        }

        @TargetApi(Build.VERSION_CODES.N)
        private long icuPreviousTransition(long instant) {
            // Inclusive: a change exactly at instant counts, as in Joda's zones.
            TimeZoneTransition transition = ((BasicTimeZone) icuZone).getPreviousTransition(instant, true);
            return transition != null ? transition.getTime() - 1 : instant;
        }

        /**
         * Bisects (low, high], where low has offset and high does not, down to the first
         * millisecond with another offset.
         */
        private long firstChange(long low, long high, int offset) {
            while (high - low > 1) {
                long middle = low + (high - low) / 2;
                if (getOffset(middle) == offset) low = middle;
                else high = middle;
            }
            return high;
        }

        /**
         * Bisects (low, high], where low has another offset and high has offset, down to the
         * first millisecond with offset.
         */
        private long firstSameOffset(long low, long high, int offset) {
            while (high - low > 1) {
                long middle = low + (high - low) / 2;
                if (getOffset(middle) == offset) high = middle;
                else low = middle;
            }
            return high;
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof SystemDateTimeZone && getID().equals(((SystemDateTimeZone) object).getID());
        }

        @Override
        public int hashCode() {
            return getID().hashCode();
        }
    }
}
