/*
 * Binds a list of dua entries to card rows. Each row shows the Arabic text, translation and
 * reference, and has buttons to share, toggle a favourite flag in the SQLite "dua" table, open a
 * post screen, and play or download audio. Audio files are kept in an Azkar folder under the app's
 * external files directory. downloadedAudioFiles lists the present files in list order and drives
 * sequential play-all and next/previous. One shared MediaPlayer is rebuilt for each play, while a
 * MediaSession and a media notification mirror its state so that notification buttons come back
 * through the session callback. Downloads run in a separate service that reports progress by local
 * broadcast into a modal dialog, and cleanup must be called at the end to release the session and
 * the receiver.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.session.MediaButtonReceiver;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerService;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.AzkarPostActivity;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.models.AzkarDetails;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.PermissionUtil;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class DuaDetailAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * getCount treats a null list as empty, and updateDownloadedAudioFiles skips it.
     */
    private List<AzkarDetails> mList;
    private final Typeface arabicFont;
    private final Typeface KurdishTypeface;
    /**
     * The one player shared by row taps, play-all and session callbacks, or null when nothing is
     * loaded. Every new play calls cleanupMediaPlayer first, so at most one exists at a time.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * downloadProgress, downloadInfo and progress are set only by showDownloadPop. The receiver
     * checks downloadProgress for null before it touches any of them.
     */
    private ProgressBar downloadProgress;
    private TextView downloadInfo;
    private Dialog progress;
    private final NotificationManager notificationManager;
    private MediaSessionCompat mediaSession;

    /**
     * Holds only the files that exist, are regular files and are non-empty, in the same order as
     * mList. Play-all and next/previous use indexes into this list, not row positions. For
     * example, if only entries 0 and 2 have audio, play-all index 1 plays entry 2.
     */
    public List<File> downloadedAudioFiles = new ArrayList<>();
    public boolean isPlayingAll = false;
    /**
     * Index into downloadedAudioFiles, with -1 meaning idle or unknown. While it is -1, next and
     * previous do nothing.
     */
    private int currentPlayingIndex = -1;
    /** The dua that plays or played last; the notification opens its post screen. */
    private AzkarDetails playingDua;

    /**
     * A fixed id, so each notify replaces the previous notification and cancel removes it.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "DuaAudioChannel";
    private final String myToolbarTitle;

    public static class ViewHolder {
        TextView tvDuaNumber, tvDuaArabic, tvDuaTranslation, tvDuaReference;
        ImageView shareButton, favButton, audioButton, messageButton;
        public MediaPlayer mediaPlayer;
    }

    /**
     * The order matters here. context and mList must be assigned before updateDownloadedAudioFiles
     * reads them, and notificationManager must be set before createNotificationChannel uses it.
     */
    public DuaDetailAdapter(Context context, List<AzkarDetails> list, String toolbarTitle) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        this.context = context;
        myToolbarTitle = toolbarTitle;
        updateDownloadedAudioFiles();
        initMediaSession();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();

        arabicFont = Typeface.createFromAsset(context.getAssets(), "fonts/Amiri.ttf");
        // The translation font's asset path comes from preferences rather than a fixed file.
        KurdishTypeface = Typeface.createFromAsset(context.getAssets(), Pref.General.getfonttypeface(context));
    }

    /**
     * The file list is rebuilt so that play-all indexes line up with the new entries before the
     * rows redraw.
     */
    public void setData(List<AzkarDetails> newList) {
        this.mList = newList;
        updateDownloadedAudioFiles();
        notifyDataSetChanged();
    }

    private void updateDownloadedAudioFiles() {
        downloadedAudioFiles.clear();
        // The folder is <external files dir>/<app_folder_path>/Azkar. getView and handleDownload
        // build the same path, so all three must stay in step.
        String appFolder = context.getString(R.string.app_folder_path) + "/Azkar";
        File azkarFolder = new File(context.getExternalFilesDir(null), appFolder);

        if (mList != null) {
            for (AzkarDetails azkar : mList) {
                File audioFile = new File(azkarFolder, azkar.AudioName);
                // Zero-length files are left out. getView picks its icon from exists() alone, so
                // such a file shows the play icon but is not part of play-all.
                if (audioFile.exists() && audioFile.isFile() && audioFile.length() > 0) {
                    downloadedAudioFiles.add(audioFile);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public AzkarDetails getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AzkarDetails azkarDetails = getItem(position);
        Timber.d("Rendering Position: %d, AudioName: %s, ArabicDua: %s",
                position, azkarDetails.AudioName, azkarDetails.Arabicdua);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dua_detail_item_card, parent, false);
            holder = new ViewHolder();
            holder.tvDuaNumber = convertView.findViewById(R.id.txtDuaNumber);
            holder.tvDuaArabic = convertView.findViewById(R.id.txtDuaArabic);
            holder.tvDuaTranslation = convertView.findViewById(R.id.txtDuaTranslation);
            holder.tvDuaReference = convertView.findViewById(R.id.txtDuaReference);
            holder.shareButton = convertView.findViewById(R.id.button_share);
            holder.favButton = convertView.findViewById(R.id.button_star);
            holder.audioButton = convertView.findViewById(R.id.azkaraudio);
            holder.messageButton = convertView.findViewById(R.id.button_message);
            holder.mediaPlayer = null;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String appFolder = context.getString(R.string.app_folder_path) + "/Azkar";
        File azkarFolder = new File(context.getExternalFilesDir(null), appFolder);
        File audioFile = new File(azkarFolder, azkarDetails.AudioName);
        String audioUrl = "https://azkar-audio.example/raw/main/" + azkarDetails.AudioName;

        Timber.d("Setup Position: %d, AudioFile: %s, Exists: %b",
                position, audioFile.getAbsolutePath(), audioFile.exists());
        holder.audioButton.setBackgroundResource(audioFile.exists() ? R.drawable.ic_play : R.drawable.ic_download);

        holder.tvDuaArabic.setTypeface(arabicFont);
        holder.tvDuaTranslation.setTypeface(KurdishTypeface);
        holder.tvDuaReference.setTypeface(KurdishTypeface);
        holder.tvDuaNumber.setText(LocaleUtils.formatNumber(String.valueOf(azkarDetails.id_2)));
        // Html.fromHtml renders any markup stored in the text fields instead of showing it raw.
        holder.tvDuaArabic.setText(Html.fromHtml(azkarDetails.Arabicdua));
        holder.tvDuaTranslation.setText(Html.fromHtml(azkarDetails.Translation));
        holder.tvDuaReference.setText(Html.fromHtml(azkarDetails.Reference));
        holder.favButton.setBackgroundResource(azkarDetails.getFav() ? R.drawable.r_favaourite : R.drawable.r_unfavourite);

        // The lambda captures this bind's position, holder, file and URL, so a tap acts on the
        // entry shown at that moment.
        holder.audioButton.setOnClickListener(v -> handleSingleAudioPlayback(position, holder, audioFile, audioUrl));
        setupShareButton(holder);
        setupFavButton(holder, azkarDetails);
        setupMessageButton(holder, azkarDetails);

        return convertView;
    }

    /**
     * The callbacks act on whichever mediaPlayer is current. setActive(true) lets media-button
     * intents from the notification reach them.
     */
    private void initMediaSession() {
        mediaSession = new MediaSessionCompat(context, "DuaAudioSession");
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // With no player, or one already playing, play does nothing. Pause below mirrors
                // this.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    updateNotification(true);
                }
            }

            @Override
            public void onPause() {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    updateNotification(false);
                }
            }

            @Override
            public void onSkipToNext() {
                playNext();
            }

            @Override
            public void onSkipToPrevious() {
                playPrevious();
            }

            @Override
            public void onStop() {
                stopAllPlayback();
            }
        });
        mediaSession.setActive(true);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26. On older systems the builder's low
        // priority applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Dua Audio Playback",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("Controls for Dua audio playback");
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * If the file exists, a tap stops any audio that is playing, even another row's, instead of
     * switching to this entry. Otherwise it starts this entry. If the file is missing, the tap
     * starts a download.
     */
    private void handleSingleAudioPlayback(int position, ViewHolder holder, File audioFile, String audioUrl) {
        if (audioFile.exists() && audioFile.isFile()) {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    stopCurrentPlayback(holder);
                } else {
                    cleanupMediaPlayer();
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build());
                    mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                    // indexOf compares File paths, so this finds the entry's place in
                    // downloadedAudioFiles and next/previous continue from there. It gives -1 when
                    // the file is not in that list.
                    currentPlayingIndex = downloadedAudioFiles.indexOf(audioFile);
                    playingDua = getItem(position);
                    setupMediaPlayerListeners(holder, position, false);
                    // Preparation is asynchronous and start() runs in the prepared listener. The
                    // notification already shows "playing" before sound begins.
                    mediaPlayer.prepareAsync();
                    isPlayingAll = false;
                    updateNotification(true);
                }
            } catch (IOException e) {
                handleAudioError(holder, e);
            }
        } else {
            handleDownload(audioUrl);
        }
    }

    /**
     * An index at or past the end ends play-all entirely. This is how the chain stops after the
     * last file.
     */
    public void startPlayAll(int index, ViewHolder holder) {
        if (index >= downloadedAudioFiles.size()) {
            stopAllPlayback();
            return;
        }

        cleanupMediaPlayer();
        mediaPlayer = new MediaPlayer();
        try {
            File audioFile = downloadedAudioFiles.get(index);
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            currentPlayingIndex = index;
            // The entry is matched by file name, and the last match wins if names repeat. If
            // nothing matches, playingDua keeps its earlier value.
            for (AzkarDetails azkarDetails : mList) {
                if (azkarDetails.AudioName.equals(audioFile.getName())) playingDua = azkarDetails;
            }
            // The play-all index is passed as currentIndex, which the completion listener uses to
            // pick the next file.
            setupMediaPlayerListeners(holder, index, true);
            mediaPlayer.prepareAsync();
            isPlayingAll = true;
            updateNotification(true);
        } catch (IOException e) {
            handleAudioError(holder, e);
            stopAllPlayback();
        }
    }

    /**
     * The prepared listener starts playback. The completion listener chains to the next file or
     * stops. The error listener clears everything through handleAudioError.
     */
    private void setupMediaPlayerListeners(ViewHolder holder, int currentIndex, boolean isPlayAll) {
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (!isPlayAll) {
                // Only single plays change the row icon, because play-all may run with a holder
                // that has no button.
                holder.audioButton.setBackgroundResource(R.drawable.ic_pause);
            }
            updateNotification(true);
        });

        mediaPlayer.setOnCompletionListener(mp -> {
            mp.reset();
            // With three downloaded files, finishing index 1 starts index 2, and finishing index 2
            // stops.
            if (isPlayAll && currentIndex + 1 < downloadedAudioFiles.size()) {
                startPlayAll(currentIndex + 1, holder);
            } else {
                // stopAllPlayback also redraws every row, which resets the icons from the files on
                // disk.
                stopAllPlayback();
                if (!isPlayAll) {
                    holder.audioButton.setBackgroundResource(R.drawable.ic_play);
                }
            }
        });

        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handleAudioError(holder, new Exception("MediaPlayer error: " + what + "," + extra));
            // Returning true marks the error as handled, so MediaPlayer does not then call the
            // completion listener.
            return true;
        });
    }

    private void updateNotification(boolean isPlaying) {
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent whose extras are
        // replaced with the current dua on each update. FLAG_IMMUTABLE is required from API 31.
        Intent notificationIntent = postIntent(playingDua);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Notification notification = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play)
                .setContentTitle(myToolbarTitle)
                .setContentIntent(pendingIntent)
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_LOW)
                .setOngoing(isPlaying)
                .setOnlyAlertOnce(true)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2))
                .addAction(R.drawable.ic_previous, "Previous",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play,
                        isPlaying ? "Pause" : "Play",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                                isPlaying ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY))
                .addAction(R.drawable.ic_next, "Next",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .build();

        notificationManager.notify(NOTIFICATION_ID, notification);

        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                .setState(isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                        mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0, 1.0f);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    private void playNext() {
        // This requires a known index that is not the last one, so next after the final file does
        // nothing.
        if (currentPlayingIndex != -1 && currentPlayingIndex + 1 < downloadedAudioFiles.size()) {
            // No list row is bound to notification-driven playback, so an empty holder stands in
            ViewHolder dummyHolder = new ViewHolder();
            startPlayAll(currentPlayingIndex + 1, dummyHolder);
        }
    }

    private void playPrevious() {
        // This does nothing at index 0 or when the index is -1.
        if (currentPlayingIndex > 0) {
            ViewHolder dummyHolder = new ViewHolder();
            startPlayAll(currentPlayingIndex - 1, dummyHolder);
        }
    }

    /**
     * Unlike stopAllPlayback, this leaves the notification in place in its paused state and does
     * not change isPlayingAll.
     */
    private void stopCurrentPlayback(ViewHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            holder.audioButton.setBackgroundResource(R.drawable.ic_play);
            cleanupMediaPlayer();
            currentPlayingIndex = -1;
            updateNotification(false);
        }
    }

    /**
     * All playback state is reset, the notification is removed, and the rows are redrawn. The
     * completion and error paths both end up here or in handleAudioError.
     */
    public void stopAllPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            cleanupMediaPlayer();
        }
        currentPlayingIndex = -1;
        isPlayingAll = false;
        notificationManager.cancel(NOTIFICATION_ID);
        notifyDataSetChanged();
    }

    private void handleAudioError(ViewHolder holder, Exception e) {
        Timber.e(e, "Audio playback error");
        cleanupMediaPlayer();
        currentPlayingIndex = -1;
        notificationManager.cancel(NOTIFICATION_ID);
        // The null check is needed because next/previous pass empty holders that have no button.
        if (holder.audioButton != null) {
            holder.audioButton.setBackgroundResource(R.drawable.ic_play);
        }
        Toast.makeText(context, "Error playing audio", Toast.LENGTH_SHORT).show();
    }

    private void handleDownload(String audioUrl) {
        // A status of zero or less is handled as having no connection, and no service is started.
        if (PermissionUtil.checkInternetStatus(context) <= 0) {
            showNoInternetDialog();
            return;
        }

        String appFolder = context.getString(R.string.app_folder_path) + "/Azkar";
        File azkarFolder = new File(context.getExternalFilesDir(null), appFolder);
        if (!azkarFolder.exists()) azkarFolder.mkdirs();

        Intent downloadIntent = new Intent(context, DownloadTafseerService.class);
        downloadIntent.putExtra("download_location", azkarFolder.getAbsolutePath());
        downloadIntent.putExtra("download_url", audioUrl);
        // Type 1 is the value the receiver filters on, so this download's broadcasts are the ones
        // it shows.
        downloadIntent.putExtra("download_type", 1); // Audio type
        context.startService(downloadIntent);

        // The receiver is removed again in cleanup.
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadBroadcast, new IntentFilter("DownloadStatusReciver"));
        showDownloadPop(context);
    }

    private void setupShareButton(ViewHolder holder) {
        holder.shareButton.setOnClickListener(v -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The texts are read from the views, which already show rendered HTML, so the shared
            // message carries no markup.
            String shareMessage = myToolbarTitle + "\n\n" +
                    holder.tvDuaArabic.getText() + "\n\n" +
                    holder.tvDuaTranslation.getText() + "\n\n" +
                    holder.tvDuaReference.getText() + "\n\n" +
                    context.getResources().getString(R.string.app_name);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            sendIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.app_name)));
        });
    }

    /**
     * The flag is flipped in the "dua" row whose _id equals id_2. The icon and in-memory flag
     * change only if exactly one row was updated; otherwise the tap has no visible effect. Each
     * tap opens and closes its own database.
     */
    private void setupFavButton(ViewHolder holder, AzkarDetails azkarDetails) {
        holder.favButton.setOnClickListener(v -> {
            boolean isFav = azkarDetails.getFav();
            boolean newFav = !isFav;
            SQLiteDatabase database = new Database(context.getApplicationContext()).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("fav", newFav ? "1" : "0");
            int rowsUpdated = database.update("dua", values, "_id = ?", new String[]{String.valueOf(azkarDetails.id_2)});
            if (rowsUpdated == 1) {
                holder.favButton.setBackgroundResource(newFav ? R.drawable.r_favaourite : R.drawable.r_unfavourite);
                azkarDetails.setFav(newFav);
            }
            database.close();
        });
    }

    private void setupMessageButton(ViewHolder holder, AzkarDetails azkarDetails) {
        holder.messageButton.setOnClickListener(v -> context.startActivity(postIntent(azkarDetails)));
    }

    /** Opens the post screen of that dua, with the texts it shows and shares. */
    private Intent postIntent(AzkarDetails azkarDetails) {
        Intent intent = new Intent(context, AzkarPostActivity.class);
        intent.putExtra("dua_title", myToolbarTitle);
        intent.putExtra("dua_arabic", azkarDetails.Arabicdua);
        intent.putExtra("dua_Translation", azkarDetails.Translation);
        intent.putExtra("dua_Reference", azkarDetails.Reference);
        return intent;
    }

    /**
     * The dialog cannot be dismissed from outside and closes only through OK.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.Alert));
        builder.setMessage(context.getResources().getString(R.string.no_internet_alert));
        builder.setPositiveButton(context.getResources().getString(R.string.Ok), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * The dialog is modal. Cancel closes it and stops the download service.
     */
    private void showDownloadPop(Context context) {
        progress = new Dialog(context);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(R.layout.download_popup);
        progress.setCancelable(false);

        downloadProgress = progress.findViewById(R.id.pb_download);
        downloadInfo = progress.findViewById(R.id.tv_download_info);
        Button cancel = progress.findViewById(R.id.b_cancel_download);

        cancel.setOnClickListener(v -> {
            progress.cancel();
            Intent stopIntent = new Intent(context, DownloadTafseerService.class);
            context.stopService(stopIntent);
        });

        progress.show();
    }

    private final BroadcastReceiver downloadBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "Number" and "max" long extras are read into floats for the size and percent
            // math.
            float downloadProgressValue = intent.getLongExtra("Number", 0);
            float maxProgress = intent.getLongExtra("max", 0);
            int downloadType = intent.getIntExtra("download_type", -1);
            String status = intent.getStringExtra("download");

            // Only audio-type events are handled, and only after the dialog views exist.
            if (status != null && downloadType == 1 && downloadProgress != null) {
                if (status.equals("in download")) {
                    updateDownloadProgress(downloadProgressValue, maxProgress);
                } else if (status.equals("failed")) {
                    progress.dismiss();
                } else if (status.equals("success")) {
                    // Success rebuilds the file list and redraws the rows, so the downloaded entry
                    // switches to the play icon.
                    progress.dismiss();
                    updateDownloadedAudioFiles();
                    notifyDataSetChanged();
                } else if (status.equals("in extract")) {
                    // During extraction the bar is hidden and the text shows the "Files" extra
                    // instead.
                    downloadProgress.setVisibility(View.GONE);
                    downloadInfo.setText(intent.getStringExtra("Files"));
                } else if (status.equals("unzipped")) {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                }
            }
        }
    };

    /**
     * For example, max 2,500,000 and progress 1,000,000 give "2.5 mb / 1 mb (40% )". The total
     * comes first, then the bytes done, each divided by 1,000,000 and shown with up to two
     * decimals.
     */
    private void updateDownloadProgress(float progressValue, float maxValue) {
        downloadProgress.setMax((int) maxValue);
        downloadProgress.setProgress((int) progressValue);
        String percent = "";
        DecimalFormat format = new DecimalFormat("#.##");
        float theMaxInM = maxValue / 1000000;
        float theProgress = progressValue / 1000000;
        percent += format.format(theMaxInM);
        percent += " " + context.getString(R.string.mb) + " / ";
        percent += format.format(theProgress);
        percent += " " + context.getString(R.string.mb) + " (";
        percent += (int) (progressValue * 100 / maxValue) + "% )";
        downloadInfo.setText(percent);
    }

    /**
     * The player is released in any state and then nulled, which is what the other methods test to
     * mean idle.
     */
    private void cleanupMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Call this when the adapter's screen ends. The media session is released and is not created
     * again, so session controls stop working afterwards.
     */
    public void cleanup() {
        cleanupMediaPlayer();
        currentPlayingIndex = -1;
        isPlayingAll = false;
        mediaSession.release();
        notificationManager.cancel(NOTIFICATION_ID);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadBroadcast);
    }
}
