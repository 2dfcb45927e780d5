/*
 * When its broadcast arrives, it switches the device ringer back to normal mode through
 * AudioManager, and does nothing if the audio service is unavailable.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class RingerMoodAlarm extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null)
            audioManager
                    .setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

}
