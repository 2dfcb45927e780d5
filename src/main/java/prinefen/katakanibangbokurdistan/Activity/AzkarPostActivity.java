/*
 * Shows one supplication (title, Arabic text, translation and reference) passed in as intent
 * extras, in a font chosen in preferences, with pinch-zoomable text. Users can recolour any part
 * through a bottom-sheet menu of colour pickers. The floating button renders the whole layout to a
 * bitmap, stores it through MediaStore and offers it to a share chooser. The text views and root
 * layout are kept in static fields so that the static nested bottom-sheet fragment can reach them
 * without holding the activity. Those fields are reassigned on every onCreate, so they refer to
 * the most recently created instance.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.dhaval2404.colorpicker.ColorPickerDialog;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.Adapter.ZoomTextView;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class AzkarPostActivity extends AppCompatActivity
{
    /**
     * This field and the other static view fields are written in onCreate and read by the
     * colour-picker callbacks in BottomSheetNavigationFragment.
     */
    public static ZoomTextView azkar_dua;
    public static TextView azkar_title;
    public static ZoomTextView azkar_translation;
    public static ZoomTextView azkar_reference;
    public static TextView azkarappname;
    /**
     * This is the root layout. Its background colour is set by a picker, and getBitmapFromView
     * draws it into the shared image.
     */
    private static RelativeLayout allrelative;
    public BottomAppBar bottomAppBar;
    SharedPreferences sharedPreferences;

    /**
     * This is the base for the zoom limit. 1.0 + 13 gives a limit of 14 for each zoomable view.
     */
    float mRatio = 1.0f;
    /**
     * This is per instance, so it is null at each onCreate and the font is loaded from assets once
     * per creation.
     */
    private Typeface KurdishTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, with the MONOSPACE slot and a font file from the
        // assets folder.
        gorinyfontygshty.setDefaultFont(AzkarPostActivity.this, "MONOSPACE", "fonty_1/Rabar_043.ttf");
        // This local shadows the field, which is assigned again after setContentView.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String language = sharedPreferences.getString("Language_key", "ku");
        Resources resources = getResources();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale needs API 17; older versions set the public field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            configuration.setLocale(locale);
        } else
        {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
        LanguageHelper.changeLocale(getResources(), language);
        LanguageHelper.adjustFontScale(this, configuration);
        // The theme has to be chosen before setContentView, or the inflated views will not use it.
        if (sharedPreferences.getBoolean("mystyle", false))
        {
            setTheme(R.style.Main_style);
        } else
        {
            setTheme(R.style.Green_style);
        }
        setContentView(R.layout.activity_bar);


        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both the preference key and the fallback asset path come from string resources.
        // createFromAsset throws if the stored path names no asset.
        final String fontPath = this.sharedPreferences.getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        if (KurdishTypeface == null)
        {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), fontPath);
        }

        Intent intent = getIntent();
        // The activity must be started with extras, because getExtras returns null otherwise and
        // the next line would throw. A missing key yields null, which the TextViews show as empty
        // text.
        Bundle b = intent.getExtras();
        String dua_title = b.getString("dua_title");
        String dua_arabic = b.getString("dua_arabic");
        String dua_Translation = b.getString("dua_Translation");
        String dua_Reference = b.getString("dua_Reference");

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_bottom_appbar);

        bottomAppBar = (BottomAppBar) findViewById(R.id.bottom_App_bar);
        // The navigation icon opens the colour menu as a bottom sheet.
        bottomAppBar.setNavigationOnClickListener(view ->
        {
            BottomSheetNavigationFragment.newInstance().show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            Toast.makeText(getBaseContext(), "Swipe Up For More!", Toast.LENGTH_SHORT).show();
        });
        // The snackbar is only a notice; the image is saved and the chooser opens right away.
        fab.setOnClickListener(view ->
        {
            Snackbar.make(view, "Share", Snackbar.LENGTH_LONG).setAction("UNDO", null).show();
            saveAndShareThisImage();
        });


        azkar_title = (TextView) findViewById(R.id.azkar_title);
        azkar_dua = (ZoomTextView) findViewById(R.id.azkar_dua);
        azkar_translation = (ZoomTextView) findViewById(R.id.azkar_translation);
        azkar_reference = (ZoomTextView) findViewById(R.id.azkar_reference);
        azkarappname = (TextView) findViewById(R.id.azkarappname);

        // This is the same view that capture and saveAndShareThisImage render, so colour changes
        // made to it appear in the shared picture.
        allrelative = (RelativeLayout) findViewById(R.id.tableLayout);


        azkar_title.setTypeface(KurdishTypeface);
        azkar_dua.setTypeface(KurdishTypeface);
        azkar_translation.setTypeface(KurdishTypeface);
        azkar_reference.setTypeface(KurdishTypeface);
        azkarappname.setTypeface(KurdishTypeface);


        azkar_title.setText(dua_title);
        azkar_dua.setText(dua_arabic);
        azkar_translation.setText(dua_Translation);
        azkar_reference.setText(dua_Reference);


        // Each zoomable view gets a limit of 1.0 + 13 = 14.
        azkar_dua.setZoomLimit(mRatio + 13);
        azkar_translation.setZoomLimit(mRatio + 13);
        azkar_reference.setZoomLimit(mRatio + 13);

    }

    /**
     * Saves a snapshot of the root layout to the device's images through MediaStore without
     * sharing it.
     */
    public void capture()
    {
        RelativeLayout lay = (RelativeLayout) findViewById(R.id.tableLayout);
        Bitmap bmp = getBitmapFromView(lay);
        MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "your_layout", "image");
    }

    /**
     * Renders any laid-out view into a new ARGB_8888 bitmap at 4 bytes per pixel, so a 1080×1920
     * view takes 8,294,400 bytes. The view must already have a non-zero width and height, or
     * createBitmap throws. The background is painted first, or white is used when there is none,
     * so transparent regions do not come out black in the JPEG.
     */
    public Bitmap getBitmapFromView(View view)
    {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
        {
            bgDrawable.draw(canvas);
        } else
        {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Snapshots the root layout, inserts it into MediaStore under the title "PrayerTimes", and
     * passes the returned content URI as EXTRA_STREAM to a chooser. If MediaStore returns null, a
     * toast is shown and nothing is shared.
     */
    private void saveAndShareThisImage()
    {
        RelativeLayout lay = (RelativeLayout) findViewById(R.id.tableLayout);
        Bitmap bmp = getBitmapFromView(lay);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "PrayerTimes", null);
        if (url == null)
        {
            Toast.makeText(getBaseContext(), "Could not save image", Toast.LENGTH_SHORT).show();
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        startActivity(Intent.createChooser(share, "Select"));
    }

    /**
     * This is static, so it holds no reference to the activity and works only through the
     * activity's static view fields.
     */
    public static class BottomSheetNavigationFragment extends BottomSheetDialogFragment
    {

        /**
         * Always attaches an empty arguments bundle.
         */
        static BottomSheetNavigationFragment newInstance()
        {
            Bundle args = new Bundle();
            BottomSheetNavigationFragment fragment = new BottomSheetNavigationFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * When the sheet is swiped fully hidden, the dialog is dismissed so that it does not stay
         * open with no visible content.
         */
        private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback()
        {

            @Override
            public void onStateChanged(View bottomSheet, int newState)
            {
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset)
            {
            }
        };

        @Override
        public void setupDialog(final Dialog dialog, int style)
        {
            super.setupDialog(dialog, style);
            View contentView = View.inflate(getContext(), R.layout.bottom_navigation_drawer, null);
            dialog.setContentView(contentView);

            NavigationView navigationView = (NavigationView) contentView.findViewById(R.id.navigation_view);

            // Each menu id opens a colour picker for one view's text or background. The chosen
            // colour is applied straight to that static view. Toasts follow only the text-colour
            // items and the whole-background item.
            navigationView.setNavigationItemSelectedListener((MenuItem menuItem) ->
            {
                int id = menuItem.getItemId();
                if (id == R.id.allchangebackground)
                {
                    new ColorPickerDialog
                            .Builder(getContext())
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                // After this, the layout's background is the picked colour, and
                                // getBitmapFromView paints it into the shared image.
                                allrelative.setBackgroundColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(), "You Click And Done IT", Toast.LENGTH_SHORT).show();
                }
                if (id == R.id.changecolor_texttitle)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_title.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(), "You Click And Done IT", Toast.LENGTH_SHORT).show();
                }
                if (id == R.id.changecolor_backgroundtitle)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_title.setBackgroundColor(color);
                            })
                            .show();
                }
                if (id == R.id.changecolor_textzikr)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_dua.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(), "You Click And Done IT", Toast.LENGTH_SHORT).show();
                }
                if (id == R.id.changecolor_backgroundzikr)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_dua.setBackgroundColor(color);
                            })
                            .show();
                }
                if (id == R.id.changecolor_texttranslation)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_translation.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(), "You Click And Done IT", Toast.LENGTH_SHORT).show();
                }
                if (id == R.id.changecolor_backgroundtranslation)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_translation.setBackgroundColor(color);
                            })
                            .show();
                }
                if (id == R.id.changecolor_textreference)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_reference.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(), "You Click And Done IT", Toast.LENGTH_SHORT).show();
                }
                if (id == R.id.changecolor_backgroundreference)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkar_reference.setBackgroundColor(color);
                            })
                            .show();
                }
                if (id == R.id.changecolor_textprayertimes)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.SQAURE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkarappname.setTextColor(color);
                            })
                            .show();
                    Toast.makeText(getContext(), "You Click And Done IT", Toast.LENGTH_SHORT).show();
                }
                if (id == R.id.changecolor_backgroundprayertimes)
                {
                    new ColorPickerDialog
                            .Builder(getActivity())        // Pass Activity Instance
                            .setTitle("Pick Theme")
                            .setColorShape(ColorShape.CIRCLE)
                            .setDefaultColor(R.color.bgColor)     // Pass Default Color
                            .setColorListener((color, colorHex) ->
                            {
                                azkarappname.setBackgroundColor(color);
                            })
                            .show();
                }
                // Returning false leaves the tapped item unmarked as selected.
                return false;
            });
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            // The callback is attached only when the parent's behavior really is a
            // BottomSheetBehavior.
            if (behavior instanceof BottomSheetBehavior)
            {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            }
        }
    }
}
