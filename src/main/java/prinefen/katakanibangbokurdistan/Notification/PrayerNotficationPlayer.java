/*
 * Plays one athan sound through a MediaPlayer on the alarm stream while holding audio focus.
 * playAthan drops any earlier player and loads the sound from a URI or from an mp3 file. It
 * prepares the player synchronously, starts it once focus is granted, then publishes a fresh media
 * session marked as playing. stopAthan releases the player and hands focus back, and the focus
 * listener calls it when focus is lost for good. getInstance shares one instance, built from the
 * first Context it receives.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import prinefen.katakanibangbokurdistan.R;

public class PrayerNotficationPlayer {

    private static PrayerNotficationPlayer sInstance;
    private final Context mContext;

    private MediaPlayer mMediaPlayer;
    private MediaSessionCompat mediaSession;

    /**
     * Used only in the focus request; the player's own stream is set to STREAM_ALARM directly.
     */
    static int mAudioStream = AudioManager.STREAM_ALARM;
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Losing focus stops the athan for good; regaining it starts a player that was not
            // stopped.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                stopAthan();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && mMediaPlayer != null) {
                startAlarm();
            }
        }
    };

    public PrayerNotficationPlayer(Context context) {
        mContext = context;
    }

    public static PrayerNotficationPlayer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PrayerNotficationPlayer(context);
        }
        return sInstance;
    }

    public void playAthan(String athanName, Boolean isUri) throws IOException {
        // Only one player exists at a time, so a second playAthan cuts off the sound already
        // playing instead of mixing with it.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        // isUri is a boxed Boolean, so a null value throws NullPointerException here.
        if (isUri) {
            Uri uri = Uri.parse(athanName);
            mMediaPlayer.setDataSource(mContext, uri);
        } else {
            // The path joins the external files directory, the app_folder_path1 string and the
            // name plus ".mp3"; for the name "a" the file is dir + folder + "a.mp3".
            File athan = new File(mContext.getExternalFilesDir(null) + mContext.getString(R.string.app_folder_path1) + athanName + ".mp3");
            // An error opening the file is printed and rethrown.
            try (FileInputStream inputStream = new FileInputStream(athan)) {
                mMediaPlayer.setDataSource(inputStream.getFD());
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        // Math.log(1) is 0, so this gives 1 - 0 / log(101) = 1.0, which is full volume on both
        // channels.
        final float log = (float) (1 - (Math.log(1) / Math.log(101)));
        mMediaPlayer.setVolume(log, log);

        // prepare blocks until the source is ready, and start fails on a player that was never
        // prepared.
        mMediaPlayer.prepare();
        AudioManager manager =
                ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
        int status =
                manager.requestAudioFocus(mOnAudioFocusChangeListener, mAudioStream, AudioManager.AUDIOFOCUS_GAIN);
        // 1 is the value of AUDIOFOCUS_REQUEST_GRANTED. When focus is refused, the player stays
        // prepared but silent, and the listener's gain branch is then the only other caller of
        // startAlarm.
        if (status == 1) {
            startAlarm();
        }

        if (mediaSession != null) {
            mediaSession.release();
        }
        mediaSession = new MediaSessionCompat(mContext, mContext.getPackageName());
        mediaSession.setActive(true);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
        });

        mediaSession.setPlaybackState(
                new PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_PLAYING, 0, 0)
                        .setActions(PlaybackStateCompat.ACTION_STOP)
                        .build());
        SetMediaMetadata();
    }

    public void stopAthan() {
        if (mMediaPlayer != null) {
            // A player whose sound never loaded cannot be stopped, only released.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // A stopped player cannot start again without prepare, so it is let go.
            mMediaPlayer.release();
            mMediaPlayer = null;
            ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE))
                    .abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }

    private void startAlarm() {
        mMediaPlayer.start();
    }

    /**
     * Sets empty metadata on the session, so mediaSession must already exist when this runs.
     */
    private void SetMediaMetadata() {
        MediaMetadataCompat.Builder metadataBuilder =
                new MediaMetadataCompat.Builder();
        MediaMetadataCompat mediaMetadata = metadataBuilder.build();
        mediaSession.setMetadata(mediaMetadata);
    }
}
