package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.services.BangbezhMediaPlayerService;

/**
 * Passes the playback controls of BangbezhMediaPlayerService back to it: the notification buttons,
 * whose intent action is the button label ("play", "pause", "stop") and whose extras are those of
 * the start that built them, and the headset/media keys of its media session
 * (Intent.ACTION_MEDIA_BUTTON). Each becomes a start of the service with the matching "ACTION".
 */
public class BangbezhMediaBroadcastReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        int playerAction;
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            playerAction = fromKeyEvent(context, intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
        } else if (action.equalsIgnoreCase("play")) {
            playerAction = BangbezhMediaPlayerService.MEDIA_PLAYER_RESUME;
        } else if (action.equalsIgnoreCase("pause")) {
            playerAction = BangbezhMediaPlayerService.MEDIA_PLAYER_PAUSE;
        } else if (action.equalsIgnoreCase("stop")) {
            playerAction = BangbezhMediaPlayerService.MEDIA_PLAYER_RESET;
        } else {
            playerAction = -1;
        }
        if (playerAction == -1) {
            return;
        }

        // The service reads its data type and flags from the extras; the notification buttons
        // carry them, a media key carries none and the service then keeps the type it has.
        Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        extras.remove(Intent.EXTRA_KEY_EVENT);
        extras.putInt("ACTION", playerAction);

        Intent serviceIntent = new Intent(context, BangbezhMediaPlayerService.class);
        serviceIntent.putExtras(extras);
        Timber.tag("BangbezhMediaReceiver").d("%s -> ACTION %d", action, playerAction);
        // The service calls startForeground on every start, so this is allowed from the background.
        ContextCompat.startForegroundService(context, serviceIntent);
    }

    /**
     * Only key presses count, so a press and its release act once. The play/pause toggle and the
     * headset button pause while audio is playing and resume otherwise.
     */
    private static int fromKeyEvent(Context context, KeyEvent keyEvent) {
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return -1;
        }
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                return BangbezhMediaPlayerService.MEDIA_PLAYER_RESUME;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                return BangbezhMediaPlayerService.MEDIA_PLAYER_PAUSE;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                return BangbezhMediaPlayerService.MEDIA_PLAYER_RESET;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                return audioManager != null && audioManager.isMusicActive()
                        ? BangbezhMediaPlayerService.MEDIA_PLAYER_PAUSE
                        : BangbezhMediaPlayerService.MEDIA_PLAYER_RESUME;
            default:
                return -1;
        }
    }
}
