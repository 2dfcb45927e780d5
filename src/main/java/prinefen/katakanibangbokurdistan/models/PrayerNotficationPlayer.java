/*
 * Plays a prayer-call audio clip through a single app-wide MediaPlayer, holding the application
 * context so the instance can outlive the caller. playAthan builds a fresh player and picks alarm,
 * notification or media audio from a preference. It loads either a URI or an mp3 from the app's
 * external files folder, prepares it synchronously, and starts it only once audio focus is
 * granted, then publishes a media session. stopAthan undoes all of that: it stops and resets the
 * player, gives up focus and releases the session. It runs on completion, on permanent focus loss
 * and when focus is denied.
 */
package prinefen.katakanibangbokurdistan.models;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.services.PrayerTimeReminderService;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class PrayerNotficationPlayer {

    /**
     * Shared instance created lazily by getInstance; the constructor is private.
     */
    private static PrayerNotficationPlayer sInstance;
    /**
     * Kept so stopAthan can abandon the same request that playAthan obtained on Android O and
     * later.
     */
    private android.media.AudioFocusRequest audioFocusRequest;

    /**
     * Replaced on every playAthan call, after initializeMediaPlayer releases the previous one.
     */
    private MediaPlayer mMediaPlayer;
    private final AudioManager mAudioManager;
    private final Context mContext;
    private MediaSessionCompat mediaSession;

    /**
     * Gain resumes a paused clip. Both transient losses pause it, so the duck case pauses instead
     * of lowering the volume. Permanent loss tears everything down through stopAthan.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                stopAthan();
                break;
        }
    };

    private PrayerNotficationPlayer(Context context) {
        mContext = context.getApplicationContext();
        LanguageHelper.init(mContext);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        initializeMediaPlayer();
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PrayerNotficationPlayer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PrayerNotficationPlayer(context);
        }
        return sInstance;
    }

    /**
     * Releasing the previous player frees its native resources before a new player, in the idle
     * state, replaces it.
     */
    private void initializeMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * When isUri is true, uri is parsed as a Uri; when false, it is a bare file name without the
     * .mp3 extension. An IOException from setDataSource or prepare propagates to the caller after
     * the player has already been reset.
     */
    public void playAthan(String uri, Boolean isUri) throws IOException {
        if (uri == null || uri.isEmpty()) {
            Timber.e("playAthan: URI is null or empty, aborting playback");
            return;
        }

        // A second request while a clip is playing is dropped instead of restarting the clip.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            Timber.d("Athan is already playing. Ignoring duplicate request.");
            return;
        }

        // stopAthan clears leftover focus and any session. The new player then ensures
        // setDataSource is called on an idle player.
        stopAthan();
        initializeMediaPlayer();
        // Completion runs the full teardown, so focus and the media session are released when the
        // clip ends on its own.
        mMediaPlayer.setOnCompletionListener(mp -> stopAthan());

        // usage for the audio attributes, stream type for pre-O audio focus
        int usage;
        int streamType;
        final String streamchannel = Pref.Reminders.streamchannel(mContext);

        // Preference value 0 selects alarm and 1 selects notification. Anything else, including an
        // unexpected value, falls back to media.
        switch (streamchannel) {
            case "0":
                usage = AudioAttributes.USAGE_ALARM;
                streamType = AudioManager.STREAM_ALARM;
                break;
            case "1":
                usage = AudioAttributes.USAGE_NOTIFICATION;
                streamType = AudioManager.STREAM_NOTIFICATION;
                break;
            default:
                usage = AudioAttributes.USAGE_MEDIA;
                streamType = AudioManager.STREAM_MUSIC;
                break;
        }

        mMediaPlayer.setAudioAttributes(
                new android.media.AudioAttributes.Builder()
                        .setUsage(usage)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
        );

        final int MAX_VOLUME = 100;
        // Math.log(1) is 0, so this evaluates to 1 - 0 / log(101) = 1.0, which is full player
        // volume on both channels; the stream's own volume still applies.
        final float volume = (float) (1 - (Math.log(1))
                / Math.log(MAX_VOLUME + 1));
        mMediaPlayer.setVolume(volume, volume);

        if (isUri) {
            Uri uriLess = Uri.parse(uri);
            mMediaPlayer.setDataSource(mContext, uriLess);
        } else {
            // The path is the external files dir followed directly by the app_folder_path1 string
            // and the name, so that string must supply the separators. A missing file only logs
            // and returns, before any focus is requested.
            final File audioFile = new File(mContext.getExternalFilesDir(null) + mContext.getString(R.string.app_folder_path1) + uri + ".mp3");
            if (!audioFile.exists()) {
                Timber.e("playAthan: Audio file does not exist: %s", audioFile.getAbsolutePath());
                return;
            }
            // try-with-resources closes the stream once setDataSource has taken the descriptor.
            try (final FileInputStream fileInputStream = new FileInputStream(audioFile)) {
                final FileDescriptor fileDescriptor = fileInputStream.getFD();
                mMediaPlayer.setDataSource(fileDescriptor);
            }
        }

        try {
            // Synchronous prepare blocks the calling thread until the clip is ready. An
            // IllegalStateException swaps in a fresh player and abandons playback.
            mMediaPlayer.prepare();
        } catch (IllegalStateException e) {
            Timber.e(e, "IllegalStateException during prepare()");
            initializeMediaPlayer();
            return;
        }

        // Android O and later need an AudioFocusRequest carrying the same usage as the player.
        // Older versions use the listener together with the stream type chosen above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = new android.media.AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                            new android.media.AudioAttributes.Builder()
                                    .setUsage(usage)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                    )
                    .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                    .build();
            int result = mAudioManager.requestAudioFocus(audioFocusRequest);
            // Playback starts only on a granted request; any other result tears everything down.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                startAlarm();
            } else {
                Timber.w("Audio focus request failed");
                stopAthan();
                return;
            }
        } else {
            int result = mAudioManager.requestAudioFocus(
                    mOnAudioFocusChangeListener,
                    streamType,
                    AudioManager.AUDIOFOCUS_GAIN
            );
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                startAlarm();
            } else {
                Timber.w("Audio focus request failed (pre-O)");
                stopAthan();
                return;
            }
        }

        // Reached only after start was called, so the session reports a playing state for an
        // active clip.
        setupMediaSession();
    }

    public void stopAthan() {
        // stop is guarded by isPlaying. reset then returns the player to idle so that the next
        // setDataSource works.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        // On O and later with no stored request, the else branch runs the listener-based abandon
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            mAudioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            //noinspection deprecation
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
        releaseMediaSession();
    }

    private void startAlarm() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    private void setupMediaSession() {
        ComponentName mediaButtonReceiver = new ComponentName("prinefen.katakanibangbokurdistan.Notification", PrayerTimeReminderService.class.getName());
        PendingIntent mediaButtonIntent = PendingIntent.getBroadcast(mContext, 5, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Any earlier session is released before a new one is created, so at most one is held.
        releaseMediaSession();

        // From Android S the constructor taking a media-button receiver and an immutable
        // PendingIntent is used; older versions pass only a tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mediaSession = new MediaSessionCompat(mContext, "MEDIA_SESSION_Player", mediaButtonReceiver, mediaButtonIntent);
        } else {
            mediaSession = new MediaSessionCompat(mContext, mContext.getPackageName());
        }

        mediaSession.setActive(true);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent intent) {
                return super.onMediaButtonEvent(intent);
            }
        });

        // Position and speed are fixed at 0, and only ACTION_STOP is advertised to controllers.
        final PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 0F)
                .setActions(PlaybackStateCompat.ACTION_STOP)
                .build();
        mediaSession.setPlaybackState(playbackState);

        setMediaMetadata();
    }

    private void setMediaMetadata() {
        // The metadata is empty: no title, artist or duration is set.
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
        mediaSession.setMetadata(metadata.build());
    }

    private void releaseMediaSession() {
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
    }
}
