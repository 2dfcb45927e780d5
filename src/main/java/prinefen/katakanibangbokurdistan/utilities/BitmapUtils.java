/*
 * Renders a view into a bitmap for sharing, adds an icon-and-name watermark, and hands the image
 * to the system share sheet. getBitmapFromView searches the view tree for a ListView. Without one,
 * it draws the view as it appears on screen. With one, it draws every adapter row so the list is
 * captured beyond the screen, capped at 8000 pixels tall. Any non-null capture passes through
 * addWatermark. shareImage is called separately with the bitmap; it writes a JPEG to the cache and
 * opens a chooser through a FileProvider URI.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import prinefen.katakanibangbokurdistan.R;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    /**
     * Pixel cap on both the summed row height and the final bitmap height, which limits memory for
     * long lists.
     */
    private static final int MAX_HEIGHT = 8000;

    // Core method to get bitmap from a view with watermark
    public static Bitmap getBitmapFromView(View view, Context context) {
        // Returns null for a missing view or one not yet laid out (width 0).
        if (view == null || view.getWidth() <= 0) return null;

        // Find if the view is a ListView or contains one
        ListView listView = findListView(view);

        Bitmap baseBitmap;

        // findListView returns the first ListView in a depth-first walk; only that list is
        // expanded.
        if (listView == null) {
            baseBitmap = captureSingleView(view);
        } else {
            baseBitmap = captureFullViewWithListView(view, listView);
        }

        // Return the bitmap with watermark
        return baseBitmap != null ? addWatermark(baseBitmap, context) : null;
    }

    // Capture bitmap from a single view (if not a list view)
    private static Bitmap captureSingleView(View view) {
        // Size equals the view's current size, so only visible content is captured.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);

        // Set view background (if any)
        Drawable background = view.getBackground();
        // The background is painted first, and white fills in only when the view has none;
        // view.draw then paints the view and its children on top.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE); // Default background color
        }

        // Draw the view on the canvas
        view.draw(canvas);
        return bitmap;
    }

    // Capture full view with ListView content
    private static Bitmap captureFullViewWithListView(View view, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter there are no rows to expand, so the visible view is captured instead.
        if (adapter == null) return captureSingleView(view);

        // Calculate total list height
        int totalListHeight = 0;
        // First pass: each row is inflated fresh (no recycled view) and measured at the list's
        // exact width with unbounded height, which gives its natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(
                    View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            totalListHeight += item.getMeasuredHeight();

            // Limit maximum height
            if (totalListHeight > MAX_HEIGHT) {
                totalListHeight = MAX_HEIGHT;
                break;
            }
        }

        // Calculate total height for full view
        int fullHeight = Math.min(
                (view.getHeight() - listView.getHeight()) + totalListHeight,
                MAX_HEIGHT
        );

        // Height is the part of the view outside the list plus the full list, capped. Example: a
        // view 1600 tall, a list 1000 tall and rows totalling 3000 give 600 + 3000 = 3600. RGB_565
        // uses 2 bytes per pixel and no alpha, half the memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                fullHeight,
                Bitmap.Config.RGB_565
        );

        Canvas canvas = new Canvas(bitmap);
        // A white fill is needed because RGB_565 has no transparency, and view.draw paints nothing
        // in the extra area below the on-screen view.
        canvas.drawColor(Color.WHITE); // Default background color

        // Draw non-list view parts
        view.draw(canvas);

        // Capture ListView content
        int[] viewLocation = new int[2];
        int[] listLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        listView.getLocationInWindow(listLocation);
        // Offset of the list's top-left corner inside the captured view, taken from window
        // positions, so rows are drawn where the list sits.
        int xOffset = listLocation[0] - viewLocation[0];
        int yPosition = listLocation[1] - viewLocation[1];
        // The second pass repeats the measure and adds layout, because a view needs bounds before
        // draw paints anything. Rows are stacked downward from the list's top, over the visible
        // rows that view.draw already painted.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(
                    View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());

            // save and restore stop each translate from adding up across rows.
            canvas.save();
            canvas.translate(xOffset, yPosition);
            item.draw(canvas);
            canvas.restore();

            yPosition += item.getMeasuredHeight();
            // yPosition includes the list's offset, so this stop is in bitmap coordinates;
            // anything below the bitmap's bottom is clipped by the canvas.
            if (yPosition >= MAX_HEIGHT) break;
        }

        return bitmap;
    }

    // Add watermark to the bottom of the bitmap
    private static Bitmap addWatermark(Bitmap source, Context context) {
        // copy gives a mutable ARGB_8888 bitmap, which can be drawn on, and it converts an RGB_565
        // list capture. The source bitmap is left unchanged.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);

        // Get app icon and app name
        Drawable icon = ResourcesCompat.getDrawable(
                context.getResources(),
                R.mipmap.prayertimes,
                context.getTheme()
        );

        // The watermark is drawn only when the icon is a BitmapDrawable; with any other drawable
        // the plain copy is returned.
        if (icon instanceof BitmapDrawable) {
            Bitmap iconBitmap = ((BitmapDrawable) icon).getBitmap();
            Bitmap scaledIcon = Bitmap.createScaledBitmap(iconBitmap, 120, 120, true);

            float iconLeft = 40;
            // Example: a result 3600 tall puts the icon top at 3440, so the 120 px icon ends 40 px
            // above the bottom.
            float iconTop = result.getHeight() - scaledIcon.getHeight() - 40;

            canvas.drawBitmap(scaledIcon, iconLeft, iconTop, null);

            // Draw app name
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.LTGRAY);
            paint.setTextSize(45);

            String appName = context.getString(R.string.app_name);
            // Text starts 20 px right of the icon (x = 180), with its baseline two thirds of the
            // way down the icon (3440 + 80 = 3520 in the example).
            canvas.drawText(
                    appName,
                    iconLeft + scaledIcon.getWidth() + 20,
                    iconTop + (scaledIcon.getHeight() / 1.5f),
                    paint
            );
        }

        return result;
    }

    /**
     * Overwrites the same cache file on every share. Returns quietly if the directory can't be
     * created or the write fails.
     */
    public static void shareImage(Bitmap bitmap, Context context) {
        File cachePath = new File(context.getCacheDir(), "images");
        if (!cachePath.exists() && !cachePath.mkdirs()) return;

        File tempFile = new File(cachePath, "prayer_times_share.jpg");

        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "Save failed", e);
            return;
        }

        // The authority must match a FileProvider declared for this package, and getUriForFile
        // accepts only files under paths configured for that provider.
        Uri contentUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                tempFile
        );

        if (contentUri == null) return;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The read-grant flag together with the ClipData lets the chosen app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setClipData(
                ClipData.newUri(
                        context.getContentResolver(),
                        "Photo",
                        contentUri
                )
        );
        shareIntent.setDataAndType(
                contentUri,
                context.getContentResolver().getType(contentUri)
        );
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.setType("image/jpeg");

        context.startActivity(
                Intent.createChooser(
                        shareIntent,
                        "Share Image"
                )
        );
    }

    // Find ListView within view hierarchy
    private static ListView findListView(View view) {
        // Pre-order depth-first search: the view itself first, then each child subtree in order.
        // Returns null if there is no ListView.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView lv = findListView(group.getChildAt(i));
                if (lv != null) return lv;
            }
        }
        return null;
    }
}
