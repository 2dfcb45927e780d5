/*
 * Rings a full-screen prayer-time alarm and ends it on whichever exit comes first. onCreate picks
 * an audio stream and matching attributes from a preference. If the ringer is silent or vibrate
 * and a preference allows it, the alarm takes the delayed vibration path in startVibration;
 * otherwise playAlarm loads a sound, sets the volume, optionally vibrates, requests audio focus
 * and starts playback with a five-minute auto-stop. The off button, playback completion, permanent
 * focus loss, screen-off, the auto-stop timers, a failure in onCreate and onDestroy all call
 * stopAlarm, which cancels pending work, releases the player, restores the saved volume where
 * allowed and abandons focus. All three notification builders post under the same id, so each
 * replaces the one before it.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.github.mehmetakiftutuncu.toolbelt.Log;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.Constants;
import prinefen.katakanibangbokurdistan.utilities.FontScaleHelper;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

/**
 * The activity is its own click listener for the off button and its own completion listener for
 * the player, so both routes lead to stopAlarm and finish.
 */
@SuppressWarnings("ALL")
public class RingAlarmActivity extends AppCompatActivity implements Constants, View.OnClickListener, MediaPlayer.OnCompletionListener {

    // Audio Stream
    static int mAudioStream = AudioManager.STREAM_ALARM;
    /**
     * Created lazily by playAlarm only when gradual volume is on; stopAlarm removes its pending
     * steps and sets it back to null.
     */
    AscendingAlarmHandler mAscHandler;
    AudioManager mAudioManager;
    private AudioAttributes mAudioAttributes;
    /**
     * Created in onCreate before either path is chosen, so stopAlarm always has a player to
     * release, even on the vibration path; it is null after the first stopAlarm.
     */
    MediaPlayer mMediaPlayer = null;

    // Handlers to stop/start runnables
    Runnable mAutoStop = null;
    Runnable mStartDua = null;
    // Vibrator
    private Vibrator mVibrator;
    private Button mAlarmOff;
    private TextView mPrayerName;
    /**
     * Extrasound chooses a URI source over a file under the app's external files folder;
     * Is_vibration_on defaults to true when the extra is absent.
     */
    private boolean Extrasound, Is_vibration_on;
    // String Prayer Name
    String mPrayerNameString = null;
    private MediaSessionCompat mediaSession;
    /**
     * Minus one means no volume was captured, as on the vibration path or when playAlarm fails
     * before reading the stream; any other value is the level stopAlarm puts back.
     */
    int mOriginalVolume = -1;
    /**
     * Set by onClick before teardown, so a focus gain arriving afterwards cannot restart playback.
     */
    private boolean mIsManuallyStopped = false;

