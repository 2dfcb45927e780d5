/*
 * Extracts a zip archive into the directory that holds it, as an AsyncTask. doInBackground runs
 * off the main thread and sends an "in extract" broadcast after each buffer written. onPostExecute
 * then runs on the main thread and sends "failed" or "unzipped" with the downloadType. Every entry
 * path goes through entryFile, which turns an entry that resolves outside the target directory
 * into an IOException.
 */
package prinefen.katakanibangbokurdistan.Downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import prinefen.katakanibangbokurdistan.R;

/**
 * param[0] is the target directory and param[1] is the zip file name inside it.
 */
public class UnZipping extends AsyncTask<String, Integer, Void> {

    private int fileCount;
    private final int downloadType;
    private Context context;
    private ZipEntry zipEntry;
    private ZipInputStream zipInputStream;
    private InputStream inputStream;
    private String filename;
    /**
     * Only the IOException catch in doInBackground sets this, and onPostExecute reads it after the
     * background work ends.
     */
    private boolean failed;

    public UnZipping(Context context, int downloadType) {
        this.downloadType = downloadType;
        this.context = context;
    }


    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        // Stops the download service only when this task was started with a Service as its
        // context.
        if (context instanceof Service)
            ((Service) context).stopService(new Intent(context, DownloadTafseerService.class));
        Intent intent = new Intent("DownloadStatusReciver");
        intent.putExtra("download", failed ? "failed" : "unzipped");
        intent.putExtra("download_type", downloadType);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected Void doInBackground(String... param) {
        try {
            // An IOException, including a rejected entry path, ends extraction, and onPostExecute
            // then broadcasts "failed" instead of "unzipped".
            this.inputStream = new FileInputStream(param[0] + "/" + param[1]);
            this.zipInputStream = new ZipInputStream((new BufferedInputStream(this.inputStream)));
            byte[] buffer = new byte[3072];
            int count = 0;
            // count is the 1-based index of the current entry and is used in the progress text.
            while ((this.zipEntry = this.zipInputStream.getNextEntry()) != null) {
                count++;
                this.zipEntry.getSize();
                this.filename = this.zipEntry.getName();

                if (!this.zipEntry.isDirectory()) {
                    // entryFile resolves the path and throws before anything is written if the
                    // path leaves param[0].
                    FileOutputStream fileoutputstream = new FileOutputStream(entryFile(param[0], this.filename));
                    try {
                    int lenght = 0;
                    this.zipInputStream.available();
                    while ((lenght = this.zipInputStream.read(buffer)) != -1) {
                        fileoutputstream.write(buffer, 0, lenght);

                        // Counts buffer reads, not files.
                        this.fileCount++;
                        // For the first entry the text shows bytes written and the percentage of
                        // the entry size, for example 1500 of 3000 gives "1500 ( 50%)". The
                        // percentage is left out when the size is unknown. Later entries show
                        // their index against the fixed 607.
                        Intent intent2 = new Intent("DownloadStatusReciver");
                        if (count == 1)
                            intent2.putExtra("Files", context.getString(R.string.extract) + " " + fileoutputstream.getChannel().size() + (this.zipEntry.getSize() > 0 ? " ( " + fileoutputstream.getChannel().size() * 100 / this.zipEntry.getSize() + "%)" : ""));
                        else
                            intent2.putExtra("Files", context.getString(R.string.extract) + " " + count + " off " + 607 + " ( " + count * 100 / 607 + "%)");
                        intent2.putExtra("download_type", downloadType);
                        intent2.putExtra("download", "in extract");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                    }


                    File f = new File(param[0] + "/" + param[1]);
                    f.delete();

                    // When the path contains "tafseer", copyFile moves the mp3 named after the zip
                    // from param[0] into the app's Bangbezh folder.
                    if (f.getAbsolutePath().contains("tafseer")) {
                        String path = context.getExternalFilesDir(null).getAbsolutePath() + context.getString(R.string.app_folder_path) + "/Bangbezh/";
                        copyFile(new File(path + param[1].replace(".zip", ".mp3")), new File(param[0] + "/" + param[1].replace(".zip", ".mp3")));
                    }

                    } finally {
                        fileoutputstream.close();
                    }
                    // Closes the entry so that getNextEntry can move on to the next one.
                    this.zipInputStream.closeEntry();
                } else {
                    File fmd = entryFile(param[0], this.filename);
                    // Directory entries only create their folders, including any missing parents.
                    fmd.mkdirs();
                }

            }
            // This "success" broadcast has no download_type and is sent before onPostExecute sends
            // its own.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("DownloadStatusReciver").putExtra("download", "success"));
            this.zipInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            failed = true;
        } finally {
            // Closing the ZipInputStream also closes the file stream it wraps, so the raw stream
            // is closed directly only when the wrapper was never built.
            try {
                if (this.zipInputStream != null)
                    this.zipInputStream.close();
                else if (this.inputStream != null)
                    this.inputStream.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Compares canonical paths. With dir "/data/x" and name "../y", the entry resolves to
     * "/data/y", which lacks the "/data/x/" prefix, so an IOException is thrown.
     */
    private static File entryFile(String dir, String name) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        File out = new File(dir + "/" + name).getCanonicalFile();
        if (!out.getPath().startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return out;
    }

    /**
     * Reads from dst, writes to src and then deletes dst, so the file moves from dst to src.
     * Errors are printed, not rethrown.
     */
    public static void copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(dst);
             OutputStream out = new FileOutputStream(src)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            dst.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
