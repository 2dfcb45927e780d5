package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import timber.log.Timber;

/**
 * Keeps Joda's default zone in step with the device. Joda reads the default zone once and keeps
 * it, so without this every LocalTime.now() and LocalDate.now() would stay in the old zone until
 * the process restarts.
 */
public class TimeZoneChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) return;

        // The broadcast names the new zone. Without the extra the process default is used.
        String id = intent.getStringExtra(Intent.EXTRA_TIMEZONE);
        TimeZone timeZone = id != null ? TimeZone.getTimeZone(id) : TimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(timeZone));
        Timber.d("Default time zone is now %s", DateTimeZone.getDefault().getID());
    }
}
