/*
 * Shows a full-screen prayer alarm over the lock screen, plays its sound, and optionally raises
 * the volume in steps and vibrates. onCreate applies the saved language and reads the intent
 * extras. It then calls playAlarm, which loads the sound, sets the volume, schedules the volume
 * steps and requests audio focus. Once focus is granted, startAlarm starts playback and arms a
 * five-minute auto-stop. The button, the volume and power keys, the end of playback, the
 * auto-stop, a loss of focus and an incoming call all lead to stopAlarm, which undoes this setup.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import prinefen.katakanibangbokurdistan.Constants;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.models.AlarmUtils;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class RingAlarmActivity extends AppCompatActivity implements Constants, View.OnClickListener, MediaPlayer.OnCompletionListener {
	/**
	 * Created in onCreate, released and set to null by stopAlarm; the null check there lets
	 * stopAlarm run again from onDestroy without releasing the player twice.
	 */
	MediaPlayer mMediaPlayer = null;
	private Handler mAscHandler;
	/**
	 * Pending five-minute timeout, posted on the dismiss button's view so the same view can remove
	 * it.
	 */
	Runnable mAutoStop = null;
	Runnable mStartDua = null;
	/**
	 * Stream volume read before the alarm changes it; -1 means it was never read, for example when
	 * loading the sound threw first, and then stopAlarm leaves the volume as it is.
	 */
	int mOriginalVolume = -1;
	AudioManager mAudioManager;
	/**
	 * Static so the nested static AscendingAlarmHandler can read the stream without a reference to
	 * the activity.
	 */
	static int mAudioStream = AudioManager.STREAM_ALARM;
	private TextView mPrayerName;
	String mPrayerNameString = null;
	private MediaSessionCompat mediaSession;


	private Button mAlarmOff;
	private Typeface KurdishTypeface;
	private SharedPreferences prefs;
	private Vibrator vibrate;
	private boolean vars;
	private boolean prayer_vibration;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These window flags, together with setShowWhenLocked and setTurnScreenOn on API 27 and
		// later, let the alarm wake the screen and appear above the keyguard.
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
						WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
						WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Rabar_043.ttf");
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
			setShowWhenLocked(true);
			setTurnScreenOn(true);
		}
		// The saved language, default "ku", is applied to the default locale and the resource
		// configuration before setContentView so that the layout's strings load in that language.
		String local = PreferenceManager.getDefaultSharedPreferences(this).getString("Language_key", "ku");
		Resources res = getResources();
		Locale locale = new Locale(local);
		Locale.setDefault(locale);
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			conf.setLocale(locale);
		}
		else {
			conf.locale = locale;
		}
		res.updateConfiguration( conf, dm );
		LanguageHelper.changeLocale(getResources(), local);
		setTheme(R.style.spalsh);
		setContentView(R.layout.activity_ring_alarm);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String fontname = prefs.getString(getBaseContext().getResources().getString(R.string.key_font), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
		if (KurdishTypeface == null) {
			KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), fontname);
		}
		setVolumeControlStream(AudioManager.STREAM_ALARM);
		vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		cal.setTimeInMillis(System.currentTimeMillis());
		mPrayerName = (TextView) findViewById(R.id.prayer_name);
		// The intent carries the prayer name shown on screen, "bbc" (a URI or a file base name,
		// see playAlarm) and "extrasound", which selects between the two.
		mPrayerNameString = getIntent().getStringExtra("prayer_name");
		String bbc = getIntent().getStringExtra("bbc");
		vars = getIntent().getBooleanExtra("extrasound", false);
		mPrayerName.setText(mPrayerNameString);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mMediaPlayer = new MediaPlayer();
		mediaSession = new MediaSessionCompat(this, getPackageName());
		mAlarmOff = (Button) findViewById(R.id.alarm_off);
		mAlarmOff.setOnClickListener(RingAlarmActivity.this);
		// Read before playAlarm below because playAlarm checks this flag.
		prayer_vibration = prefs.getBoolean(getString(R.string.key_vibrationathan), true);

		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			try {
				// Any failure to load or prepare the sound is caught here, so the screen still
				// opens without sound and onCreate goes on to register the call listener.
				playAlarm(bbc);
			} catch (Exception e) {
				System.out.println("Something went wrong.");
			}


