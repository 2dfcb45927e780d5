/*
 * Switches the phone's ringer mode when a broadcast arrives. The "switchCase" extra chooses
 * between a quiet mode and normal ringing. The quiet mode is vibrate or fully silent, depending on
 * a stored preference.
 */
package prinefen.katakanibangbokurdistan.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.R;

public class TurnToSilentModeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The intent must carry the "switchCase" extra, because a switch on a null string throws
        // NullPointerException; any other value leaves the ringer unchanged.
        switch (intent.getStringExtra("switchCase")) {

            case "toSilent":
                SilentMode(context);
                break;

            case "toRinger":
                RingerMode(context);
                break;
        }
    }

    private static void SilentMode(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference defaults to true, so vibrate is chosen until the user turns the setting
        // off.
        boolean toVibration = sharedPreferences.getBoolean(context.getString(R.string.pref_silent_switch_vibration), true);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (toVibration) {
            if (audioManager != null) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            }
        } else if (audioManager != null) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }
    }

    private static void RingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Normal mode ignores the vibration preference.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }
}
