/*
 * Shows one dua (title, Arabic text, translation and reference, all received as intent extras) in
 * a Kurdish typeface picked by preference, and lets the user recolor and share it. The bottom app
 * bar's navigation button opens BottomSheetNavigationFragment. Each of its menu items opens a
 * color picker that writes into one of this activity's static view fields. Those fields must
 * therefore be assigned by onCreate before the sheet can be shown. The floating button renders the
 * tableLayout view into a bitmap, stores it in the gallery through MediaStore and hands the
 * resulting URI to a share chooser.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;

import com.github.dhaval2404.colorpicker.ColorPickerDialog;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.views.ZoomTextView;

public class AzkarPostActivity extends AppCompatActivity {
    /**
     * These are assigned in onCreate and cleared in onDestroy by the instance that set them, so the
     * fragment's color listeners always act on the views of the most recently created instance.
     */
    public static ZoomTextView azkar_dua, azkar_translation, azkar_reference;
    public static TextView azkar_title,azkarappname;
    /**
     * Root layout that is captured for sharing and recolored by the background menu item.
     * onDestroy also uses it as the marker of which instance owns the static fields.
     */
    private static RelativeLayout allrelative;
    SharedPreferences sharedPreferences;
    private Typeface KurdishTypeface;

    public BottomAppBar bottomAppBar;

    /**
     * Base for the zoom limit in onCreate: 1.0 + 13.0 gives 14.0 for each zoomable text view.
     */
    float mRatio = 1.0f;
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        // The "mystyle" flag chooses between the dark and green themes. It has to be applied
        // before setContentView so that the inflated views take their attributes from it.
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("mystyle", false))

        {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);

        }
        setContentView(R.layout.activity_bar);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The preference key and its default both come from string resources. The stored value is
        // an asset path, which is passed directly to Typeface.createFromAsset.
        String FontKurdishTypefaceString = sharedPreferences.getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(),
                    FontKurdishTypefaceString);
        }


        // The four keys must match those the launching screen puts into the intent. A key that is
        // absent yields null for its string.
        Bundle bundle = getIntent().getExtras();
        String postsTitle = bundle.getString("dua_title");
        String postsDescarab = bundle.getString("dua_arabic");
        String postsDescKurdish = bundle.getString("dua_Translation");
        String postsReference = bundle.getString("dua_Reference");

        FloatingActionButton fab = findViewById(R.id.fab_bottom_appbar);
        bottomAppBar = findViewById(R.id.bottom_App_bar);
        // The navigation icon of the bottom app bar opens the color menu sheet and shows a hint
        // toast.
        bottomAppBar.setNavigationOnClickListener(view -> {
            BottomSheetNavigationFragment bottomSheetNavigationFragment = BottomSheetNavigationFragment.newInstance();
            bottomSheetNavigationFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            Toast.makeText(getBaseContext(), "Swipe Up For More!", Toast.LENGTH_SHORT).show(); });

        // The snackbar appears at once, while saveAndShareThisImage does the actual work on the
        // same click.
        fab.setOnClickListener(view -> {
            Snackbar.make(view, "Share", Snackbar.LENGTH_LONG)
                    .setAction("UNDO", null).show();
            saveAndShareThisImage();

        });

         // These assignments overwrite the static fields. A newer instance therefore replaces the
         // views that an older one registered, and the sheet's color listeners then act on the
         // newer views.
         azkar_title = findViewById(R.id.azkar_title);
         azkar_dua = findViewById(R.id.azkar_dua);
         azkar_translation = findViewById(R.id.azkar_translation);
         azkar_reference = findViewById(R.id.azkar_reference);
         azkarappname= findViewById(R.id.azkarappname);
         allrelative= findViewById(R.id.tableLayout);




        azkar_title.setTypeface(KurdishTypeface);
        azkar_dua.setTypeface(KurdishTypeface);
        azkar_translation.setTypeface(KurdishTypeface);
        azkar_reference.setTypeface(KurdishTypeface);
        azkarappname.setTypeface(KurdishTypeface);


        azkar_title.setText(postsTitle);
        azkar_dua.setText(postsDescarab);
        azkar_translation.setText(postsDescKurdish);
        azkar_reference.setText(postsReference);
        // Only the three body views get a zoom limit. The title and app-name views are plain
        // TextViews.
        azkar_dua.setZoomLimit(mRatio + 13.0f);
        azkar_translation.setZoomLimit(mRatio + 13.0f);
        azkar_reference.setZoomLimit(mRatio + 13.0f);
    }

    @Override
    protected void onDestroy() {
        // The check is a reference comparison with this instance's own layout. If a newer instance
        // has already stored its views, the comparison fails and that instance's fields are left
        // intact.
        if (allrelative == findViewById(R.id.tableLayout)) {
            azkar_dua = null;
            azkar_translation = null;
            azkar_reference = null;
            azkar_title = null;
            azkarappname = null;
            allrelative = null;
        }
        super.onDestroy();
    }
    /**
     * Renders the same tableLayout as the share path and inserts it into the gallery with title
     * "your_layout" and description "image". It does not share it or report the returned URI.
     */
    public void capture() {
        RelativeLayout relativeLayout = findViewById(R.id.tableLayout);
        Bitmap bitmap = getBitmapFromView((RelativeLayout) relativeLayout);
        MediaStore.Images.Media.insertImage(
                getContentResolver(),
                bitmap,
                "your_layout",
                "image");}

    /**
     * The bitmap takes the view's current laid-out width and height. A view that has not been
     * measured yet has size 0, and Bitmap.createBitmap rejects that with an
     * IllegalArgumentException. The background drawable, or white when there is none, is painted
     * first so the picture sits on an opaque backdrop before view.draw renders the content on top.
     */
    public Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
    /**
     * Every share inserts a new gallery image titled "PrayerTimes" and sends its content URI.
     * insertImage returns null when the write fails, and the share is then skipped with a message.
     */
    private void saveAndShareThisImage() {

        RelativeLayout relativeLayout = findViewById(R.id.tableLayout);
        // The capture reflects the current colors, so any recoloring done through the bottom sheet
        // appears in the shared image.
        Bitmap icon = getBitmapFromView((RelativeLayout) relativeLayout);

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // insertImage compresses the bitmap itself and returns the new item's content URI as a
        // string.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "PrayerTimes", null);
        if (path == null) {
            Toast.makeText(this, "Could not save image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The content URI string is parsed back into a Uri so the receiving app can read the
        // stored image through the content resolver.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

        // The chooser lets the user pick the target app on every share instead of using a default.
        startActivity(Intent.createChooser(intent, "Select"));
    }
    /**
     * A bottom sheet that hosts the navigation drawer menu. It holds no references of its own and
     * reaches the activity's views only through the static fields. Its listeners therefore depend
     * on those fields still being set when a color is chosen.
     */
    public static class BottomSheetNavigationFragment extends BottomSheetDialogFragment {
        /**
         * When the user swipes the sheet fully away, STATE_HIDDEN dismisses the dialog, so no
         * invisible dialog is left open. onSlide is not needed.
         */
        private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss();}}
                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
                };

        /**
         * The arguments bundle is empty; the fragment reads nothing from it.
         */
        static BottomSheetNavigationFragment newInstance() {
            Bundle args = new Bundle();

            BottomSheetNavigationFragment fragment = new BottomSheetNavigationFragment();
            fragment.setArguments(args);
            return fragment; }

        @Override
        public void setupDialog(@NonNull Dialog dialog, int style) {
            super.setupDialog(dialog, style);

            View contentView = View.inflate(getContext(), R.layout.bottom_navigation_drawer, null);
            dialog.setContentView(contentView);
            NavigationView navigationView = contentView.findViewById(R.id.navigation_view);

            // The item id is compared in a chain of separate if checks, and at most one of them
            // matches a given id. Returning false tells NavigationView not to show the tapped item
            // as selected.
            navigationView.setNavigationItemSelectedListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.allchangebackground) {

                    new ColorPickerDialog
                            .Builder(getContext())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                        // The color arrives as an int, while colorHex carries the
                                        // same color as text and is not used.
                                        allrelative.setBackgroundColor(color);

                            })
                            .show();
                    // This toast is shown as soon as the picker opens, before any color has been
                    // chosen.
                    Toast.makeText(getContext(),"You Click And Done IT",Toast.LENGTH_SHORT).show();
                }
                if (itemId == R.id.changecolor_texttitle) {

                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkar_title.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(),"You Click And Done IT",Toast.LENGTH_SHORT).show();

                }


                // The background-color items show no toast, unlike the text-color items.
                if (itemId == R.id.changecolor_backgroundtitle) {
                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkar_title.setBackgroundColor(color);

                            })
                            .show();
                }

                if (itemId == R.id.changecolor_textzikr) {

                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                // The picker's callback fires after the sheet item returns, so it
                                // reads the static field at that moment and not when the menu was
                                // opened.
                                azkar_dua.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(),"You Click And Done IT",Toast.LENGTH_SHORT).show();

                }


                if (itemId == R.id.changecolor_backgroundzikr) {
                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkar_dua.setBackgroundColor(color);

                            })
                            .show();
                }


                if (itemId == R.id.changecolor_texttranslation) {

                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkar_translation.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(),"You Click And Done IT",Toast.LENGTH_SHORT).show();

                }


                if (itemId == R.id.changecolor_backgroundtranslation) {
                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkar_translation.setBackgroundColor(color);

                            })
                            .show();
                }

                if (itemId == R.id.changecolor_textreference) {

                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkar_reference.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(),"You Click And Done IT",Toast.LENGTH_SHORT).show();

                }


                if (itemId == R.id.changecolor_backgroundreference) {
                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkar_reference.setBackgroundColor(color);

                            })
                            .show();
                }
                if (itemId == R.id.changecolor_textprayertimes) {
                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkarappname.setTextColor(color);

                            })
                            .show();
                    Toast.makeText(getContext(),"You Click And Done IT",Toast.LENGTH_SHORT).show();

                }
                // Only this item shows circular swatches; every other picker uses square ones.
                if (itemId == R.id.changecolor_backgroundprayertimes) {
                    new ColorPickerDialog
                            .Builder(getActivity())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.CIRCLE)
                            .setDefaultColor(R.color.bgColor)
                            .setColorListener((color, colorHex) -> {
                                azkarappname.setBackgroundColor(color);

                            })
                            .show();
                }

                return false;
            });


            // The content view's parent is the sheet container that the dialog creates, and its
            // CoordinatorLayout params carry the sheet behavior. This lookup only works after
            // dialog.setContentView has attached contentView, and the cast fails if the parent's
            // params are of another type.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            // The callback is installed only when the behavior really is a BottomSheetBehavior.
            // Otherwise hiding the sheet by swiping would not dismiss the fragment.
            if (behavior instanceof BottomSheetBehavior) {

                ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            }
        }
    }

}
