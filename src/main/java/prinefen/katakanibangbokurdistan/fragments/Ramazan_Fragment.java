/*
 * Shows the Ramadan timetable for the current place, loads its rows on a background executor, and
 * can render the whole screen into one PNG for sharing, including rows scrolled out of view.
 * onCreateView fills the header, starts loadCountries and a network refresh of the stored Ramadan
 * date, and installs a menu whose item leads to captureAndShare. Capturing runs on the main
 * thread, saving runs on the executor, and sharing runs back on the main thread through
 * mainHandler. The host must be PrayerTimesActivity; onAttach casts the context to it and every
 * later step uses it as the Context.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.github.mehmetakiftutuncu.toolbelt.Optional;
import com.kennyc.view.MultiStateView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.adapters.RamazanAdapter;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.Ramazan;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class Ramazan_Fragment extends Fragment {

    private PrayerTimesActivity bangbezhActivity;
    private MultiStateView multiStateViewLayout;
    private ListView recyclerViewCountrySelection;
    private List<Ramazan> countries;
    private RelativeLayout ranazaz;
    private TextView app;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView imageakam;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws ClassCastException if any other activity hosts this fragment.
        bangbezhActivity = (PrayerTimesActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ramazan, container, false);

        multiStateViewLayout = rootView.findViewById(R.id.multiStateView_countrySelection);
        recyclerViewCountrySelection = rootView.findViewById(R.id.recyclerView_countrySelection);
        ranazaz = rootView.findViewById(R.id.Share);
        app = rootView.findViewById(R.id.textView3);
        imageakam = rootView.findViewById(R.id.imageView6);
        // Read once here. The refresh started below stores a new date asynchronously, so a changed
        // year appears only the next time this view is created.
        int rma = Pref.RamazanDate.getYear(bangbezhActivity);

        TextView nationalYear = rootView.findViewById(R.id.year);
        nationalYear.setText(LocaleUtils.formatNumber(String.valueOf(rma)));

        TextView katakanibangFragment = rootView.findViewById(R.id.katakanibangboramazan);

        Optional<Place> currentPlaceOpt = Pref.Places.getCurrentPlace(bangbezhActivity);
        if (currentPlaceOpt.isDefined()) {
            // Falls back to "Hawler" when the place has no name; when no current place is stored
            // at all, the heading keeps its layout text.
            String city =  currentPlaceOpt.get().getPlaceName(bangbezhActivity,false).getOrElse("Hawler");
            String zh = getString(R.string.ramazan,city);
            katakanibangFragment.setText(zh);

        }


        // The list stays in the MultiStateView's initial state until updateUI is posted back from
        // the background load.
        loadCountries();
        setupMenu();



        updateRamazanDateFromInternet(bangbezhActivity);

        return rootView;
    }


    private void setupMenu() {
        // Bound to the view lifecycle and active only while RESUMED, so the menu goes away with
        // the view and is not added twice when the view is recreated.
        requireActivity().addMenuProvider(new MenuProvider() {

            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Clears items added by the activity or other providers, so only the Ramadan menu
                // shows.
                menu.clear();
                menuInflater.inflate(R.menu.menu_ramazan, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {

                int itemId = menuItem.getItemId();

                if (itemId == R.id.view) {
                    captureAndShare();
                    return true;
                }
                return false;
            }

        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

    }


    private void loadCountries() {
        // Runs Ramazan.getCountries off the main thread; if it yields nothing, countries stays
        // null and the content state is never set.
        executor.execute(() -> {
            Optional<List<Ramazan>> optionalCountries = Ramazan.getCountries(bangbezhActivity);
            if (optionalCountries.isDefined()) {
                countries = optionalCountries.get();
                mainHandler.post(this::updateUI);
            }
        });
    }

    private void updateUI() {
        // The post may arrive after the fragment has been removed, and in that case its views and
        // the activity title are left alone.
        if (!isAdded()) return;

        // 0 is the content state
        multiStateViewLayout.setViewState(0);
        recyclerViewCountrySelection.setAdapter(new RamazanAdapter(bangbezhActivity, countries));
        bangbezhActivity.setTitle(R.string.dramazan);
    }

    /**
     * Static and given only a Context, so the callback holds no reference to the fragment. OkHttp
     * runs both callbacks on its own worker threads; on success, the three integer fields are
     * written with Pref.RamazanDate.setDate. A network failure, a non-success status, a missing
     * body, malformed JSON or a missing key only logs or closes the response and leaves the stored
     * date unchanged.
     */
    public static void updateRamazanDateFromInternet(Context context) {
        String jsonUrl = "https://calendar.example/hijri/main/hijri.json";
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(jsonUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Log any network errors
                Timber.tag("RamazanSync").e("Network failed: %s", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // try-with-resources closes the body on every path, including parse errors;
                    // the else branch closes unsuccessful responses itself.
                    try (ResponseBody responseBody = response.body()) {
                        if (responseBody != null) {
                            String jsonData = responseBody.string();
                            JSONObject json = new JSONObject(jsonData);

                            // getInt throws JSONException for an absent or non-numeric key, which
                            // is caught below; setDate runs only after all three reads succeed, so
                            // no partial date is stored.
                            int day = json.getInt("day_ramazan");
                            int month = json.getInt("month_ramazan");
                            int year = json.getInt("year_ramazan");

                            Pref.RamazanDate.setDate(context, day, month, year);

                            new Handler(Looper.getMainLooper()).post(() ->
                                    Timber.tag("RamazanSync").d("Successfully updated date to: " + day + "/" + month + "/" + year)
                            );
                        }
                    } catch (Exception e) {
                        Timber.tag("RamazanSync").e("JSON Error: " + e.getMessage());
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    private void captureAndShare() {
        Toast.makeText(getContext(), "Processing image...", Toast.LENGTH_SHORT).show();

        // These two views are made visible only for the synchronous drawing below and hidden again
        // right after it, so they end up in the image but not in the on-screen layout.
        imageakam.setVisibility(View.VISIBLE);
        app.setVisibility(View.VISIBLE);

        Bitmap bitmap = getBitmapFromViewOptimized(ranazaz);

        imageakam.setVisibility(View.GONE);
        app.setVisibility(View.GONE);

        // A null bitmap, returned when the list has no adapter yet, ends the flow after the toast.
        if (bitmap != null) {
            executor.execute(() -> {
                File imageFile = saveBitmap(bitmap);
                if (imageFile != null) {
                    mainHandler.post(() -> executeShare(imageFile));
                }
            });
        }
    }

    /**
     * Draws view, the share container, at a height tall enough for every adapter row. Each row is
     * measured at the container width with an unspecified height to total the list's natural
     * height. The bitmap height is the container height minus the on-screen list height plus that
     * total. For example, a 2000 px container holding a 1200 px list at top 600, with 30 rows of
     * 80 px, gives 2000 - 1200 + 2400 = 3200 px. The container must already be laid out, because a
     * zero width or height makes createBitmap throw.
     */
    private Bitmap getBitmapFromViewOptimized(View view) {
        ListView listView = recyclerViewCountrySelection;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return null;

        int layoutDirection = view.getLayoutDirection();
        int totalListHeight = 0;
        int width = view.getWidth();

        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so each row is a fresh view rather than one recycled from the
            // on-screen list; rows are built twice, once here for measuring and once below for
            // drawing.
            View itemView = adapter.getView(i, null, listView);
            // Detached rows are given the container's direction so that right-to-left text is
            // placed as it is on screen.
            itemView.setLayoutDirection(layoutDirection);
            // Using Unspecified height ensures we get the natural height
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            itemView.measure(widthSpec, heightSpec);
            totalListHeight += itemView.getMeasuredHeight();
        }

        int finalHeight = view.getHeight() - listView.getHeight() + totalListHeight;
        Bitmap bitmap = Bitmap.createBitmap(width, finalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // A new ARGB_8888 bitmap starts transparent, so it is filled white before anything is
        // drawn.
        canvas.drawColor(android.graphics.Color.WHITE);

        view.setLayoutDirection(layoutDirection);

        // 1. Draw Header (Everything from root view top to ListView top)
        int listTop = listView.getTop();
        canvas.save();
        // Clipping to the area above the list draws only the header part of the container and
        // leaves out the list's on-screen rows.
        canvas.clipRect(0, 0, width, listTop);
        view.draw(canvas);
        canvas.restore();

        // 2. Draw Items at full height
        int currentY = listTop;
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, listView);
            itemView.setLayoutDirection(layoutDirection);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            itemView.measure(widthSpec, heightSpec);

            // Layout the view in memory so text doesn't truncate
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());

            canvas.save();
            // Rows are stacked downward from listTop; with the example numbers they cover 600 to
            // 3000.
            canvas.translate(0, currentY);
            itemView.draw(canvas);
            canvas.restore();

            currentY += itemView.getMeasuredHeight();
        }

        // 3. Draw Footer (Everything below ListView)
        int listBottom = listView.getBottom();
        if (listBottom < view.getHeight()) {
            canvas.save();
            // Moves the footer down by the extra height the full list added. The clip is set in
            // the container's own coordinates, from listBottom to its height, and the drawing is
            // offset by currentY - listBottom, here 3000 - 1800 = 1200. This places the 200 px
            // footer at 3000 to 3200. The step is skipped when the list reaches the container's
            // bottom.
            canvas.translate(0, currentY - listBottom);
            canvas.clipRect(0, listBottom, width, view.getHeight());
            view.draw(canvas);
            canvas.restore();
        }

        return bitmap;
    }

    private File saveBitmap(Bitmap bitmap) {
        File mediaStorageDir = new File(bangbezhActivity.getCacheDir(), "images");
        // Returns null when the images directory in the app cache cannot be created.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) return null;

        // The file name is fixed, so each share overwrites the previous image.
        File imageFile = new File(mediaStorageDir, "ramazan_schedule.png");
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return imageFile;
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }

    private void executeShare(File imageFile) {
        if (imageFile != null && imageFile.exists()) {
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws IllegalArgumentException.
            Uri imageUri = FileProvider.getUriForFile(
                    bangbezhActivity,
                    "prinefen.katakanibangbokurdistan.fileprovider",
                    imageFile
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Setting the URI in ClipData as well as EXTRA_STREAM lets the read-permission flag
            // reach the app chosen through the chooser.
            ClipData clipData = ClipData.newUri(
                    bangbezhActivity.getContentResolver(),
                    "Image Share",
                    imageUri
            );
            shareIntent.setClipData(clipData);

            // A failure to open the chooser is logged and shown as a toast instead of crashing.
            try {
                startActivity(Intent.createChooser(shareIntent, "Share Timetable"));
            } catch (Exception e) {
                Timber.e(e, "Failed to open share sheet");
                Toast.makeText(getContext(), "Error sharing image", Toast.LENGTH_SHORT).show();
            }
        } else {
            Timber.e("File does not exist, cannot share.");
        }
    }
}