    /**
     * Transient losses, including duck requests, only pause the sound, and vibration and the
     * auto-stop timer keep running; a permanent loss posts the interrupted notice and ends the
     * activity; a regained focus resumes the paused player unless the user already pressed off.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            sendNotification(true);
            stopAlarm();
            finish();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (!mIsManuallyStopped && mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LanguageHelper.init(getBaseContext());
        super.onCreate(savedInstanceState);
        // These window flags keep the screen on and let the alarm appear over the lock screen; on
        // Android 8.1 and later the matching activity methods below are called as well.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.spalsh);
        setContentView(R.layout.activity_ring_alarm);

        // initialize the audio stream

        String def = Pref.Reminders.streamchannel(getBaseContext());
        // A stored "0" selects the alarm stream and "1" the notification stream; any other value
        // falls through to the music stream. The attributes built alongside are later used by both
        // the player and the focus request, so they stay consistent with the chosen stream.
        if (def.equalsIgnoreCase("0")) {
            mAudioStream = AudioManager.STREAM_ALARM;
            mAudioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        } else if (def.equalsIgnoreCase("1")) {
            mAudioStream = AudioManager.STREAM_NOTIFICATION;
            mAudioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        } else {
            mAudioStream = AudioManager.STREAM_MUSIC;
            mAudioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        }
        // Hardware volume keys adjust the chosen stream while this activity is in front.
        this.setVolumeControlStream(mAudioStream);

        // The time is captured once here and used only for the title of the ringing notification.
        Calendar calNow = Calendar.getInstance(TimeZone.getDefault());
        calNow.setTimeInMillis(System.currentTimeMillis());
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mPrayerName = findViewById(R.id.prayer_name);
        if (getIntent().getStringExtra("prayer_name") != null) {
            mPrayerNameString = getIntent().getStringExtra("prayer_name");
        }
        // The "bbc" extra names the sound: a URI string when extrasound is true, otherwise the
        // base name of an mp3 file.
        String urihppdate = getIntent().getStringExtra("bbc");
        Extrasound = getIntent().getBooleanExtra("extrasound", false);
        Is_vibration_on = getIntent().getBooleanExtra("isvibration", true);
        mPrayerName.setText(mPrayerNameString);
        // Cover the Vibrator to use and start it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            mVibrator = vibratorManager.getDefaultVibrator();
        } else {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        mAlarmOff = findViewById(R.id.alarm_off);
        mAlarmOff.setOnClickListener(this);


        Log.debug(getClass(), "Received prayer time scheduler!", urihppdate, Extrasound);
        mMediaPlayer = new MediaPlayer();

        // Android 6.0 and later get FLAG_IMMUTABLE; older versions keep flags at zero.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0+, use FLAG_IMMUTABLE
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // Build the component name
        ComponentName mediaButtonEvent = new ComponentName(getPackageName(), RingAlarmActivity.class.getName());
        // On Android 12 and later the session is built with this activity's component and a
        // broadcast PendingIntent wrapping an empty Intent; older versions use the two-argument
        // constructor tagged with the package name.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 5, new Intent(), flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mediaSession = new MediaSessionCompat(getBaseContext(), "MEDIA_SESSION_Player", mediaButtonEvent, pendingIntent);
        } else {
            mediaSession = new MediaSessionCompat(getBaseContext(), getPackageName());
        }

        //this bloc to set sound when prayerrtimes is start
        try {
            // Both conditions must hold to skip the sound: for example a vibrate ringer with the
            // preference off still goes to playAlarm and plays at the volume playAlarm sets.
            int ringerMode = mAudioManager.getRingerMode();
            boolean isvibration = Pref.RingerAlarm.Vibrationduringsilentandvibration(getBaseContext());
            if ((ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) && isvibration) {
                startVibration();
            } else {
                playAlarm(urihppdate);
                // Inform that alarm is turned on
                String titleMessage = String.format(Locale.ENGLISH, "%2$tl:%2$tM %2$tp %1$s",
                        mPrayerNameString, calNow);
                // With Locale.ENGLISH the format yields the 12-hour time, a lowercase marker and
                // the name, for example "5:07 pm" followed by the prayer name at 17:07; the
                // replacements then swap the English marker for the localized string.
                titleMessage = titleMessage.replace("am", getString(R.string.Amtext));
                titleMessage = titleMessage.replace("pm", getString(R.string.PMtext));
                String message = getString(R.string.notification_body, mPrayerNameString);
                sendNotification(titleMessage, message);

            }
        } catch (Exception e) {
            // Any failure in playAlarm, such as a missing file or a failed prepare, logs the
            // error, tears down, posts the interrupted notice and finishes.
            Timber.tag("RingAlarmActivity").e(e);
            stopAlarm();
            sendNotification(true);
            finish();
        }

        // Register screenReceiver to the screen state
        screenReceiver = new BroadcastReceiver() {
            /*
             * if power button is pressed the activity should be stopped
             */
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only screen-off broadcasts are handled, and they dismiss the alarm only when the
                // power-button preference is on; otherwise the sound keeps playing with the screen
                // off.
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    //is power button pressed
                    boolean isPowerButton = Pref.RingerAlarm.PowerButton(getBaseContext());
                    if (isPowerButton) {
                        //Destraoys the activity
                        stopAlarm();
                        finish();
                    }
                }
            }
        };
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered for the activity's lifetime and unregistered in onDestroy.
        registerReceiver(screenReceiver, screenStateFilter);
    }


    private BroadcastReceiver screenReceiver;

    /**
     * Order matters: the data source is set first, then volumes, looping and vibration, then
     * prepare, and only after that audio focus, playback and the media session; any exception
     * propagates to onCreate, which tears the alarm down.
     */
    private void playAlarm(String soundUri) throws Exception {

        // On this branch the URI string goes to setDataSource with this activity as context.
        if (Extrasound) {
            Uri u = Uri.parse(soundUri);
            if (u == null) {
                Toast.makeText(this, "Invalid URI", Toast.LENGTH_SHORT).show();
                return;
            }
            mMediaPlayer.setDataSource(this, u);
        } else {
            File sdCard = getExternalFilesDir(null);
            // The path is the external files directory joined with the app_folder_path1 string,
            // the sound name and ".mp3"; the stream is closed on leaving the block, after
            // setDataSource has returned.
            File file = new File(sdCard + getString(R.string.app_folder_path1) + soundUri + ".mp3");
            try (FileInputStream in = new FileInputStream(file)) {
                mMediaPlayer.setDataSource(in.getFD());
            }

        }// end of check if sound in the extrenal storge

        // تحقق إذا كان مستوى الصوت الحالي هو 0
        mOriginalVolume = mAudioManager.getStreamVolume(mAudioStream);
        // The level read here is taken before any change below, so stopAlarm later restores
        // exactly what the user had, including zero.
        if (mOriginalVolume == 0) {
            // حل مؤقت: إعطاء صوت مبدئي إذا كان صامت
            int initialVol = LocaleUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream, 50F);
            mAudioManager.setStreamVolume(mAudioStream, initialVol, 0);
        }

        // change the volume
        if (Pref.RingerAlarm.GradualVolume(getBaseContext())) {
            // Gradual mode starts at 20 percent and posts steps 2 to 5 at 10, 20, 30 and 40
            // seconds; the handler multiplies each step by 20, so the volume climbs through 40,
            // 60, 80 and reaches 100 percent at 40 seconds.
            int currentVolume = LocaleUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream, 20F);
            mAudioManager.setStreamVolume(mAudioStream, currentVolume, 0);
            if (mAscHandler == null) {
                mAscHandler = new AscendingAlarmHandler(Looper.getMainLooper(), mAudioManager);
            }
            // The message codes double as volume steps, and stopAlarm removes exactly these four
            // codes, so a new step must be added in both places.
            mAscHandler.sendEmptyMessageDelayed(2, 10000L);
            mAscHandler.sendEmptyMessageDelayed(3, 20000L);
            mAscHandler.sendEmptyMessageDelayed(4, 30000L);
            mAscHandler.sendEmptyMessageDelayed(5, 40000L);
        } else {
            int value = Pref.Reminders.streamvolume(getBaseContext());
            // The stored percentage is scaled by the stream maximum and truncated: for example 70
            // percent of a maximum of 7 gives 4.9, which becomes 4.
            int volume = (int) ((value / 100f) * mAudioManager.getStreamMaxVolume(mAudioStream));
            mAudioManager.setStreamVolume(mAudioStream, volume, 0);
        }

        mMediaPlayer.setAudioAttributes(mAudioAttributes);
        // When looping is on, the player never reports completion, so only the auto-stop, the
        // button or another exit ends the alarm.
        mMediaPlayer.setLooping(Pref.RingerAlarm.RepeatAthan(getBaseContext()));

        if (Is_vibration_on) {
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms, then
            // repeats from index 1 until stopAlarm cancels it. It starts before focus is
            // requested, so it runs even if focus is denied.
            long[] pattern = {0, 1000, 500, 1000};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect = VibrationEffect.createWaveform(pattern, 1);
                mVibrator.vibrate(effect);
            } else {
                mVibrator.vibrate(pattern, 1);
            }
        }

        // Intilize stream to notification
        mMediaPlayer.prepare();

        // With looping off, the end of the sound reaches onCompletion and dismisses the alarm.
        mMediaPlayer.setOnCompletionListener(this);

        // Request audio focus
        int aresult = 0;

        // Both branches ask for full focus; Android 8.0 and later use a request object carrying
        // the same attributes and listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(mAudioAttributes)
                    .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener).build();
            aresult = mAudioManager.requestAudioFocus(audioFocusRequest);
        } else {
            aresult = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, mAudioStream, AudioManager.AUDIOFOCUS_GAIN);
        }

        // Only a granted request starts the sound and the five-minute timer; otherwise the player
        // stays prepared but silent while the volume changes and vibration already applied remain.
        if (aresult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            startAlarm();
        }

        // The session is marked playing with only the stop action, and its callback passes
        // media-button events to the default handling.
        mediaSession.setActive(true);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                return super.onMediaButtonEvent(mediaButtonIntent);
            }
        });
        // The state passes position 0 and speed 0.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_STOP).setState(PlaybackStateCompat.STATE_PLAYING, 0, 0).build();
        mediaSession.setPlaybackState(state);
    }


    /**
     * Starts playback and posts the auto-stop on the off button after 300000 ms, five minutes. The
     * runnable posts the timed-out notice and then clicks the button, so the timeout ends through
     * onClick like a user dismissal. Posting on the button lets stopAlarm remove it through the
     * same view.
     */
    private void startAlarm() {
        mMediaPlayer.start();
        // Turn off alarm after 5 minutes
        mAutoStop = () -> {
            sendNotification();
            mAlarmOff.performClick();
        };
        mAlarmOff.postDelayed(mAutoStop, 300000L);
    }


    /**
     * Can run more than once, for example from onClick and again from onDestroy: each handler,
     * runnable and the player are nulled after cleanup, so a later call skips them and only
     * repeats the session, vibrator and focus calls.
     */
    private void stopAlarm() {
        if (mediaSession != null) mediaSession.setActive(false);
        if (mVibrator != null) mVibrator.cancel();

        // Remove the message accending volume!
        if (mAscHandler != null) {
            // These are the same four codes playAlarm posts.
            mAscHandler.removeMessages(2);
            mAscHandler.removeMessages(3);
            mAscHandler.removeMessages(4);
            mAscHandler.removeMessages(5);
            mAscHandler = null;
        }
        if (mAutoStop != null) {
            // Here we are stopping the mAutoStop runnable.
            mAlarmOff.removeCallbacks(mAutoStop);
            mAutoStop = null;
        }
        if (mStartDua != null) {
            mAlarmOff.removeCallbacks(mStartDua);
            mStartDua = null;
        }
        if (mMediaPlayer != null) {
            // A player whose sound never loaded cannot be stopped, only released.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;

            // Only a volume captured by playAlarm is restored; the vibration path leaves the
            // stream untouched.
            if (mOriginalVolume != -1) {
                // On Android 6.0 and later, the restore only runs when Do Not Disturb is off or
                // notification policy access has been granted. Otherwise the stream stays at the alarm level.
                if (canAdjustVolume()) {
                    try {
                        mAudioManager.setStreamVolume(mAudioStream, mOriginalVolume, 0);
                        Timber.tag("RingAlarmActivity").d("Volume restored to %d", mOriginalVolume);
                    } catch (SecurityException e) {
                        Timber.tag("RingAlarmActivity").e(e, "No permission to restore volume in DND mode");
                    } catch (Exception e) {
                        Timber.tag("RingAlarmActivity").e(e, "Unexpected error restoring volume");
                    }
                } else {
                    Timber.tag("RingAlarmActivity").w("Skipping volume restore due to DND restrictions");
                }
            }
        }

        // إطلاق التركيز الصوتي بطريقة آمنة
        AudioFocusRequest audioFocusRequest;
        // A request is rebuilt from the same attributes and listener to abandon focus on Android
        // 8.0 and later; older versions abandon by listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(mAudioAttributes).setOnAudioFocusChangeListener(mOnAudioFocusChangeListener).build();
            mAudioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }

    /**
     * Returns true below Android 6.0, or when policy access is granted, or when the interruption
     * filter is ALL, which means Do Not Disturb is off; for example priority-only mode without
     * access returns false.
     */
    private boolean canAdjustVolume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager != null && (notificationManager.isNotificationPolicyAccessGranted()
                    || notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL);
        }
        return true; // لو الجهاز قديم، ما فيش DND أصلاً
    }

    /**
     * Also reached through performClick from the auto-stop runnables, so timed and manual
     * dismissals share this path.
     */
    @Override
    public void onClick(View v) {
        mIsManuallyStopped = true;
        stopAlarm();
        finish();
    }

    /**
     * stopAlarm runs first because it still uses the session; the session is released only
     * afterwards, then the receiver is unregistered.
     */
    @Override
    protected void onDestroy() {
        stopAlarm();
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        super.onDestroy();
    }

    /**
     * The no-argument form reports a timeout rather than an interruption.
     */
    private void sendNotification() {
        sendNotification(false);
    }

    /**
     * Builds the timed-out or interrupted notice on the "DelayNotification" channel; the prayer
     * name is read back from the TextView.
     */
    private void sendNotification(boolean thrreadinterrup) {
        NotificationCompat.Builder builder = null;
        String message, titleMessage;
        // Inform user that alarm is set
        Calendar calNow = Calendar.getInstance(TimeZone.getDefault());
        calNow.setTimeInMillis(System.currentTimeMillis());

        // The time is prefixed in 24-hour form: at 17:07 the message starts with "17:07 " followed
        // by the timed-out text carrying the prayer name.
        message = "%1$tk:%1$tM " + getString(R.string.alarm_timed_out, mPrayerName.getText().toString());
        titleMessage = getString(thrreadinterrup ? R.string.alarm_interrupted : R.string.alarm_timed_out_only);
        message = String.format(Locale.ENGLISH, message, calNow);
        message = message.replace("am", getString(R.string.Amtext));
        message = message.replace("pm", getString(R.string.PMtext));
        // An interruption replaces the whole timed message with just the prayer name, while the
        // title switches to the interrupted string.
        if (thrreadinterrup) {
            message = mPrayerName.getText().toString();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;

        Intent intent2 = new Intent(this, PrayerTimesActivity.class);

        // Tapping the notice opens PrayerTimesActivity.
        pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String NOTIFICATION_CHANNEL_ID = "DelayNotification";
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.prayertimes).setContentTitle(titleMessage).setWhen(System.currentTimeMillis()).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message);

        builder.setContentIntent(pendingIntent);

        // The channel is created on every call on Android 8.0 and later; creating one with an
        // existing id does not reset its importance or sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The shared id 2010 makes this notice replace the ringing notification.
        notificationManager.notify(2010, builder.build());
    }

    /**
     * Only fires when looping is off and the sound ends.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopAlarm();
        finish();
    }


    /**
     * Nothing vibrates right away. After 60 seconds the runnable posts a notification, chosen by
     * the ringer mode at that moment, and then dismisses the alarm, in vibrate mode only after the
     * 60-second vibration has run.
     */
    private void startVibration() {

        // Turn off alarm after 1 minute
        mAutoStop = () -> {
            // The ringer mode is checked when the timer fires, not when it was posted, so a change
            // within the minute switches between the silent and vibrate branches.
            if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                boolean isvibration = false;
                sendNotificationvibration(isvibration);
            } else {
                boolean isvibration = true;

                // Without vibrator hardware the notice is still posted and the dismissal is still
                // scheduled.
                if (mVibrator != null && mVibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        VibrationEffect effect;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android 10 and later the one-shot runs 60 seconds at amplitude 5,
                            // a low level on the 1 to 255 scale; Android 8.0 and 9 use the default
                            // amplitude.
                            effect = VibrationEffect.createOneShot(60000, 5);
                        } else {
                            effect = VibrationEffect.createOneShot(60000, VibrationEffect.DEFAULT_AMPLITUDE);
                        }
                        mVibrator.vibrate(effect);
                    } else {
                        mVibrator.vibrate(60000);
                    }
                }
                // In vibrate mode the timeline is: nothing at 0 s, vibration and notice at 60 s,
                // dismissal at 120 s.
                sendNotificationvibration(isvibration);
                // Dismiss only after the one-shot has run, so it is not cancelled at once.
                mAutoStop = mAlarmOff::performClick;
                mAlarmOff.postDelayed(mAutoStop, 60_000L);
                return;
            }
            mAlarmOff.performClick();
        };
        mAlarmOff.postDelayed(mAutoStop, 60_000L);
    }

    /**
     * Posts on the "VibrationNotification" channel; the body is the silent text unless vibration
     * is true, and the shared id 2010 replaces any earlier notice.
     */
    private void sendNotificationvibration(boolean vibration) {
        NotificationCompat.Builder builder = null;
        String message, titleMessage;
        // Inform user that alarm is set
        Calendar calNow = Calendar.getInstance(TimeZone.getDefault());
        calNow.setTimeInMillis(System.currentTimeMillis());

        titleMessage = getString(R.string.titlealertvibationinform);
        message = getString(R.string.bodyalertsilentinform);
        if (vibration) {
            message = getString(R.string.bodyalertvibationinform);

        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;

        Intent intent2 = new Intent(this, PrayerTimesActivity.class);

        pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String NOTIFICATION_CHANNEL_ID = "VibrationNotification";
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.prayertimes).setContentTitle(titleMessage).setWhen(System.currentTimeMillis()).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message);

        builder.setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NotificationVibration", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        notificationManager.notify(2010, builder.build());

    }


    /*
     * Gradually increase the alarm way of Notifying
     */
    private static class AscendingAlarmHandler extends Handler {
        /**
         * The handler is a static class holding only a weak reference to the AudioManager, so
         * pending steps do not keep the activity reachable; it reads the static mAudioStream to
         * know which stream to raise.
         */
        WeakReference<AudioManager> mAudioManagerRef;

        public AscendingAlarmHandler(Looper looper, AudioManager audioManager) {
            super(looper);
            mAudioManagerRef = new WeakReference<>(audioManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AudioManager audioManager = mAudioManagerRef.get();
            if (audioManager != null) {
                // The message code is the step: code 4 gives 80 percent, code 5 gives 100.
                float percentage = msg.what * 20F;
                int currentVolume = LocaleUtils.getAlarmVolumeFromPercentage(audioManager, mAudioStream, percentage);
                audioManager.setStreamVolume(mAudioStream, currentVolume, 0);
            }
        }
    }

    /**
     * Posts the auto-cancelling notice shown while the alarm rings, opening PrayerTimesActivity
     * with CLEAR_TOP under request code 9854 and public lock-screen visibility.
     */
    private void sendNotification(String titleMessage, String message) {

        // Inform user that alarm is set
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "BeforeAndNowPrayertimesNotification";
        final NotificationCompat.Builder builderNotify = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(titleMessage)
                .setContentText(message)
                .setSmallIcon(R.mipmap.prayertimes_trans)
                .setAutoCancel(true);
        setVisibilityPublic(builderNotify);

        // The builder's alarm-ringtone sound on the chosen stream only applies below Android 8.0;
        // from 8.0 the channel decides, and it is created without a sound.
        builderNotify.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), mAudioStream);
        Intent intent1 = new Intent(this, PrayerTimesActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 9854, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builderNotify.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getResources().getString(R.string.app_name),  //Name of Notification Channel
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);

            builderNotify.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        Notification notification = builderNotify.build();
        // The shared id 2010 lets later timeout or interruption notices replace this one.
        notificationManager.notify(2010, notification);
    }

    private void setVisibilityPublic(NotificationCompat.Builder builder) {
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }

    /**
     * The context returned by FontScaleHelper.resetFontScale replaces the base context before
     * super, so resources resolved through this activity use it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Apply font scale correction
        Context newContext = FontScaleHelper.resetFontScale(base);
        super.attachBaseContext(newContext);
    }
}
