/*
 * Runs a foreground service that plays one prayer sound when started with an intent carrying an
 * ACTION extra, and posts a notification whose Stop button and dismissal both send the reset
 * action back to this same service. A MediaPlayer, a MediaSessionCompat and a partial wake lock
 * are shared by all methods. play prepares asynchronously and starts only once audio focus is
 * granted, while pause, resume and reset keep the isPaused flag and the session's playback state
 * in step. System focus changes and session transport callbacks route into those same methods, and
 * completion, focus loss, a missing file or an I/O error end the service.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class PrayerNotificationPlayerService extends Service implements MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Codes read from the "ACTION" extra in onStartCommand; any other value, including the -1 used
     * when the extra is absent, only reposts the notification.
     */
    public static final int MEDIA_PLAYER_PAUSE = 1;
    public static final int MEDIA_PLAYER_RESET = 2;
    public static final int MEDIA_PLAYER_PLAY = 3;
    public static final int MEDIA_PLAYER_ISPLAYING = 5;
    public static final int MEDIA_PLAYER_RESUME = 8;

    /**
     * Used as the channel's visible name; the channel id itself is "PrayerPlayerService", which
     * the builders also use.
     */
    private static final String CHANNEL_ID = "PrayerNotificationPlayerServiceChannel";

    private MediaSessionCompat mediaSession;
    private MediaPlayer player;
    /**
     * True after a pause, or when focus was delayed; resumePlayer acts only while it is set, and a
     * focus gain uses it to choose between resuming and restoring volume.
     */
    private boolean isPaused = false;
    /**
     * Assigned only alongside a new player in initMediaPlayer and never cleared; requestAudioFocus
     * returns 0 while it is null.
     */
    private AudioManager am;
    private PowerManager.WakeLock wakeLock;

    private NotificationCompat.Builder notificationBuilder;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize wake lock
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The one-minute timeout lets the lock lapse on its own if no pause or reset releases it;
        // the isHeld check avoids stacking acquires.
        wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "PrayerApp:PrayerNotificationPlayerService");
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire(60 * 1000L /* 1 minute */);
        }

        initMediaPlayer();
        initMediaSession();
    }

    // called when service is started using Intent.startService()
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate the service with a null intent; there is
        // nothing to play then, so it stops at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        LanguageHelper.init(this);

        // cancel notification action listener
        Intent cancelIntent = new Intent(this, PrayerNotificationPlayerService.class);
        cancelIntent.putExtra("ACTION", MEDIA_PLAYER_RESET);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone; request code 0 makes every start reuse one PendingIntent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getService(this, 0,
                    cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(this, 0,
                    cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        int smallIcon = R.mipmap.prayertimes_trans;
        String notificationTitle = intent.getStringExtra("notificationtitle");
        String notificationBody = intent.getStringExtra("notificationbody");

        // Chooses how play reads FILE: true treats it as a URI, false as a file name under the app
        // folder.
        extrasoundswitch = intent.getBooleanExtra("extrasoundswitch", false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            NotificationChannel channel = new NotificationChannel("PrayerPlayerService", CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);

            // The channel itself has no sound; all audio comes from the MediaPlayer.
            channel.setSound(null, new AudioAttributes.Builder()
                    .setUsage(getStreamAudioAttributes())
                    .build());
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating the channel again with the same id on each start leaves a single channel.
            notificationManager.createNotificationChannel(channel);

            notificationBuilder = new NotificationCompat.Builder(this, "PrayerPlayerService");

        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "PrayerPlayerService");
        }

        // build notification
        notificationBuilder
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setSmallIcon(smallIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDeleteIntent(pendingIntent)
                .setOngoing(false)
                .addAction(android.R.drawable.ic_media_pause, "Stop", pendingIntent);

        final Notification notification = notificationBuilder.build();

        // Runs before the action switch on every start, even RESET, so the service is in the
        // foreground before any stopSelf; id 1 makes each start replace the same notification.
        startForeground(1, notification);

        if (intent.getExtras() != null) {
            // -1 matches no case, so an intent without ACTION does nothing further.
            int action = intent.getIntExtra("ACTION", -1);
            switch (action) {
                case MEDIA_PLAYER_PAUSE:
                    pausePlayer();
                    break;
                // onDestroy calls resetPlayer again afterwards, which is then a no-op because
                // player is already null.
                case MEDIA_PLAYER_RESET:
                    resetPlayer();
                    stopSelf();
                    break;
                case MEDIA_PLAYER_RESUME:
                    resumePlayer();
                    break;
                case MEDIA_PLAYER_PLAY:
                    String filePath = intent.getStringExtra("FILE");
                    // A null FILE plays nothing and leaves the service in the foreground until
                    // another action arrives.
                    if (filePath != null) play(filePath);
                    break;
            }
        }

        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback, abandons focus and releases the wake lock before the session is
        // released.
        resetPlayer();
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        resetPlayer();
        stopSelf();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // After a reset the player is null and isPaused false, so a fresh player is made
                // and only its volume is set; a paused player, including one prepared under
                // delayed focus, is started by resumePlayer.
                if (player == null) initMediaPlayer();
                if (isPaused) {
                    resumePlayer();
                } else if (player != null) {
                    player.setVolume(1.0f, 1.0f); // Restore volume
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Permanent loss ends playback and the service instead of waiting for focus to
                // return.
                if (player != null && player.isPlaying()) {
                    player.stop();
                }
                resetPlayer();
                stopSelf();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Keeps isPaused set so the next AUDIOFOCUS_GAIN resumes.
                pausePlayer();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (player != null && player.isPlaying()) {
                    // Ducks to 10% volume; the GAIN branch sets it back to 1.0.
                    player.setVolume(0.1f, 0.1f);
                }
                break;
        }
    }

    private void initMediaPlayer() {
        // Reuses an existing player; resetPlayer nulls it, so the next call builds a new one.
        if (player == null) {
            player = new MediaPlayer();
            player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    private void initMediaSession() {
        // Session transport controls map onto the same pause, resume and reset methods; onStop
        // resets but, unlike the RESET action, does not stop the service.
        mediaSession = new MediaSessionCompat(this, "PrayerNotificationPlayerService");
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                super.onPlay();
                resumePlayer();
            }

            @Override
            public void onPause() {
                super.onPause();
                pausePlayer();
            }

            @Override
            public void onStop() {
                super.onStop();
                resetPlayer();
            }
        });
        mediaSession.setActive(true);
    }

    private boolean extrasoundswitch;

    private void play(String filePath) {
        initMediaPlayer();
        // Stop then reset returns a reused player to the idle state, where setDataSource is
        // allowed.
        player.setOnCompletionListener(this);

        try {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();

            if (extrasoundswitch) {
                Uri uri = Uri.parse(filePath);
                player.setDataSource(this, uri);
            } else {
                // Built as external files dir + app folder string + name + ".mp3"; for FILE "fajr"
                // the file ends in "fajr.mp3". A missing file stops the service without resetting;
                // onDestroy later releases the player.
                File file =  new File(getExternalFilesDir(null) + getString(R.string.app_folder_path1) + filePath  + ".mp3");
                if (!file.exists()) {
                    Timber.e("Sound file not found: %s", file.getAbsolutePath());
                    stopSelf();
                    return;
                }
                // The stream is closed once setDataSource returns, using try-with-resources.
                try (FileInputStream fs = new FileInputStream(file)) {
                    FileDescriptor fd = fs.getFD();
                    player.setDataSource(fd);
                }
            }

            // Support for different stream types
            String streamChannel = Pref.Reminders.streamchannel(this);
            int usage;
            // "0" selects alarm, "1" notification, anything else media; mAudioStream is kept for
            // the pre-Oreo focus request.
            switch (streamChannel) {
                case "0": // Alarm channel | used for alarms
                    mAudioStream = AudioManager.STREAM_ALARM;
                    usage = AudioAttributes.USAGE_ALARM;
                    break;
                case "1": // Notification channel | used for notifications or reminders
                    mAudioStream = AudioManager.STREAM_NOTIFICATION;
                    usage = AudioAttributes.USAGE_NOTIFICATION;
                    break;
                default: // Media channel | default channel for multimedia playback such as music or video
                    mAudioStream = AudioManager.STREAM_MUSIC;
                    usage = AudioAttributes.USAGE_MEDIA;
            }
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(usage)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            // Set Volume Logarithmic Scaling
            final int maxVolume = 101;
            final int currentVolume = 100;
            // With currentVolume 100: log(101-100)=0, so logVolume = 1 - 0 = 1.0, full volume.
            // With 50 it would be 1 - log(51)/log(101) ≈ 1 - 0.852 = 0.148.
            final float logVolume = (float) (1 - (Math.log(maxVolume - currentVolume) / Math.log(maxVolume)));
            player.setVolume(logVolume,logVolume);

            player.prepareAsync();
            // The prepared callback is delivered through the service thread's looper after play
            // returns, so registering it just after prepareAsync still catches it.
            player.setOnPreparedListener(mp -> {
                // Focus is requested only once prepared; if it is refused, the player stays
                // prepared but idle and the service keeps running.
                int focus = requestAudioFocus();
                if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mp.start();
                    isPaused = false;
                    updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                } else if (focus == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                    // Marked paused so the later focus gain starts playback.
                    isPaused = true;
                }
            });
        } catch (IOException e) {
            Timber.e(e);
            resetPlayer();
            stopSelf();
        }
    }

    private void pausePlayer() {
        // Does nothing unless audio is playing, so isPaused and the session state change only on a
        // real pause.
        if (player != null && player.isPlaying()) {
            player.pause();
            isPaused = true;
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);

            // Release wake lock
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    private void resumePlayer() {
        // Takes a fresh one-minute wake lock before asking for focus; if focus is not granted the
        // player stays paused.
        if (player != null && isPaused) {
            // Acquire wake lock
            if (wakeLock != null && !wakeLock.isHeld())
                wakeLock.acquire(60 * 1000L /* 1 minute */);

            if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                player.start();
                isPaused = false;
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
            }
        }
    }

    private void resetPlayer() {
        // A no-op when no player exists; otherwise it releases and nulls the player, clears
        // isPaused, reports STOPPED, abandons focus and drops the wake lock.
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
            isPaused = false;
            updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
            if (am != null) {
                am.abandonAudioFocus(this);
            }

            // Release wake lock
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    private void updatePlaybackState(int state) {

        // Lets state updates be skipped when no session exists.
        if (mediaSession == null) return;

        // Play, pause and stop are always advertised whatever the state; position is unknown and
        // speed is 0.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_STOP
                )
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    private int requestAudioFocus() {

        // Returns 0, which matches no granted or delayed result, so callers do not start playback.
        if (am == null) return 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Always requests focus as media, whichever stream play chose.
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            AudioFocusRequest focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(this)
                            .build();

            int res = am.requestAudioFocus(focusRequest);
            return res;
        } else {
            // Request audio focus for playback
            int result = am.requestAudioFocus(this, mAudioStream, AudioManager.AUDIOFOCUS_GAIN);
            return result;
        }

    }

    /**
     * Set in play from the stream preference and read only by the pre-Oreo focus request.
     */
    private int mAudioStream;
    /**
     * Its result is passed as the usage of the channel's audio attributes.
     */
    private int getStreamAudioAttributes() {
        return AudioManager.STREAM_ALARM;
    }
}