//Register the call state listener
		if (telephonyManager != null) {
			// API 31 and later use a TelephonyCallback, registered only when READ_PHONE_STATE is
			// granted; older versions use the PhoneStateListener.
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
				if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
					telephonyManager.registerTelephonyCallback(getMainExecutor(), callStateListener);

			} else {
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			}

		}

	}
	/**
	 * Losing focus for good posts the "interrupted" notification, stops everything and closes the
	 * screen; regaining focus restarts playback and the auto-stop timer.
	 */
	private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		public void onAudioFocusChange(int focusChange) {
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				sendNotification(true);
				stopAlarm();
				finish();
			} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
				startAlarm();
			}
		}
	};
	/**
	 * Only one of the two call listeners is created, chosen by API level; a ringing phone is
	 * treated exactly like a permanent loss of audio focus.
	 */
	private final CallStateListener callStateListener = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new CallStateListener() {
		@Override
		public void onCallStateChanged(int state) {
			if (TelephonyManager.CALL_STATE_RINGING == state) {
				mOnAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
			}
		}
	}: null;
	private PhoneStateListener
			phoneStateListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (TelephonyManager.CALL_STATE_RINGING == state) {
				mOnAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
			}
		}

	}: null;
	/**
	 * Merges TelephonyCallback and its CallStateListener interface into one type, so a single
	 * object can be passed to both registerTelephonyCallback and unregisterTelephonyCallback.
	 */
	@RequiresApi(api = Build.VERSION_CODES.S)
	private static abstract class
			CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
		@Override
		public abstract void onCallStateChanged(int state);
	}


	/**
	 * With "extrasound" set, bbc is parsed as a content URI; otherwise it names a file, for
	 * example bbc "fajr" gives the external files dir, then app_folder_path1, then "fajr.mp3". A
	 * missing file is rethrown to onCreate.
	 */
	private void playAlarm(String bbc) throws Exception {
		if (vars) {
			Uri myUri = Uri.parse(bbc);
			mMediaPlayer.setDataSource(this, myUri);
		}
		else {
			File file = new File(getExternalFilesDir(null) + getString(R.string.app_folder_path1) + bbc + ".mp3");
			try (FileInputStream fileInputStream = new FileInputStream(file)) {
				mMediaPlayer.setDataSource(fileInputStream.getFD());
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}

		}

		// If the alarm stream is muted, it is first raised to 50 percent so the alarm can be
		// heard.
		if (mAudioManager != null) {
			// Get current volume.
			mOriginalVolume = mAudioManager.getStreamVolume(mAudioStream);

			// If the audio channel is turned all the way down, we need to
			// fix the alarm volume or there will be no indication this will
			// sound!
			if (mOriginalVolume == 0) {
				// Turn it up to half volume.
				int fixedVolume = AlarmUtils.getAlarmVolumeFromPercentage(
						mAudioManager, mAudioStream, 50.0F);
				// Set the volume, but do not show UI.
				mAudioManager.setStreamVolume(
						AudioManager.STREAM_ALARM, fixedVolume, 0);
			}

		}

		// With gradual volume on (the default), playback starts at 20 percent and messages 2 to 5
		// arrive at 10, 20, 30 and 40 seconds. The handler turns each message into what × 20
		// percent, so the volume goes 40, 60, 80 and then 100 percent. Looping is set only when
		// gradual volume is off.
		if(prefs.getBoolean("gradual_volume", true)) {
			// Now configure automation to raise alarm volume slowly so not to be jarring.
			// Set current so user has immediate feedback
			int currentVolume = AlarmUtils.getAlarmVolumeFromPercentage(
					mAudioManager, mAudioStream, 20.0F);
			mAudioManager.setStreamVolume(
					mAudioStream, currentVolume, 0);

			// Kick off automation of volume increase
			mAscHandler = new AscendingAlarmHandler(Looper.getMainLooper(), mAudioManager);
			mAscHandler.sendEmptyMessageDelayed(2, 1000 * 10);
			mAscHandler.sendEmptyMessageDelayed(3, 1000 * 20);
			mAscHandler.sendEmptyMessageDelayed(4, 1000 * 30);
			mAscHandler.sendEmptyMessageDelayed(5, 1000 * 40);
		}
		else if(prefs.getBoolean("repeat_athan", true)) {
			mMediaPlayer.setLooping(true);
		}
		else if(prefs.getBoolean("repeat_athan", false)) {
			mMediaPlayer.setLooping(false);
		}
		if(prayer_vibration) {
			// The pattern is no delay, 1000 ms on, 500 ms off, 1000 ms on. On API 26 and later,
			// repeat index -1 plays it once. Older versions pass repeat index 0, which repeats the
			// pattern until stopAlarm cancels the vibrator.
			long[] pattern = {0, 1000, 500, 1000};
			if (Build.VERSION.SDK_INT >= 26) {
				vibrate.vibrate(VibrationEffect.createWaveform(pattern, -1));
			} else {
				vibrate.vibrate(pattern, 0);
			}
		}


		mMediaPlayer.setAudioStreamType(mAudioStream);
		// prepare runs synchronously, and playback starts only if audio focus is granted at once.
		mMediaPlayer.prepare();
		mMediaPlayer.setOnCompletionListener(this);
		int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,mAudioStream, AudioManager.AUDIOFOCUS_GAIN);
		if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			startAlarm();
		}

		mediaSession.setActive(true);
		mediaSession.setCallback(new MediaSessionCompat.Callback() {
			@Override
			public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
				return super.onMediaButtonEvent(mediaButtonIntent);
			}
		});
		// Declares the session as playing, with only the stop action offered.
		mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_STOP).setState(PlaybackStateCompat.STATE_PLAYING, 0, 0.0F).build());

	}

	/**
	 * Each start replaces any pending timeout. After 300000 ms (five minutes), the timeout posts
	 * the "timed out" notification and then clicks the dismiss button, which runs onClick.
	 */
	private void startAlarm() {
		mMediaPlayer.start();

		// Automatically shut off alert after five minutes.
		if (mAutoStop != null) {
			mAlarmOff.removeCallbacks(mAutoStop);
		}
		mAutoStop = new Runnable() {
			@Override
			public void run() {
				sendNotification();
				mAlarmOff.performClick();
			}
		};

		mAlarmOff.postDelayed(mAutoStop, 300000L);

	}



	/**
	 * Reverses everything set up by playAlarm and startAlarm. It can run more than once (for
	 * example from onClick and then onDestroy): the handler and player are set to null after
	 * cleanup, so later calls skip those steps.
	 */
	private void stopAlarm() {
		//Remove any scheduled automation
		if (mAscHandler != null) {

			// These are the four pending volume-step messages queued in playAlarm; removing them
			// stops a late step from raising the volume again after dismissal.
			if (mAscHandler.hasMessages(2)) {
				mAscHandler.removeMessages(2);
			}
			if (mAscHandler.hasMessages(3)) {
				mAscHandler.removeMessages(3);
			}

			if (mAscHandler.hasMessages(4)) {
				mAscHandler.removeMessages(4);
			}

			if (mAscHandler.hasMessages(5)) {
				mAscHandler.removeMessages(5);
			}

			mAscHandler = null;
		}

		//Cleanup Auto Stop Listener
		if (mAutoStop != null) {
			mAlarmOff.removeCallbacks(mAutoStop);
			mAutoStop = null;
		}

		//Cleanup Start Post Dismiss Delayed Runnable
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

			// Restore volume
			if (mOriginalVolume != -1) {
				mAudioManager.setStreamVolume(mAudioStream, mOriginalVolume, 0);
			}
		}
		if (vibrate != null) {
			vibrate.cancel();
		}



		// Focus is released and the call listener unregistered here, so a later ring or focus
		// change cannot reach the already stopped alarm.
		mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
				if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
					telephonyManager.unregisterTelephonyCallback(callStateListener);

			} else {
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}

		}

	}
	@Override
	public void onClick(View v) {
		stopAlarm();
		finish();
	}
	@Override
	protected void onDestroy() {
		// Cleanup also runs when the activity is destroyed without going through a dismiss path.
		stopAlarm();
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
				telephonyManager.unregisterTelephonyCallback(callStateListener);

		}
		mediaSession.release();
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		// Back is ignored while the alarm rings
	}
	/**
	 * The two volume keys and the power key each dismiss the alarm. Returning true for every key
	 * also consumes all other keys while this screen is shown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			stopAlarm();
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			stopAlarm();
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_POWER) {
			stopAlarm();
			finish();
		}
		return true;
	}


	/**
	 * Keeps only a weak reference to the AudioManager and runs on the main looper; it does nothing
	 * once the reference has been cleared.
	 */
	private static class AscendingAlarmHandler extends Handler {

		WeakReference<AudioManager> mAudioManagerRef;

		public AscendingAlarmHandler(Looper looper,
									 AudioManager AudioManager) {
			super(looper);
			mAudioManagerRef = new WeakReference<AudioManager>(AudioManager);
		}

		@Override
		public void handleMessage(Message msg) {
			// msg.what is the step number (2 to 5), so the target percentage is simply what × 20.
			super.handleMessage(msg);

			AudioManager audioManager = mAudioManagerRef.get();

			if (audioManager != null) {
				// Each message step raises the volume by 20 percent
				int currentVolume = AlarmUtils.getAlarmVolumeFromPercentage(
						audioManager, mAudioStream, (msg.what * 20.0F));
				audioManager.setStreamVolume(
						AudioManager.STREAM_ALARM, currentVolume, 0);
			}
		}
	}

	// Bring up a notification if the user does not address the alert
	// before the auto stop timeout.
	private void sendNotification() {
		sendNotification(false);
	}


	/**
	 * The default form is titled "timed out", with text such as "17:05 " followed by the
	 * alarm_timed_out text for the prayer; %1$tk is the hour of a 24-hour clock without a leading
	 * zero, and %1$tM is the minute as two digits. With onlyNotify true, the title is
	 * alarm_interrupted and the text is just the prayer name.
	 */
	private void sendNotification(boolean onlyNotify) {


		// Notification
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		cal.setTimeInMillis(System.currentTimeMillis());

		String formatString = "%1$tk:%1$tM "
				+ getString(R.string.alarm_timed_out, mPrayerName.getText().toString());
		String title = getString(R.string.alarm_timed_out_only);
		String timedOutText = String.format(formatString, cal);

		if (onlyNotify) {
			title = getString(R.string.alarm_interrupted);
			timedOutText = mPrayerName.getText().toString();

		}

		Intent intent = new Intent(this, Activity_Saraky.class);
		// Tapping the notification opens Activity_Saraky; request code 0 with FLAG_UPDATE_CURRENT
		// reuses one PendingIntent for all these notifications.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
		String CHANNEL_ID = "DelayNotification";

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// On API 26 and later, the channel must exist before notifying; this creates it on each
		// call with the same ID.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = "My Notifications";
			String Description = "Channel description";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
			mChannel.setDescription(Description);
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.RED);
			mChannel.enableVibration(true);
			mNotificationManager.createNotificationChannel(mChannel);
		}
		NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID);
		notification.setAutoCancel(true)
				.setSmallIcon(R.drawable.prayertimes)
				.setContentTitle(title)
				.setStyle(new NotificationCompat.BigTextStyle()
						.bigText(timedOutText))
				.setContentText(timedOutText)
				.setDefaults(0xffffffff)
				.setContentIntent(pendingIntent)
				.setWhen(System.currentTimeMillis());
		// The fixed ID 1718 means a newer alarm notification replaces the previous one instead of
		// stacking.
		mNotificationManager.notify(1718, notification.build());
	}

	@Override
	public void onCompletion(MediaPlayer player) {


		stopAlarm();
			finish();

	}
}
