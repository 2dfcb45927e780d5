/*
 * Shows the upcoming days' prayer times for the saved place in a list, and can share a watermarked
 * JPEG snapshot of that screen. loadCountries runs on a single background thread, reads the font
 * preference and the day list, then posts updateUI to the main thread, which binds the list to the
 * RecyclerView. Picking the share menu item sends shareView through getBitmapFromView, which
 * captures either the view alone or the view with a fully expanded ListView. shareImage then draws
 * the watermark views onto a copy, saves it to internal storage and opens a chooser. countries and
 * KurdishTypeface are written on the executor thread and read on the main thread, and the view
 * fields must be set by onCreateView before any share.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mehmetakiftutuncu.toolbelt.Optional;
import com.kennyc.view.MultiStateView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.adapters.NextPrayerAdapter;
import prinefen.katakanibangbokurdistan.models.Nextdays;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class NextPrayers_Fragment extends Fragment {
    /**
     * Set in onAttach and used as the Context for preferences, assets, resources, the adapter's
     * title and sharing.
     */
    private PrayerTimesActivity bangbezhActivity;
    private RecyclerView recyclerViewCountrySelection;
    private MultiStateView multiStateViewLayout;
    /**
     * Filled by the background task and read by updateUI only after the post to the main thread.
     */
    private List<Nextdays> countries;
    private Typeface KurdishTypeface;
    /**
     * A single thread runs loads one at a time, in the order they are submitted; after onDestroy
     * shuts it down, it accepts no new tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that updateUI touches views on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RelativeLayout shareView;
    private TextView watermarkText;
    private ImageView watermarkImage;

    public static NextPrayers_Fragment with() {
        return new NextPrayers_Fragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts; onCreateView also queues a load, so the first
        // display runs two loads back to back on the executor.
        loadCountries();
    }

    @Override
    public void onDestroy() {
        // shutdown lets an already queued or running load finish, and that load still posts
        // updateUI.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a PrayerTimesActivity makes the cast fail, and the error is
            // rethrown with a message naming the context.
            bangbezhActivity = (PrayerTimesActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must extend BangbezhActivity!");
        }
    }

    public PrayerTimesActivity getSarakyActivity() {
        return bangbezhActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nextdays, container, false);
        multiStateViewLayout = view.findViewById(R.id.multiStateView_countrySelection);
        recyclerViewCountrySelection = view.findViewById(R.id.recyclerView_countrySelection);

        TextView Textplace = view.findViewById(R.id.Place_nextdays);

        // The place label is filled only when both a current place and its name exist; otherwise
        // it keeps the layout's text.
        Optional<Place> maybeCurrentPlace = Pref.Places.getCurrentPlace(getContext());
        if (maybeCurrentPlace.isDefined()) {
            Optional<String> maybePlaceName = maybeCurrentPlace.get().getPlaceName(getSarakyActivity(), false);

            if (maybePlaceName.isDefined()) {
                // The place name is put into the string resource, and the whole result then goes
                // through LocaleUtils.formatNumber.
                Textplace.setText(LocaleUtils.formatNumber(getString(R.string.rozhanidwatr,
                        maybePlaceName.get()
                )));
            }
        }

        watermarkText = view.findViewById(R.id.textView4);
        watermarkImage = view.findViewById(R.id.imageView7);
        shareView = view.findViewById(R.id.Share);

        // Gives the RecyclerView a vertical list layout before updateUI sets its adapter.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getSarakyActivity());
        recyclerViewCountrySelection.setLayoutManager(linearLayoutManager);

        loadCountries();
        setupMenu();

        return view;
    }

    private void setupMenu() {
        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Clearing first leaves only this fragment's items in the menu.
                menu.clear();
                menuInflater.inflate(R.menu.menu_ramazan, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Only the item with id view starts a share; returning false in every case reports
                // the event as not consumed.
                if (menuItem.getItemId() == R.id.view) {
                    Bitmap bitmap = getBitmapFromView(shareView);
                    // Share the captured view with a watermark
                    shareImage(bitmap, bangbezhActivity);
                }
                return false;
            }
        };

        // The provider is active only while the view lifecycle is at least RESUMED, and it is
        // removed with the fragment's view.
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void loadCountries() {
        executor.execute(() -> {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(bangbezhActivity);
            // Falls back to the default font path resource when no font has been chosen.
            final String fontPath = sharedPreferences.getString(
                    bangbezhActivity.getResources().getString(R.string.key_font),
                    bangbezhActivity.getString(R.string.rekxstn_font_kurdish_typeface_haramaky)
            );

            // Load typeface on background thread
            if (KurdishTypeface == null) {
                // The null check means the typeface is created at most once per fragment instance,
                // and later loads reuse it.
                KurdishTypeface = Typeface.createFromAsset(bangbezhActivity.getAssets(), fontPath);
            }

            countries = Nextdays.getCountries(bangbezhActivity).get();

            // Post results to main thread
            mainHandler.post(this::updateUI);
        });
    }

    private void updateUI() {
        // 0 is the content state
        multiStateViewLayout.setViewState(0);
        // Each load builds a new adapter, which replaces the previous one.
        final NextPrayerAdapter countrySelectionAdapter =
                new NextPrayerAdapter(getActivity(), countries);
        recyclerViewCountrySelection.setAdapter(countrySelectionAdapter);
        // Set title only if bangbezhActivity is not null
        if (bangbezhActivity != null) {
            bangbezhActivity.setTitle(R.string.drozhandwatr);
        }
    }

    public Bitmap getBitmapFromView(View view) {
        // A null result makes captureBitmapWithWatermark log the problem and return null, so
        // nothing is shared.
        if (view == null) return null;

        ListView listView = findListView(view);
        // Without a ListView in the tree, only the visible view is captured.
        return listView == null ? captureSingleView(view) : captureFullViewWithListView(view, listView);
    }

    private Bitmap captureSingleView(View view) {
        // Width is fixed to the current width while height is unconstrained, so the view reports
        // its full content height; for example, 1080 wide with content 2400 tall gives a 1080x2400
        // bitmap after layout.
        int specWidth = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specWidth, specHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Drawable bgDrawable = view.getBackground();
        // Paints the view's own background first, or white when it has none, so the JPEG has no
        // transparent areas.
        if (bgDrawable != null) bgDrawable.draw(canvas);
        else canvas.drawColor(Color.WHITE);

        view.draw(canvas);
        return bitmap;
    }

    private Bitmap captureFullListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        List<Bitmap> itemBitmaps = new ArrayList<>();

        // Measure and render each list item
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each position, so no
            // earlier item is reused.
            View item = adapter.getView(i, null, listView);
            // The item views are not attached to the list, so the activity's right-to-left
            // direction is applied to them explicitly.
            boolean isRtl = bangbezhActivity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            if (isRtl) item.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            item.measure(
                    View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            // Sums the item heights; items of 100, 120 and 100 px give 320.
            totalHeight += item.getMeasuredHeight();

            Bitmap itemBitmap = Bitmap.createBitmap(item.getMeasuredWidth(), item.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas itemCanvas = new Canvas(itemBitmap);
            item.draw(itemCanvas);
            itemBitmaps.add(itemBitmap);
        }

        // Create a final bitmap and draw each list item
        Bitmap listBitmap = Bitmap.createBitmap(listView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(listBitmap);
        canvas.drawColor(Color.WHITE);

        int topOffset = 0;
        for (Bitmap itemBitmap : itemBitmaps) {
            // Stacks the items top to bottom, each drawn where the previous one ended.
            canvas.drawBitmap(itemBitmap, 0, topOffset, null);
            topOffset += itemBitmap.getHeight();
        }

        return listBitmap;
    }

    private Bitmap captureFullViewWithListView(View rootView, ListView listView) {
        // Create bitmaps for the root view and the full list view
        Bitmap rootBitmap = captureSingleView(rootView);
        Bitmap listBitmap = captureFullListView(listView);

        // Calculate the new height for the final combined bitmap
        int rootHeight = rootBitmap.getHeight();
        int listHeight = listBitmap.getHeight();
        // Replaces the list's on-screen height with its full height; for example, a root 2000
        // tall, a list showing 1200 and a full list of 3000 give 3800.
        int finalHeight = rootHeight - listView.getHeight() + listHeight;

        // Create the final bitmap to hold the combined image
        Bitmap fullBitmap = Bitmap.createBitmap(rootBitmap.getWidth(), finalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullBitmap);

        // Draw the root view bitmap onto the final bitmap
        canvas.drawBitmap(rootBitmap, 0, 0, null);

        // Draw the full list view bitmap at the list view's position
        canvas.drawBitmap(listBitmap, 0, listView.getTop(), null);

        return fullBitmap;
    }

    private ListView findListView(View view) {
        // Depth-first search that returns the first ListView found, or null when there is none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView listView = findListView(group.getChildAt(i));
                if (listView != null) return listView;
            }
        }
        return null;
    }

    private Bitmap captureBitmapWithWatermark(Bitmap originalBitmap) {
        if (originalBitmap == null) {
            Timber.tag("TAG").e("Original bitmap is null");
            return null;
        }

        // The views must be VISIBLE to pass the check in drawViewToCanvas; cleanupView hides them
        // again afterward.
        watermarkImage.setVisibility(View.VISIBLE);
        watermarkText.setVisibility(View.VISIBLE);

            // Measure the views
            int imageSpec = View.MeasureSpec.makeMeasureSpec(57, View.MeasureSpec.EXACTLY);
            int textWidth = View.MeasureSpec.makeMeasureSpec(originalBitmap.getWidth() - 65, View.MeasureSpec.AT_MOST);
            int textHeight = View.MeasureSpec.makeMeasureSpec(originalBitmap.getHeight(), View.MeasureSpec.AT_MOST);

            watermarkImage.measure(imageSpec, imageSpec);
            watermarkText.measure(textWidth, textHeight);

            // Position the views
            watermarkImage.layout(0, 0, 57, 57);
            watermarkText.layout(65, 0,
                    65 + watermarkText.getMeasuredWidth(),
                    watermarkText.getMeasuredHeight());

            // Create a copy of the original bitmap to draw on
            Bitmap watermarkedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(watermarkedBitmap);

            try {
                // Draw watermark elements
                drawViewToCanvas(watermarkImage, canvas);
                drawViewToCanvas(watermarkText, canvas);
            } catch (Exception e) {
                Timber.tag("TAG").e(e, "Error drawing watermark");
            } finally {
                // Clean up
                cleanupView(watermarkImage);
                cleanupView(watermarkText);
            }

            return watermarkedBitmap;
    }

    private void drawViewToCanvas(View view, Canvas canvas) {
        // Views that are not visible are skipped without drawing anything.
        if (view.getVisibility() != View.VISIBLE) return;

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap viewBitmap = view.getDrawingCache();
        if (viewBitmap != null) {
            // Draws at the left and top set by the layout calls in captureBitmapWithWatermark.
            canvas.drawBitmap(viewBitmap, view.getLeft(), view.getTop(), null);
        } else {
            Timber.tag("TAG").w("Failed to get drawing cache for view");
            canvas.save();
            // Moves the canvas so that the view draws itself at its own position; restore undoes
            // the move for the next draw.
            canvas.translate(view.getLeft(), view.getTop());
            view.draw(canvas); // Fallback to direct drawing
            canvas.restore();
        }
    }

    private void cleanupView(View view) {
        view.setDrawingCacheEnabled(false);
        // GONE hides the view from the on-screen layout until the next share.
        view.setVisibility(View.GONE);
    }

    public void shareImage(Bitmap bitmap, Context context) {
        Bitmap watermarkedBitmap = captureBitmapWithWatermark(bitmap);

        if (watermarkedBitmap != null) {
            // A null file means the save failed, and the share is silently dropped.
            File imagePath = saveBitmapToFile(context, watermarkedBitmap);
            if (imagePath != null) {
                // Use FileProvider for API 24+
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                            context,
                            "prinefen.katakanibangbokurdistan.fileprovider",
                            imagePath
                    );
                } else {
                    uri = Uri.fromFile(imagePath);
                }

                // Create sharing intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The MIME type matches the JPEG format used by saveBitmapToFile.
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                // Grant temporary read permission to the content URI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Grants read access to that system package as well, on top of the flag
                    // carried by the intent.
                    context.grantUriPermission("com.android.intentresolver", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // Putting the URI in ClipData makes the read-grant flag apply to it when the
                // intent is passed on.
                shareIntent.setClipData(ClipData.newUri(context.getContentResolver(), "Image", uri));
                try {
                    // Any failure to start the chooser is swallowed, so the share just does
                    // nothing.
                    context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Always writes to the same file name, so each share overwrites the previous image.
     */
    private static File saveBitmapToFile(Context context, Bitmap bitmap) {
        // Use app-specific internal storage
        File directory = new File(context.getFilesDir(), "images");

        // Create directory if it doesn't exist
        if (!directory.exists()) {
            boolean created = directory.mkdirs();
            // A failed mkdirs is only logged; the write below then fails with an IOException and
            // returns null.
            if (!created) {
                System.err.println("Failed to create directory: " + directory.getPath());
            }
        }

        File file = new File(directory, "next30days_prayers.jpg");
        try {
            FileOutputStream fosLocal = new FileOutputStream(file);
            // Quality 100 means the least JPEG compression loss.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fosLocal);
            fosLocal.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
