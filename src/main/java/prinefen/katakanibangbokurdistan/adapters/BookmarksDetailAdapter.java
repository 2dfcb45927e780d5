/*
 * Shows bookmarked duas as list rows with Arabic text, translation and reference, plus buttons for
 * audio, messaging, sharing and the favourite flag. The audio button plays a local file through
 * one MediaPlayer shared by all rows. When the file is missing, it starts DownloadTafseerService
 * and follows its LocalBroadcastManager broadcasts in a progress dialog. showDownloadPop sets the
 * dialog fields that the receiver then reads. The favourite button removes the row and writes the
 * toggled flag to the dua table.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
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

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.Downloader.AppPreference;
import prinefen.katakanibangbokurdistan.Downloader.DownloadTafseerService;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.AzkarPostActivity;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.models.BookmarkDetails;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.PermissionUtil;

public class BookmarksDetailAdapter extends BaseAdapter {

    private List<BookmarkDetails> mList;
    private final LayoutInflater mInflater;
    private final Context context;
    private final String myToolbarTitle;
    /**
     * One player for the whole adapter, so starting a clip on one row stops any clip already
     * playing on another.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * The audio button of the row whose clip last became ready. Its icon is reset to play when
     * another tap stops the clip.
     */
    private ImageView playingButton;
    /**
     * mprogress, downloadInfo and progress stay null until showDownloadPop runs. The receiver
     * ignores every broadcast while mprogress is null.
     */
    private ProgressBar mprogress;
    private TextView  downloadInfo;
    private Dialog progress;

    public BookmarksDetailAdapter(Context context, List<BookmarkDetails> mList, String toolbarTitle) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = mList;
        this.context = context;
        this.myToolbarTitle = toolbarTitle;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setData(List<BookmarkDetails> mList) {
        this.mList = mList;

        notifyDataSetChanged();
    }

    /**
     * Removes the item from the list object held by the adapter, which is the one passed to the
     * constructor or to setData.
     */
    public void deleteRow(int position) {
        mList.remove(position);

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BookmarkDetails getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift after deleteRow.
        return position;
    }

    public static class ViewHolder {
        TextView tvDuaNumber;
        TextView tvDuaArabic;
        TextView tvDuaTranslation;
        TextView tvDuaReference;
        ImageView shareButton;
        ImageView favButton;
        ImageView messageButton;
        ImageView audioButton;
        public MediaPlayer mediaPlayer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BookmarkDetails dua = getItem(position);
        ViewHolder holder;
        // reuse views
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dua_detail_item_card, parent, false);

            holder = new ViewHolder();
            holder.tvDuaNumber = convertView.findViewById(R.id.txtDuaNumber);
            holder.tvDuaArabic = convertView.findViewById(R.id.txtDuaArabic);
            holder.tvDuaTranslation = convertView.findViewById(R.id.txtDuaTranslation);
            holder.tvDuaReference = convertView.findViewById(R.id.txtDuaReference);
            holder.shareButton = convertView.findViewById(R.id.button_share);
            holder.favButton = convertView.findViewById(R.id.button_star);
            holder.messageButton = convertView.findViewById(R.id.button_message);
            holder.audioButton = convertView.findViewById(R.id.azkaraudio);
            holder.mediaPlayer = null;

            // The holder is stored as the plain tag and read back from it when a view is recycled.
            convertView.setTag(holder);

        } else {
            // get holder back
            holder = (ViewHolder) convertView.getTag();
        }

        BookmarkDetails bookmarkRef = dua;
        // holder is assigned in two branches, so it is not effectively final. boundHolder gives
        // the click lambdas a reference they can capture.
        ViewHolder boundHolder = holder;
        String myPath = context.getString(R.string.app_folder_path) + "/Azkar";
        // The audio lives at the app's external files directory, then app_folder_path, then Azkar,
        // then the dua's AudioName.
        File folder = new File(context.getExternalFilesDir(null), myPath);
        File audioFile = new File(folder, dua.AudioName);
        // The download address ends with the same AudioName that the local lookup uses.
        String downloadRef = "https://github.com/example-user/Azkar/raw/refs/heads/main/" + dua.AudioName;

        Timber.d("Setup Position: %d, AudioFile: %s, Exists: %b", position, audioFile.getAbsolutePath(), audioFile.exists());

        // Set initial button state
        holder.audioButton.setBackgroundResource(audioFile.exists() ? R.drawable.ic_play : R.drawable.ic_download);

        // Audio button click listener
        holder.audioButton.setOnClickListener(v -> {
            // The file is checked again at click time because a download may have finished since
            // the row was bound.
            File file = new File(folder, dua.AudioName);
            Timber.d("Clicked Position: %d, AudioFile: %s, Exists: %b", position, file.getAbsolutePath(), file.exists());

            if (file.exists() && file.isFile()) {

                try {

                    // A tap on the playing row acts as stop: stop, reset and return. A tap on
                    // another row stops that clip and starts this one. An idle player is
                    // released so that a fresh one is built below.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();

                            // The previously playing button is reset first, then this row's
                            // button, so both show play.
                            if (playingButton != null) {
                                playingButton.setBackgroundResource(R.drawable.ic_play);
                            }
                            boundHolder.audioButton.setBackgroundResource(R.drawable.ic_play);
                            // Compares references: the same button means the user tapped the row
                            // that was playing, so the tap only stops it.
                            if (playingButton == boundHolder.audioButton) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = null;
                        } else {
                            Timber.d("Releasing existing MediaPlayer");
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }

                    }

                    // A zero-length file is not handed to the player. The icon switches back to
                    // download instead.
                    if (file.length() == 0) {
                        Timber.e("Audio file is empty: %s", file.getAbsolutePath());
                        Toast.makeText(context, "Audio file is empty", Toast.LENGTH_SHORT).show();
                        boundHolder.audioButton.setBackgroundResource(R.drawable.ic_download);

                        return;
                    }

                    // Create a new MediaPlayer instance
                    mediaPlayer = new MediaPlayer();
                    Timber.d("Setting data source: %s", file.getAbsolutePath());
                    mediaPlayer.setDataSource(file.getAbsolutePath());

                    // Playback, the pause icon and playingButton are all set here, only after
                    // prepareAsync has finished.
                    mediaPlayer.setOnPreparedListener(mp -> {
                        Timber.d("MediaPlayer prepared, starting playback");
                        mp.start();
                        playingButton = boundHolder.audioButton;
                        boundHolder.audioButton.setBackgroundResource(R.drawable.ic_pause);

                    });

                    mediaPlayer.setOnCompletionListener(mp -> {
                        Timber.d("Playback completed");
                        // reset leaves the player idle rather than released. The next tap finds it
                        // not playing and releases it in the else branch above.
                        mp.reset();
                        boundHolder.audioButton.setBackgroundResource(R.drawable.ic_play);

                    });

                    // The shared field is cleared after release, so the next tap builds a new
                    // player. Returning true marks the error as handled, which keeps MediaPlayer
                    // from calling the completion listener.
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        Timber.e("MediaPlayer error: what=%d, extra=%d", what, extra);
                        mp.release();
                        mediaPlayer = null;
                        boundHolder.audioButton.setBackgroundResource(R.drawable.ic_play);

                        Toast.makeText(context, "Error playing audio", Toast.LENGTH_SHORT).show();
                        return true;
                    });

                    Timber.d("Preparing MediaPlayer asynchronously");
                    mediaPlayer.prepareAsync();


                } catch (IllegalStateException e) {
                    Timber.e(e, "IllegalStateException in MediaPlayer setup");
                    // Releases the shared player so that it is not left in a half-configured
                    // state.
                    cleanupMediaPlayer();
                    boundHolder.audioButton.setBackgroundResource(R.drawable.ic_play);
                    Toast.makeText(context, "Audio player error", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Timber.e(e, "IOException setting data source");
                    cleanupMediaPlayer();
                    boundHolder.audioButton.setBackgroundResource(R.drawable.ic_play);
                    Toast.makeText(context, "Error loading audio file", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Check if internet is available
                if (PermissionUtil.checkInternetStatus(context) <= 0) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setCancelable(false);
                    dialog.setTitle(context.getResources().getString(R.string.Alert));
                    dialog.setMessage(context.getResources().getString(R.string.no_internet_alert));
                    dialog.setPositiveButton(context.getResources().getString(R.string.Ok),
                            (dialog1, id) -> dialog1.cancel());
                    dialog.show();
                    return;
                }

                // A failure to create the folder is only logged, and the download is still
                // requested.
                if (!folder.exists() && !folder.mkdirs()) {
                    Timber.tag("FilePath").e("Failed to create directory: %s", folder.getAbsolutePath());
                }

                String downloadLocation = folder.getAbsolutePath();

                // Records download type 1 and the row position before the service starts.
                AppPreference.setDownloadType(1);
                AppPreference.setDownloadID(position);
                Intent intent = new Intent(context, DownloadTafseerService.class);
                intent.putExtra("download_location", downloadLocation);
                intent.putExtra("download_url", downloadRef);
                intent.putExtra("download_type", 1);
                context.startService(intent);
                // Unregistering first keeps the receiver registered at most once when the user
                // taps download repeatedly.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadBroadcast);
                LocalBroadcastManager.getInstance(context).registerReceiver(downloadBroadcast, new IntentFilter("DownloadStatusReciver"));

                showDownloadPop(context);

                // Rebinds every row so that each button icon is recomputed from the file's
                // presence.
                notifyDataSetChanged();
            }
        });

        // Passes the toolbar title and the dua's raw text fields to AzkarPostActivity.
        holder.messageButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, AzkarPostActivity.class);

            intent.putExtra("dua_title", myToolbarTitle);
            intent.putExtra("dua_arabic", bookmarkRef.Arabicdua);
            intent.putExtra("dua_Translation", bookmarkRef.Translation);
            intent.putExtra("dua_Reference", bookmarkRef.Reference);

            context.startActivity(intent);
        });

        holder.shareButton.setOnClickListener(
                v -> {
                    // Share the dua as plain text through a chooser
                    Intent mIntent = new Intent();
                    mIntent.setAction(Intent.ACTION_SEND);
                    // Uses the text shown in the views, with the HTML already rendered, and ends
                    // with the app name.
                    mIntent.putExtra(Intent.EXTRA_TEXT, myToolbarTitle
                            + "\n\n"
                            + boundHolder.tvDuaArabic.getText() + "\n\n"
                            + boundHolder.tvDuaTranslation.getText() + "\n\n"
                            + boundHolder.tvDuaReference.getText() + "\n\n"
                            + v.getResources().getString(R.string.app_name));
                    mIntent.setType("text/plain");
                    v.getContext().startActivity(Intent.createChooser(mIntent, v.getResources().getString(R.string.app_name)));
                }
        );

        // An effectively final copy of convertView for the favourite lambda and for the return
        // value.
        View rowView = convertView;
        holder.favButton.setOnClickListener(v -> {
            // The new flag is computed before the row is removed. The row leaves the list whether
            // or not the database update succeeds.
            boolean newBook = !bookmarkRef.getFav();

            // position was captured at bind time. deleteRow calls notifyDataSetChanged, which
            // rebinds the remaining rows with fresh positions.
            deleteRow(position);
            Database dbh = new Database(rowView.getContext().getApplicationContext());

            SQLiteDatabase db = dbh.getReadableDatabase();
            ContentValues newRow = new ContentValues();
            // SQLite has no boolean type, so Android stores the Boolean as 1 or 0.
            newRow.put("fav", newBook);
            // The _id is the dua's own id: the displayed number may be drawn in Arabic-Indic digits,
            // which match no _id. The icon and the flag on bookmarkRef change only when exactly
            // one row was updated.
            if ((db.update("dua", newRow, "_id LIKE ?", new String[]{String.valueOf(bookmarkRef.id)})) == 1) {
                // Tests the old flag: an item that was not a favourite now gets the favourite
                // icon.
                if (!bookmarkRef.getFav()) {
                    boundHolder.favButton.setBackgroundResource(R.drawable.r_favaourite);
                } else {
                    boundHolder.favButton.setBackgroundResource(R.drawable.r_unfavourite);
                }
                bookmarkRef.setFav(newBook);
            }

            // The database is opened and closed on every favourite tap.
            db.close();
        });

        // The number shown is the dua's id, not its position in the list.
        holder.tvDuaNumber.setText(LocaleUtils.formatNumber(String.valueOf(bookmarkRef.id)));
        holder.tvDuaArabic.setText(Html.fromHtml(bookmarkRef.Arabicdua));
        holder.tvDuaTranslation.setText(Html.fromHtml(bookmarkRef.Translation));
        holder.tvDuaReference.setText(Html.fromHtml(bookmarkRef.Reference));
        // Set on every bind because a recycled view keeps the icon of the row it showed before.
        if (bookmarkRef.getFav()) {
            holder.favButton.setBackgroundResource(R.drawable.r_favaourite);
        } else {
            holder.favButton.setBackgroundResource(R.drawable.r_unfavourite);
        }

        return rowView;
    }

    private void showDownloadPop(Context context) {
        // Each call builds a new dialog and repoints the fields that the receiver updates.
        progress = new Dialog(context);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(R.layout.download_popup);

        // Not cancellable, so only the cancel button below closes the dialog.
        progress.setCancelable(false);
        mprogress = progress.findViewById(R.id.pb_download);
        downloadInfo = progress.findViewById(R.id.tv_download_info);

        Button mCancelDownload = progress.findViewById(R.id.b_cancel_download);

        // Closes the dialog, stops listening for progress and stops the download service.
        mCancelDownload.setOnClickListener(v -> {
            progress.cancel();
            LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadBroadcast);
            context.stopService(new Intent(context, DownloadTafseerService.class));
        });

        progress.show();
    }

    private final BroadcastReceiver downloadBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The long extras are widened to float so that the percentage and megabyte figures
            // keep their fractions.
            float count = intent.getLongExtra("Number", 0);
            float increase = intent.getLongExtra("max", 0);

            int downloadType = intent.getIntExtra("download_type", -1);

            String type = intent.getStringExtra("download");
            if (type == null || type.isEmpty() || downloadType != 1 || mprogress == null) {
                return;
            }
            float percentage = 0f;

            if (type.equals("in extract")) {
                mprogress.setVisibility(View.GONE);

                downloadInfo.setText(intent.getStringExtra("Files"));

            } else if (type.equals("unzipped")) {

                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }


            } else if (type.equals("in download")) {

                // The bar takes byte counts truncated to int.
                mprogress.setMax((int) increase);
                mprogress.setProgress((int) count);

                // For example, count 2,500,000 of max 5,000,000 gives 50. The text then reads "5
                // MB / 2.5 MB (50% )", with the total first and then the amount so far, using the
                // R.string.mb label.
                percentage = (100 * count) / increase;

                DecimalFormat sizeFormat = new DecimalFormat("#.##");
                String totalSize = sizeFormat.format(increase / 1000000f);
                String currentSize = sizeFormat.format(count / 1000000f);
                String mMB = context.getString(R.string.mb);
                String txt = totalSize + " " + mMB + " / " + currentSize + " " + mMB + " (" + (int) percentage + "% )";

                downloadInfo.setText(txt);


            } else if (type.equals("failed")   ) {

                // Fills the bar, closes the dialog and stops listening, since no further progress
                // follows.
                mprogress.setMax(1);
                mprogress.setProgress(1);

                progress.dismiss();
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);


            } else if (type.equals("success")   ) {

                mprogress.setMax(1);
                mprogress.setProgress(1);

                progress.dismiss();
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);


                // Rebinds the rows so that getView checks the file again and can show the play
                // icon.
                notifyDataSetChanged();

            }
        }
    };


    /**
     * The player is stopped only if it is playing, then it is always released and the field
     * cleared. The screen calls this when it is destroyed.
     */
    public void cleanupMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
