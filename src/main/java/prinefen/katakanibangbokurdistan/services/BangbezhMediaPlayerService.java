/*
 * Plays mp3 files from the app's external files folder inside a foreground service. Each start
 * intent carries an ACTION code, a data type and a file name in its extras. onStartCommand stores
 * the type and the intent and posts the notification. It may then stop early because of ringer
 * mode and preferences; otherwise it dispatches to play, playAll, pause, reset, increment, volume
 * or resume. All paths share one MediaPlayer and one MediaSessionCompat built by initMediaPlayer,
 * ask for audio focus, start through startPlayerIfAllowed and set the volume, and updateActions
 * then redraws the notification buttons to match the play state. Bound clients register through a
 * Messenger and get the current item as integer messages, and onCreate must run first because it
 * creates the player and the AudioManager that later calls use.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.Vibrator;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.broadcastreceivers.BangbezhMediaBroadcastReciever;

public class BangbezhMediaPlayerService extends Service
        implements MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Integer volume scale 0..100, shared by iVolume and the "volume" preference; setVolume and
     * incrementVolume map it onto the player's 0..1 float range with a log curve.
     */
    private static final int INT_VOLUME_MAX = 100;
    private static final int INT_VOLUME_MIN = 0;
    private static final float FLOAT_VOLUME_MAX = 1.0f;
    private static final float FLOAT_VOLUME_MIN = 0;
    /**
     * Message code 100 kept as a string, so both the sending side and IncomingHandler run it
     * through Integer.parseInt before use.
     */
    public static final String MSG_CURRENT_PLAYING = "100";
    /**
     * Action codes read from the "ACTION" extra in onStartCommand; the default -1, or any value
     * not listed here, matches no case and leaves playback as it is.
     */
    public static final int MEDIA_PLAYER_PAUSE = 1;
    public static final int MEDIA_PLAYER_RESET = 2;
    public static final int MEDIA_PLAYER_PLAY = 3;
    public static final int MEDIA_PLAYER_PLAYALL = 4;
    public static final int MEDIA_PLAYER_ISPLAYING = 5;
    public static final int MEDIA_PLAYER_INNCREMENT = 6;
    public static final int MEDIA_PLAYER_CHANGE_VOLUME = 7;
    public static final int MEDIA_PLAYER_RESUME = 8;
    /**
     * Message code 99, sent from onDestroy with 99 as its argument as well.
     */
    public static final String MSG_UNBIND = "99";
    /**
     * Assigned only in initMediaPlayer when a new player is created; used for audio focus and
     * ringer mode checks.
     */
    AudioManager am;
    /**
     * Partial wake lock created in onCreate and acquired for 60 seconds at a time, so it also ends
     * on its own if never released; pausePlayer and onDestroy release it early.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Intent from the latest onStartCommand; addAction copies its extras into every notification
     * button, so it must be set before initNotification runs, as it is in onStartCommand.
     */
    Intent callingintent;
    private MediaSessionCompat mediaSession;
    private MediaPlayer player;
    String TAG = "BangbezhMediaPlayerService";
    /**
     * Counts focus grants in startPlayerIfAllowed, including ones where the ringer check then
     * blocked the start; pausePlayer stops the service while it is still 0.
     */
    int play_count = 0;
    /**
     * Set to 0 by the play-all and increment actions and raised by one on each completion.
     */
    public int currentThikrCounter = 0;
    private NotificationCompat.Builder notificationBuilder;
    private String currentPlaying;
    private String ThikrType;
    private final int NOTIFICATION_ID = 74;
    /**
     * Set by pausePlayer; playAll reads it to resume the already loaded player instead of
     * reloading the file, then clears it.
     */
    private boolean isPaused;
    /**
     * Comes from the "isUserAction" extra and defaults to false; only when it is false can a
     * silent or vibrate ringer block a start in startPlayerIfAllowed.
     */
    private boolean isUserAction = true;
    /**
     * Reply Messengers of bound clients; IncomingHandler keeps at most one, replacing the list on
     * each current-playing request.
     */
    ArrayList<Messenger> mClients;
    final Messenger mMessenger;
    /**
     * Fade-in step from 0 to 100; it starts at 0 for each service instance and only
     * incrementVolume changes it.
     */
    private int iVolume;

    @Override
    public IBinder onBind(Intent intent) {
        // Every binding gets the same Messenger, so all client requests arrive in IncomingHandler.
        return mMessenger.getBinder();
    }


    /**
     * Both arguments go through Integer.parseInt; if either is not a decimal integer string, no
     * message is sent. A dead client's RemoteException is dropped and the
     * client stays in the list.
     */
    private void sendMessageToUI(String what, String initData) {

        // A new Message is obtained for each client inside the loop. For example, a current item
        // of "12" is sent as arg1 12, and "-99" from onDestroy as arg1 -99.
        for (int i = mClients.size() - 1; i >= 0; i--) {
            try {
                Message msg =
                        Message.obtain(null, Integer.parseInt(what), Integer.parseInt(initData), 0);
                Bundle data =new Bundle();
                // The data type goes along as a string extra so a client can tell which kind of
                // audio the number refers to.
                data.putString("prinefen.katakanibangbokurdistan.datatype",getThikrType());
                msg.setData(data);
                mClients.get(i).send(msg);

            } catch (RemoteException e) {
                // The client is dead; ignore it.
            } catch (NumberFormatException e) {
                Timber.d("not a numeric item: %s", initData);
            }
        }
    }

    

    /**
     * Posted to the main looper by updateAllAlarms with a 5 second delay; it holds the context
     * through a weak reference so the pending post does not keep it alive.
     */
    private static class UpdateAlarmsRunnable implements Runnable {


        private final WeakReference<Context> mApplicationContext;

        UpdateAlarmsRunnable(Context applicationContext) {
            mApplicationContext = new WeakReference<>(applicationContext);
        }

        @Override
        public void run() {

        }
    }



    /**
     * Holds the service weakly so the Messenger's handler does not keep a destroyed service alive;
     * messages that arrive after the service is collected are dropped.
     */
    static class IncomingHandler extends Handler {
        private final WeakReference<BangbezhMediaPlayerService> mService ;

        IncomingHandler(BangbezhMediaPlayerService service) {
            mService = new WeakReference<>(service);
        }
        @Override
        public void handleMessage(Message msg) {
            BangbezhMediaPlayerService byGooglePlayerService= mService.get();
            if (byGooglePlayerService != null) {
                // A current-playing request replaces all registered clients with the sender's
                // replyTo and answers at once. If the current item is null or not numeric,
                // parseInt fails in sendMessageToUI and no reply is sent.
                if (msg.what == Integer.parseInt(MSG_CURRENT_PLAYING)) {
                    byGooglePlayerService.mClients.clear();
                    byGooglePlayerService.mClients.add(msg.replyTo);
                    byGooglePlayerService.sendMessageToUI(MSG_CURRENT_PLAYING, byGooglePlayerService.getCurrentPlaying());
                } else {
                    // Any other code is answered with code 100 and arg1 0, then passed to the
                    // default Handler processing.
                    Message msg_reply =
                            Message.obtain(null, Integer.parseInt(MSG_CURRENT_PLAYING), 0, 0);
                    try {
                        msg.replyTo.send(msg_reply);
                    } catch (RemoteException e) {
                        Timber.e("%s",e.getMessage());
                    }
                    super.handleMessage(msg);

                }
            }
        }
    }

    /**
     * Built in the constructor so that onBind can return the binder however early it is called.
     */
    public BangbezhMediaPlayerService() {
          mClients= new ArrayList<>();
           mMessenger = new Messenger(new IncomingHandler(this));


      }
    private Context mcontext;
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("BangbezhMediaPlayerService onCreate");


        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        if (!wakeLock.isHeld()) {
            wakeLock.acquire(60 * 1000);
        }

        // Applies the saved "language" preference as the default locale and to the base resources,
        // so later getString calls such as the notification text use it; nothing changes when the
        // preference is absent.
        SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
        String lang=sharedPreferences.getString("language",null);
        if(lang!=null) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        Timber.d("oncreate called");
        // Creates the player, AudioManager and media session; notificationBuilder is still null
        // here, so the updateActions call inside does nothing.
        initMediaPlayer();


    }


    /**
     * Builds the notification whose tap opens PrayerTimesActivity with FromNotification and
     * DataType extras, creating the channel on API 26+. It posts in the foreground once without
     * actions, then again with session data and buttons, and the final updateActions leaves two
     * buttons chosen by the play state.
     */
    private void initNotification( ) {

        Intent resultIntent;

            resultIntent=new Intent(this,PrayerTimesActivity.class);

        resultIntent.putExtra("FromNotification",true);
        resultIntent.putExtra("DataType",getThikrType());
                  resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means each call replaces the extras of the same
        // pending intent, so a tap always carries the latest data type.
        PendingIntent imPendingIntent = PendingIntent.getActivity(this, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "BangbezhPlayerService";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getResources().getString(R.string.remember_notification),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // The channel's sound is null because the audio comes from the player; calling
            // createNotificationChannel again with the same id does not change its sound or
            // importance.
            channel.setSound(null, new AudioAttributes.Builder()
                    .setUsage(getStreamAudioAttributes()).build());


            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);


            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        } else {

            // Below API 26 the builder ignores the channel id string.
            notificationBuilder = new NotificationCompat.Builder(this, "BangbezhPlayerService");
        }

        int iconres_prayertimes;
        iconres_prayertimes = R.mipmap.prayertimes_trans;

        notificationBuilder
                .setSmallIcon(iconres_prayertimes)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.prayertimes))
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentText(getThikrTypeString(getThikrType()))
                .setContentIntent(imPendingIntent);
        setVisibilityPublic(notificationBuilder);
            // Posts the notification in the foreground before the media session data and buttons
            // are attached.
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
            updateActions();
            notificationBuilder = addAction(notificationBuilder, "pause", R.drawable.ic_pause);
            notificationBuilder = addAction(notificationBuilder, "stop", R.drawable.ic_stop);
            SetMediaMetadata();
            // The compact view shows the buttons at indices 0 and 1, which are the pause and stop
            // actions added just above.
            notificationBuilder = setMediaStyle(notificationBuilder, new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1)
                    .setMediaSession(mediaSession.getSessionToken()));
            mediaSession.setActive(true);
            Timber.d("starting thikrmediaplayerservice notification on foreground");
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
            Timber.d("Finished starting thikrmediaplayerservice notification on foreground");
            // Clears the actions added above and adds back the pair that matches isPlaying, then
            // posts the notification again.
            updateActions();
        }





    /**
     * Lets the full notification content show on the lock screen.
     */
    private void setVisibilityPublic(NotificationCompat.Builder b) {
        b.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }

    /**
     * Returns the builder without media style on API 22 or lower when the manufacturer name,
     * lowercased, contains either of the two listed names. For example, API 21 on a matching
     * device gets a plain notification with buttons only.
     */
    private NotificationCompat.Builder setMediaStyle(NotificationCompat.Builder b, androidx.media.app.NotificationCompat.MediaStyle mediaStyle) {
        if ((Build.VERSION.SDK_INT <= 22) && (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("huawei") ||
                Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("samsung"))) {
            return b;
        } else {
            return b.setStyle(mediaStyle);
        }
    }

    /**
     * Publishes an empty MediaMetadataCompat, so the session has metadata set but no title or art.
     */
    private void SetMediaMetadata() {
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
        mediaSession.setMetadata(metadata.build());
    }

    /**
     * Does nothing until initNotification has created the builder. When playing it adds pause and
     * stop, both shown in the compact view; otherwise it adds play and stop with only play shown
     * compactly. startForeground with the same NOTIFICATION_ID then updates the notification
     * already shown.
     */
    private void updateActions() {

        if (notificationBuilder != null) {
            // addAction appends to this list, so without clearing it the buttons would pile up on
            // every update.
            notificationBuilder.mActions.clear();
            SetMediaMetadata();
            if (isPlaying()) {
                Timber.d("show pause & stop");
                notificationBuilder = addAction(notificationBuilder, "pause", R.drawable.ic_pause);
                notificationBuilder = addAction(notificationBuilder, "stop", R.drawable.ic_stop);
                notificationBuilder = setMediaStyle(notificationBuilder, new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1)
                        .setMediaSession(mediaSession.getSessionToken()));
            } else {
                Timber.d("show play");
                notificationBuilder = addAction(notificationBuilder, "play", R.drawable.ic_play);
                notificationBuilder = addAction(notificationBuilder, "stop", R.drawable.ic_stop);
                notificationBuilder = setMediaStyle(notificationBuilder, new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0)
                        .setMediaSession(mediaSession.getSessionToken()));
            }
            mediaSession.setActive(true);
            //Build Notification
            Timber.d("starting thikrmediaplayerservice notification on foreground");
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
            Timber.d("Finished starting thikrmediaplayerservice notification on foreground");
        }
    }











    /**
     * The action string is used both as the intent action the receiver sees and as the button
     * label. Each button shares request code 1, but the actions differ, so the pending intents
     * stay distinct and FLAG_UPDATE_CURRENT only refreshes their copied extras.
     */
    private NotificationCompat.Builder addAction(NotificationCompat.Builder b, String action, int drawable) {
        Intent intent = new Intent(action).setClass(getApplicationContext(), BangbezhMediaBroadcastReciever.class);
        intent.putExtras(callingintent.getExtras());
        PendingIntent imPendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        b = b.addAction(new NotificationCompat.Action(drawable, action, imPendingIntent));
        return b;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The type is stored first so the notification text and the checks below use it;
        // setThikrType ignores null, so a start without the extra keeps the type from an earlier
        // start.
        setThikrType(intent.getExtras().getString("prinefen.katakanibangbokurdistan.datatype",null));
        Timber.d("BangbezhMediaPlayerService onStartCommand");
        callingintent = intent;
        Bundle ThikrExtra = intent.getExtras();
        mcontext = getApplicationContext();
        isUserAction = ThikrExtra.getBoolean("isUserAction", false);
        int action = ThikrExtra.getInt("ACTION", -1);
        Timber.d("action %s", action);





        Timber.d("initNotification called");
        // The notification goes up before the checks below, so even the early-stop paths first
        // enter the foreground.
        initNotification();
        Timber.d("initNotification finished");
        // The type is null only if no start intent so far has carried one; the service then stops
        // without playing.
        if (getThikrType() == null) {
            Timber.d("thikrtype is null... why?");
            updateAllAlarms();
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;


        }
        Bundle extras=new Bundle();
        extras.putString("thikrtype",getThikrType());
        // For the "general" type, a silent or vibrate ringer with the mute preference on (default
        // true) stops the service without playing anything.
        if (getThikrType().equalsIgnoreCase("general")) {

            updateAllAlarms();
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean mutewhenringermuted = (prefs.getBoolean("mute_thikr_when_ringer_mute", true)) ? true : false;
            if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT ||
                    am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                //cause it's general and device is on silent or vibrate and mutewhenringermuted is true
                if (mutewhenringermuted) {
                    if (getThikrType().contains("athan")) {
                        if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                            vibrate();
                            Timber.d("ringer mode vibrate. now vibrating");
                        }
                        Timber.d("stopping self");
                        stopForeground(true);
                        stopSelf();

                    }
                    stopForeground(true);
                    stopSelf();
                    return START_NOT_STICKY;
                }
            }
        }
        // Types containing "athan" also schedule the delayed alarm update runnable.
        if (getThikrType().contains("athan")) {
            updateAllAlarms();
        }
        Timber.d("onStartCommand called"+intent.getExtras().toString());
        switch (action) {
            case MEDIA_PLAYER_PAUSE:
                Timber.d("pause called");
                pausePlayer();
                updateActions();
                break;
            case MEDIA_PLAYER_RESET:
                Timber.d("reset called stopping self");


                resetPlayer();
                stopForeground(true);
                stopSelf();
                break;
            case MEDIA_PLAYER_PLAY:
                // The FILE extra is the base name of the mp3 to load, without the extension.
                String fileNumber = ThikrExtra.getString("FILE");

                Timber.tag(TAG).d("play " + fileNumber + " called");
                // The session reports playing with pause and stop actions before playback actually
                // starts; play may still be denied focus.
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 0f).setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE).build());

                play(fileNumber);
                updateActions();
                break;
            case MEDIA_PLAYER_PLAYALL:
                Timber.d("playall called");
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 0f).setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE).build());
                currentThikrCounter = 0;

                playAll();
                updateActions();

                break;

            case MEDIA_PLAYER_ISPLAYING:

                // The result is only logged inside isPlaying; nothing is sent back to the caller.
                isPlaying();
                break;
            case MEDIA_PLAYER_INNCREMENT:
                Timber.d("increment called");
                int increment = intent.getExtras().getInt("INCREMENT", 1);

                setCurrentPlaying(getCurrentPlaying() + increment);
                currentThikrCounter = 0;
                playAll();
                updateActions();
                break;
            case MEDIA_PLAYER_CHANGE_VOLUME:
                Timber.d("MEDIA_PLAYER_CHANGE_VOLUME called");
                setVolume();
                break;
            case MEDIA_PLAYER_RESUME:
                // Resumes the player already loaded, without reloading any file.
                play();
                updateActions();
                break;
        }

        return START_NOT_STICKY;
    }


    public String getCurrentPlaying() {

        return currentPlaying;
    }

    /**
     * Every set, even to the same value, sends the value to the bound clients.
     */
    public void setCurrentPlaying(String value) {

        currentPlaying = value;
        sendMessageToUI(MSG_CURRENT_PLAYING, currentPlaying);
    }


    //transient focus for general thikrs, full focus otherwise
    public int getAudioFocusRequestType() {
        int audiofocusrequesttype = 0;
        if (getThikrType().equalsIgnoreCase("general")) {
            audiofocusrequesttype = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        } else {
            audiofocusrequesttype = AudioManager.AUDIOFOCUS_GAIN;
        }
        return audiofocusrequesttype;
    }


    /**
     * Resumes whatever the player already holds; startPlayerIfAllowed asks for focus a second time
     * before starting.
     */
    public void play() {
        player.setOnCompletionListener(this);


                if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Timber.d("audiofocus request granted");
                    startPlayerIfAllowed();
                    setVolume();
                } else {
                    Timber.d("audiofocus request denied");
                }
        updateActions();

    }

    /**
     * Loads <external files dir><app folder path resource><fileNumber>.mp3 and starts it. For an
     * athan type with "gradual_volume" on (default true), the volume ramps up over 10 000 ms;
     * otherwise it is set once from the "volume" preference.
     */
    public void play(String fileNumber) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean enablevolumefadein = (prefs.getBoolean("gradual_volume", true)) ? true : false;

        int VOLUME_INCREASERRate = (getThikrType().contains("athan") && enablevolumefadein) ? 10 * 1000 : 0;
        // Resets an existing player, or creates one, before the new file is loaded.
        initMediaPlayer();
        setCurrentPlaying(fileNumber);
        player.setOnCompletionListener(this);



        try {


            // Names other than "-1" get the fade-in logic. "-1" loads the file named -1.mp3 from
            // the same folder and only applies the fixed volume.
            if (!Objects.equals(fileNumber, "-1")) {
                Timber.d("file number is %s", fileNumber);


                File file = new File(getExternalFilesDir(null) + getString(R.string.app_folder_path1) + fileNumber + ".mp3");
                // getMediaFolderName, called only for this log line, replaces a type containing
                // "athan" with just "athan" for the rest of this start, so for example "athanasr"
                // becomes "athan".
                Timber.d("file path  is "+getMediaFolderName()+"/"+fileNumber+".mp3" );


                // The player is given the file descriptor, and the stream is closed once
                // setDataSource returns, which the descriptor-based call allows.
                FileInputStream fis = new FileInputStream(file);
                FileDescriptor fd = fis.getFD();

                // reset returns the player to the idle state that setDataSource requires.
                player.reset();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(fd);
                fis.close();
                // prepare is synchronous and blocks the calling thread until the file is ready.
                player.prepare();

                if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Timber.d("audio focus request granted.");
                    startPlayerIfAllowed();
                    updateActions();
                    if (VOLUME_INCREASERRate > 0 && getThikrType().contains("athan")) {
                        // Daemon timer, so its thread does not keep the process alive; its ticks
                        // run off the main thread and change iVolume and the player volume.
                        final Timer timer = new Timer(true);
                        // The tick period is 10 000 / 100 = 100 ms, so about 100 steps of one unit
                        // each take the volume from 0 to the top in roughly 10 seconds.
                        long delay = (long) VOLUME_INCREASERRate / INT_VOLUME_MAX;
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                // A null player, as left by onDestroy, ends the ramp.
                                if (player == null) {
                                    timer.cancel();
                                    timer.purge();
                                } else {
                                    incrementVolume();
                                }
                                // incrementVolume clamps iVolume at 100, so this check is reached
                                // exactly when the ramp is done.
                                if (iVolume == INT_VOLUME_MAX) {
                                    timer.cancel();
                                    timer.purge();
                                }
                            }
                        }, delay, delay);
                    } else {
                        setVolume();
                    }
                } else {
                    Timber.d("audio focus request denied.");
                }
            }
            else {

                File file = new File(getExternalFilesDir(null) + getString(R.string.app_folder_path1) + fileNumber + ".mp3");

                FileInputStream fis = new FileInputStream(file);
                FileDescriptor fd = fis.getFD();

                player.reset();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(fd);
                fis.close();
                player.prepare();

                if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {


                    startPlayerIfAllowed();

                    setVolume();
                }

            }
        } catch (IOException e) {
            Timber.e("%s",e.getMessage());
        }
        updateActions();
    }

    /**
     * True when the content resolver reports a MIME type for the uri; a null type gives false.
     */
    public boolean exists(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        boolean exist = (type != null);
        return exist;


    }


    /**
     * When not resuming from a pause, this switches the current item to the fixed name
     * "ramazanshkwr", loads that file and starts it; a load error returns before any focus
     * request. After a pause it skips loading and restarts the paused player, and both paths clear
     * isPaused.
     */
    public void playAll() {

        if (!isPaused) {

            if (!"ramazanshkwr".equals(getCurrentPlaying())) {
                setCurrentPlaying("ramazanshkwr");
            }
                File file = new File(getExternalFilesDir(null) + getString(R.string.app_folder_path1) + getCurrentPlaying() + ".mp3");

                try {
                    FileInputStream fis = new FileInputStream(file);
                    FileDescriptor fd = fis.getFD();
                    // The stream is opened before initMediaPlayer resets the player to idle, the
                    // state setDataSource needs.
                    initMediaPlayer();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setDataSource(fd);
                    fis.close();
                    Timber.tag(TAG).d("datasource set");
                    player.prepare();
                    Timber.tag(TAG).d("current playing was prepared successfully %s", getCurrentPlaying());
                } catch (IOException e) {
                    // On a load error the name is set again and the method returns with isPaused
                    // unchanged and nothing started.
                    if (!"ramazanshkwr".equals(getCurrentPlaying())) {
                        setCurrentPlaying("ramazanshkwr");
                    }
                    Timber.e("%s", e.getMessage());
                    return;
                }
        }
        isPaused = false;

        player.setOnCompletionListener(this);
        int requestFocus = requestAudioFocus();

        Timber.d("audiofocus request return code is %s", requestFocus);


        if (requestFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.d("audiofocus request granted =%s", requestFocus);
            startPlayerIfAllowed();
            setVolume();
        }

    }



    /**
     * On API 26+ it builds an AudioFocusRequest with alarm usage, music content and delayed gain
     * allowed, so it may return AUDIOFOCUS_REQUEST_DELAYED. Callers treat that as not granted; a
     * later AUDIOFOCUS_GAIN in onAudioFocusChange then starts the player. Older versions use the
     * stream-based request.
     */
    private int requestAudioFocus() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes mPlaybackAttributes = new AudioAttributes.Builder()
                    .setUsage(getStreamAudioAttributes())

                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            AudioFocusRequest focusRequest =
                    new AudioFocusRequest.Builder(getAudioFocusRequestType())
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(this)
                            .setAudioAttributes(mPlaybackAttributes)
                            .build();
            return am.requestAudioFocus(focusRequest);
        } else {

            return am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, getAudioFocusRequestType());

        }

    }


    /**
     * Releases the session, leaves the foreground, frees the player, gives up focus and drops the
     * wake lock. It then sends clients the current-playing code with -99 and the unbind code.
     */
    @Override
    public void onDestroy() {
        Timber.d("ondestroy called");
        if (mediaSession != null) {
            mediaSession.release();

        }
        stopForeground(true);

        if (player != null) {
            player.release();
            // Setting the player to null lets the fade-in timer see it and cancel itself on its
            // next tick.
            player = null;
        }

        am.abandonAudioFocus(this);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        sendMessageToUI(MSG_CURRENT_PLAYING, "-99");
        sendMessageToUI(MSG_UNBIND, MSG_UNBIND);
        stopSelf();

        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // reset returns the finished player to idle before the next step reloads it or the service
        // stops.
        mp.reset();
        Timber.d("oncomplete called");

        Timber.d("thikrtype is " + getThikrType() + " vs general");
        currentThikrCounter++;
        // "general" and types containing "quran" or "athan" end after one file; any other type
        // loops through playAll, which reloads the fixed item because isPaused is false.
        if (getThikrType().equalsIgnoreCase("general") || getThikrType().contains("quran") || getThikrType().contains("athan")) {
            resetPlayer();

            stopForeground(true);

            stopSelf();


        } else {
            // Setting the same value again only resends the current item to the clients.
            setCurrentPlaying(getCurrentPlaying());
            playAll();
        }
    }


    private String getThikrType() {
        return ThikrType;
    }
    private String getMediaFolderName(){
        if(getThikrType().contains("athan")){
            ThikrType = "athan";
        }
       return getThikrType();
    }
    /**
     * Alarm usage applies to both the notification channel and every focus request.
     */
    private int getStreamAudioAttributes(){
        return AudioAttributes.USAGE_ALARM;
    }
    /**
     * Null is ignored, so the previous type stays.
     */
    private void setThikrType(String thikrtype) {
        if (thikrtype != null) {
            ThikrType = thikrtype;
        }
    }


    /**
     * Maps the five listed athan type names to a fixed prefix plus the matching prayer-name string
     * resource. Any other value, null included, gets the default remember_notification text.
     */
    private String getThikrTypeString(String s) {

        String temp = null;
        if (s != null) {
            switch (s) {
                case "athanasr":
                    temp = "ئێستا کاتی " + getString(R.string.katbang_asr);
                    break;
                case "athanbayani":
                    temp = "ئێستا کاتی " + getString(R.string.katbang_fajr);
                    break;
                case "athanmaghrib":
                    temp = "ئێستا کاتی " + getString(R.string.katbang_maghrib);
                    break;
                case "athaneisha":
                    temp = "ئێستا کاتی " + getString(R.string.katbang_isha);
                    break;
                case "athanniwaro":
                    temp = "ئێستا کاتی " + getString(R.string.katbang_dhuhr);
                    break;
            }
        }
        if (temp == null) {
            temp = getString(R.string.remember_notification);

        }


        return temp;
    }
    /**
     * Stops and resets the player to idle but keeps the object, so it can be loaded again.
     */
    public void resetPlayer() {
        if (player != null) {
            player.stop();
            player.reset();
        }
    }


    /**
     * Any exception from the player, such as a call in a wrong state, is logged and reported as
     * not playing.
     */
    public boolean isPlaying() {
        boolean isplaying = false;
        if (player != null) {
            try {
                isplaying = player.isPlaying();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        Timber.d("isPlaying returning %s", isplaying);
        return isplaying;
    }



    /**
     * isPaused is set first so the next playAll resumes instead of reloading. A playing player is
     * paused, its buttons are updated and the wake lock is released. When nothing is playing and
     * no start has ever been granted, the service stops.
     */
    public void pausePlayer() {

        isPaused = true;

        if (isPlaying()) {
            player.pause();


            updateActions();
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } else {
            if (play_count == 0) {
                stopSelf();
            }
        }
    }

    /**
     * GAIN restarts a stopped player and restores the volume; ducking lowers it to 0.1. A
     * transient loss pauses without setting isPaused, and a full loss stops, resets and ends the
     * service. Every case ends by redrawing the buttons.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Timber.d("gained focus");
                mediaSession.setActive(true);
                // A null player is only recreated, not loaded or started; setVolume then acts on
                // the new idle player.
                if (player == null) initMediaPlayer();
                else if (!isPlaying()) {
                    startPlayerIfAllowed();
                }
                setVolume();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Timber.d("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                if (isPlaying()) {

                    // Lowered to 0.1 on both channels; the next GAIN brings it back through
                    // setVolume.
                    player.setVolume(0.1f, 0.1f);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Timber.d("transient loss of  focus");


                if (isPlaying()) {
                    player.pause();

                }

                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Timber.d("lost focus");
                mediaSession.setActive(false);

                if (isPlaying()) {
                    player.stop();

                }
                Timber.d("reseting player and releasing service");
                resetPlayer();

                stopForeground(true);

                stopSelf();
                break;
        }
        updateActions();
    }



    /**
     * With fade-in active this moves one step up. Otherwise the "volume" preference (0..100,
     * default 100) becomes 1 - ln(101 - v)/ln(101): 100 gives 1.0, 90 gives about 0.48, 50 gives
     * about 0.15, and 0 gives 0.
     */
    private void setVolume() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean enablevolumefadein = (prefs.getBoolean("gradual_volume", true)) ? true : false;

        if (getThikrType().contains("athan") && enablevolumefadein) {
            incrementVolume();
            Timber.d("setVolume 3");
        } else {
            int volume = prefs.getInt("volume", 100);

            float log1 = (float) (Math.log(INT_VOLUME_MAX + 1 - volume) / Math.log(INT_VOLUME_MAX + 1));
            float myVolume = (float) (FLOAT_VOLUME_MAX - log1);
            Timber.d("setVolume 1");
            player.setVolume(myVolume, myVolume);
        }

    }

    /**
     * Asks for focus again, where 1 is AUDIOFOCUS_REQUEST_GRANTED. With a silent or vibrate
     * ringer, the mute preference on and no user action, a non-"general" type is paused with a
     * vibration and the service stops, while "general" just does not start. Otherwise clients are
     * told the current item, the wake lock is renewed for 60 seconds and the player starts.
     */
    private void startPlayerIfAllowed() {
        Timber.d("startPlayerIfAllowed called");

        int requestFocus = requestAudioFocus();
        Timber.d("request audio focus return code is %s", requestFocus);
        if (requestFocus == 1) {
            Timber.d("request audio focus granted");
            play_count++;
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean mutewhenringermuted = (prefs.getBoolean("mute_thikr_when_ringer_mute", true)) ? true : false;

            if ((am.getRingerMode() == AudioManager.RINGER_MODE_SILENT ||
                    am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
                    && mutewhenringermuted && !isUserAction) {
                if (!getThikrType().equalsIgnoreCase("general")) {
                    Timber.d("pausing player");
                    pausePlayer();
                    updateActions();
                    vibrate();
                    stopSelf();

                }
            } else {
                //phone is in normal mode
                sendMessageToUI(MSG_CURRENT_PLAYING, currentPlaying);
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(60 * 1000);
                }
                player.start();
                Timber.d("player started");
                updateActions();
            }
        }

    }


    /**
     * The pattern waits 0 ms, then vibrates 500 ms, pauses 500 ms, vibrates 500 ms and pauses 500
     * ms; a repeat index of -1 plays it once.
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 500 milliseconds
        long onduration = 500;
        long offduration = onduration;
        final long[] pattern = new long[]{0, onduration, offduration, onduration, offduration};
        v.vibrate(pattern, -1);
    }


    /**
     * An existing player is only reset and kept, and the rest is skipped. A null player is created
     * with a partial wake mode, and the AudioManager and a fresh media session are set up,
     * releasing any earlier session.
     */
    private void initMediaPlayer() {

        if (player != null) {
            Timber.d("initiMediaPlayer is called and player is not null");

            resetPlayer();
        }

        if (player == null) {
            Timber.d("initiMediaPlayer is called and player is null");
            player = new MediaPlayer();
            // Keeps the CPU awake while the player is playing, separate from the service's own
            // wake lock.
            player.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);

            am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);


            ComponentName receiverName = new ComponentName(getPackageName(),
                    BangbezhMediaBroadcastReciever.class.getName());

            Intent myIntent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 4, myIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (mediaSession != null) {
                mediaSession.release();
            }
            // The session is bound to the broadcast receiver component, with an empty-intent
            // pending intent under request code 4.
            mediaSession = new MediaSessionCompat(this, "MEDIA_SESSION_THIKRALLAH", receiverName, pendingIntent);
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(receiverName);
            // Routes hardware media button events to the same receiver.
            PendingIntent mbrIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            mediaSession.setMediaButtonReceiver(mbrIntent);
            mediaSession.setActive(true);

            // Posts updated buttons only if initNotification has already built the notification,
            // for example when the player is recreated after a focus gain.
            updateActions();
            // The session starts out reporting paused, with only the play/pause action.
            mediaSession
                    .setPlaybackState(
                            new PlaybackStateCompat.Builder()
                                    .setActions(
                                            PlaybackStateCompat.ACTION_PLAY_PAUSE)
                                    .setState(PlaybackStateCompat.STATE_PAUSED, 0, 0)
                                    .build());


            // The callbacks only log and defer to the default behaviour; the notification buttons
            // reach the broadcast receiver instead.
            mediaSession
                    .setCallback(
                            new MediaSessionCompat.Callback() {

                                @Override
                                public boolean onMediaButtonEvent(
                                        Intent mediaButtonEvent) {
                                    Timber.d("onMediaButtonEvent");
                                    return super
                                            .onMediaButtonEvent(mediaButtonEvent);
                                }

                                @Override
                                public void onPlay() {
                                    Timber.d("onPlay");
                                    super.onPlay();
                                }

                                @Override
                                public void onPause() {
                                    Timber.d("onPause");
                                    super.onPause();

                                }

                                @Override
                                public void onSkipToNext() {
                                    Timber.d("onSkipToNext");
                                    super.onSkipToNext();


                                }

                                @Override
                                public void onSkipToPrevious() {
                                    Timber.d("onSkipToPrevious");
                                    super.onSkipToPrevious();


                                }

                                @Override
                                public void onSeekTo(long pos) {
                                    super.onSeekTo(pos);
                                }

                                @Override
                                public void onStop() {
                                    Timber.d("onStop");
                                    super.onStop();

                                }

                            });
            // If activating the session throws, it sets the transport-controls flag and tries
            // again.
            try {
                mediaSession.setActive(true);
            } catch (Exception e) {
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
                mediaSession.setActive(true);

            }


        }
    }

    /**
     * Moves the fade one step up, clamps it to 0..100 and maps it to 1 - ln(100 - i)/ln(100). For
     * example i=1 gives about 0.002, i=50 about 0.15 and i=99 gives 1.0. At i=100 the log of 0 is
     * negative infinity, so the value becomes positive infinity and is clamped to 1.0.
     */
    private void incrementVolume() {
        Timber.d("incrementVolume called");
        iVolume++;


            if (iVolume < INT_VOLUME_MIN) {
                iVolume = INT_VOLUME_MIN;
            } else if (iVolume > INT_VOLUME_MAX) {
                iVolume = INT_VOLUME_MAX;
            }
            float volume = (float) (1 - (Math.log(INT_VOLUME_MAX - iVolume) / Math.log(INT_VOLUME_MAX)));
            if (volume < FLOAT_VOLUME_MIN) {
                volume = FLOAT_VOLUME_MIN;
            } else if (volume > FLOAT_VOLUME_MAX) {
                volume = FLOAT_VOLUME_MAX;
            }


            // A local copy keeps the null check and the calls on the same object even if onDestroy
            // clears the field during this timer step. The volume is applied only while playing,
            // but iVolume still advances before the player starts.
            MediaPlayer p = player;
            if (p != null) {
                try {
                    if (p.isPlaying()) {
                        p.setVolume(volume, volume);
                    }
                } catch (IllegalStateException ex) {
                    Timber.e("%s",ex.getMessage());
                }


            }

    }


    /**
     * Posts UpdateAlarmsRunnable to the main looper after 5 seconds with the application context
     * that onStartCommand stored in mcontext.
     */
    private void updateAllAlarms() {
        Handler asyncHandler = new Handler(Looper.getMainLooper());
        asyncHandler.postDelayed(new UpdateAlarmsRunnable(this.mcontext), 5 * 1000);
    }


}
