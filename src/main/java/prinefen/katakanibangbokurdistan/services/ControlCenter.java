/*
 * Runs a Quick Settings tile that shows the next prayer's name as its label and that prayer's time
 * as its subtitle, for the place currently saved in preferences. The tile redraws when listening
 * starts, on a tap, on a configuration change, and, on Android 13 and later, when the app
 * broadcasts the UPDATE_TILE action while the tile is listening. A tap opens the location screen
 * with an "update" extra, toasts the next prayer time and redraws. When no place is saved or
 * today's times are missing, both text getters return an empty string, so the tile shows blank
 * text.
 */
package prinefen.katakanibangbokurdistan.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.Activity_GPS;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class ControlCenter extends TileService {
    /**
     * Only the UPDATE_TILE action triggers a redraw; an intent with any other action is ignored.
     */
    private final BroadcastReceiver tileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prinefen.katakanibangbokurdistan.UPDATE_TILE".equals(intent.getAction())) {
                updateTile();
            }
        }
    };

    @Override
    public void onStartListening() {
        IntentFilter filter = new IntentFilter("prinefen.katakanibangbokurdistan.UPDATE_TILE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Below Android 13
                // nothing is registered, so the tile refreshes only on listening start, tap or
                // configuration change.
                registerReceiver(tileUpdateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
        }
        updateTile();
    }

    @Override
    public void onStopListening() {
        // Unregister the receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Uses the same version check as the registration, so only a receiver that was
            // registered gets unregistered; unregistering one that was never registered throws
            // IllegalArgumentException.
            unregisterReceiver(tileUpdateReceiver);
        }
    }

    @Override
    public void onClick() {
        // Open the location screen to refresh the place
        Intent i = new Intent(this, Activity_GPS.class);
        // NEW_TASK is required because the activity is started from a service context rather than
        // from an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("Location", "update");
        startActivity(i);
        // The toast reads the place stored at the moment of the tap, not the place the location
        // screen may save afterwards.
        showToast("Next Prayer: " + getNextPrayerTime());
        updateTile();
    }

    private void updateTile() {
        LanguageHelper.init(this);
        Tile tile = this.getQsTile();
        // getQsTile returns null when the tile is not bound, and the update is skipped in that
        // case.
        if (tile != null) {
            String bodyText = getNextPrayerTime();
            tile.setLabel(getNextPrayerName());
            // setSubtitle exists only from API 29; on older versions the tile shows just the
            // prayer name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tile.setSubtitle(bodyText);
            }
            tile.setState(Tile.STATE_ACTIVE);
            tile.setIcon(Icon.createWithResource(this, R.mipmap.prayertimes_trans));
            tile.updateTile();
        }
    }

    String getNextPrayerTime() {
        Optional<PrayerTimesOfDay> pray = Optional.empty();
        Optional<Place> plac = Pref.Places.getCurrentPlace(this);
        if (plac.isDefined()) {

            if (plac.isDefined())
                pray = PrayerTimesOfDay.getPrayerTimesForToday(this, plac.get());
            if (pray.isDefined()) {
                String output = pray.get().nextPrayerTime().toString(PrayerTimesOfDay.timeformat(this));
                // Swaps the English AM/PM markers for the localized strings, so "5:12 PM" becomes
                // "5:12 " followed by the PMtext string. A 24-hour format has no markers, so
                // nothing is replaced.
                output =
                        output.replace("AM", getString(R.string.Amtext)).replace("PM", getString(R.string.PMtext));
                return (output);
            }
        }
        return "";
    }

    String getNextPrayerName() {
        Optional<PrayerTimesOfDay> pray = Optional.empty();
        Optional<Place> plac = Pref.Places.getCurrentPlace(this);
        if (plac.isDefined()) {

            if (plac.isDefined())
                pray = PrayerTimesOfDay.getPrayerTimesForToday(this, plac.get());
            if (pray.isDefined()) {
                String output = PrayerTimesOfDay.prayerTimeLocalizedNameTile(this, pray.get().nextPrayerTimeType());
                return (output);
            }
        }
        return "";
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The superclass is called first, then the tile is redrawn so its text is rebuilt after
        // the configuration change, such as a locale switch.
        super.onConfigurationChanged(newConfig);
        updateTile();
    }
}
