/*
 * Shows the app's about screen. It first applies the saved language, theme and Kurdish font, then
 * sends taps on paired buttons and icons to actions that open Facebook, the Play Store, an email
 * chooser, Telegram or another in-app screen. onCreate must run before showToast is used, because
 * it loads the static typeface that every custom toast applies. Each external action tries a
 * dedicated app first and falls back to a web link or a message. Every action except the Telegram
 * one ends with the same shrink transition.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the font is built from assets at most once per process and shared with the static
     * showToast. Later onCreate calls reuse whichever font was loaded first.
     */
    private static Typeface KurdishTypeface;
    SharedPreferences sharedPreferences;
    String facebookUrl = "https://www.facebook.com/samplepage";


    /**
     * Order matters here: the language is applied before the theme, and the theme before
     * setContentView, so inflated views get the chosen locale's strings and the chosen style's
     * attributes.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Rabar_043.ttf");

        // Apply the saved language
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "ku" when no language has been saved yet.
        String lang = prefs.getString("Language_key", "ku");

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale locale = new Locale(lang);
        // Also changes the JVM-wide default locale, so Locale-dependent formatting elsewhere in
        // the process follows the chosen language.
        Locale.setDefault(locale);
        // setLocale only exists from API 17; older versions set the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        // Pushes the changed configuration into these Resources so the getString calls below
        // resolve in the chosen language.
        res.updateConfiguration(conf, dm);
        LanguageHelper.changeLocale(getResources(), lang);
        LanguageHelper.adjustFontScale(this, conf);


        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference reads as false, so the green style is the default.
        boolean myStyle = sp.getBoolean("mystyle", false);
        if (myStyle) {
            setTheme(R.style.Main_style);
        } else {
            setTheme(R.style.Green_style);
        }
        setContentView(R.layout.activity_darbara);
        // toolbar

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle((CharSequence) getBaseContext().getString(R.string.ddarbara));


        // Change the font
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference key and its default value both come from string resources, and the stored
        // value is used as an asset path for the font file.
        String font_data2 = sharedPreferences.getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // Only the first onCreate in a process reads the asset. A different font saved later is
        // not loaded while this static field is set.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), font_data2);
        }


        final TextView dartext02 = (TextView) findViewById(R.id.dartext02);
        final TextView not = (TextView) findViewById(R.id.not);
        final TextView qibla=(TextView) findViewById(R.id.qibla);
        final TextView dartext04 = (TextView) findViewById(R.id.dartext04);
        final TextView dartext1 = (TextView) findViewById(R.id.dartext1);
        final TextView dartext12 = (TextView) findViewById(R.id.dartext12);
        final TextView dartext17 = (TextView) findViewById(R.id.dartext17);
        final TextView dartext18 = (TextView) findViewById(R.id.dartext18);
        final TextView dartext19 = (TextView) findViewById(R.id.dartext19);
        final TextView dartext24 = (TextView) findViewById(R.id.dartext24);
        final TextView dartext30 = (TextView) findViewById(R.id.dartext30);
        final TextView swtaynawdaran = (TextView) findViewById(R.id.swtaynawdaran);
        final TextView darbara = (TextView) findViewById(R.id.Textdarbara);
        final Button pagegashpedar = (Button) findViewById(R.id.pagegashpedar);
        final ImageView gashapedar = (ImageView) findViewById(R.id.imagegashapedar);
        final Button buttontwana = (Button) findViewById(R.id.buttontwana);
        final ImageView twana = (ImageView) findViewById(R.id.imagetwana);
        final ImageView telegram = (ImageView) findViewById(R.id.Imagetelegram);
        final Button Buttongmail = (Button) findViewById(R.id.Buttongmail);
        final ImageView gmail = (ImageView) findViewById(R.id.Imagegmail);
        final Button Buttonplaystore = (Button) findViewById(R.id.Buttonplaystore);
        final ImageView playstore = (ImageView) findViewById(R.id.Imageplaystore);
        final Button Buttonbarnamaytr = (Button) findViewById(R.id.Buttonbarnamaytr);
        final Button Buttontalegram = (Button) findViewById(R.id.Buttontelegram);
        final Button naw = (Button) findViewById(R.id.naw);
        final Button washan = (Button) findViewById(R.id.washan);
        final Button devlop = (Button) findViewById(R.id.devlop);
        final ImageView barnamaytr = (ImageView) findViewById(R.id.Imagebarnamaytr);


        // Each action has a button and an icon that share this listener. naw, washan and devlop
        // get only the font below and no listener.
        pagegashpedar.setOnClickListener(this);
        gashapedar.setOnClickListener(this);
        buttontwana.setOnClickListener(this);
        Buttongmail.setOnClickListener(this);
        Buttonplaystore.setOnClickListener(this);
        Buttonbarnamaytr.setOnClickListener(this);
        twana.setOnClickListener(this);
        gmail.setOnClickListener(this);
        playstore.setOnClickListener(this);
        barnamaytr.setOnClickListener(this);
        telegram.setOnClickListener(this);
        Buttontalegram.setOnClickListener(this);



        pagegashpedar.setTypeface(KurdishTypeface);
        naw.setTypeface(KurdishTypeface);
        devlop.setTypeface(KurdishTypeface);
        washan.setTypeface(KurdishTypeface);
        buttontwana.setTypeface(KurdishTypeface);
        Buttongmail.setTypeface(KurdishTypeface);
        Buttonplaystore.setTypeface(KurdishTypeface);
        Buttonbarnamaytr.setTypeface(KurdishTypeface);
        Buttontalegram.setTypeface(KurdishTypeface);
        dartext02.setTypeface(KurdishTypeface);
        dartext04.setTypeface(KurdishTypeface);
        dartext1.setTypeface(KurdishTypeface);
        dartext12.setTypeface(KurdishTypeface);
        dartext17.setTypeface(KurdishTypeface);
        dartext18.setTypeface(KurdishTypeface);
        dartext19.setTypeface(KurdishTypeface);
        dartext24.setTypeface(KurdishTypeface);
        dartext30.setTypeface(KurdishTypeface);
        swtaynawdaran.setTypeface(KurdishTypeface);
        darbara.setTypeface(KurdishTypeface);
        qibla.setTypeface(KurdishTypeface);
        not.setTypeface(KurdishTypeface);
    }

    /**
     * Uses the custom_toast layout instead of Toast.makeText so the message can use
     * KurdishTypeface. The text goes into the view with id twanafaqee, and the toast is centred
     * vertically with the given duration constant.
     */
    public static void showToast(Context context, String message, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater lin = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = lin.inflate(R.layout.custom_toast, null);
        TextView text = (TextView) view.findViewById(R.id.twanafaqee);
        text.setText(message);
        text.setTypeface(KurdishTypeface);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Returns true for every item, so no item reaches the superclass. The toolbar's up arrow
     * (android.R.id.home) closes this screen.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Reports the menu as created without inflating or adding any items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Each check is a separate if rather than else-if, but a view has one id, so at most one
     * action runs per tap. Buttons and their matching icons call the same method.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.pagegashpedar) {
            pagebarhamhenar();
        }

        if (v.getId() == R.id.buttontwana) {
            prinefen();
        }

        if (v.getId() == R.id.Buttongmail) {
            gmail();
        }

        if (v.getId() == R.id.Buttonplaystore) {
            playstore();
        }

        if (v.getId() == R.id.Buttonbarnamaytr) {
            barnamaytr();
        }

        if (v.getId() == R.id.imagegashapedar) {
            pagebarhamhenar();
        }

        if (v.getId() == R.id.imagetwana) {
            prinefen();
        }

        if (v.getId() == R.id.Imagegmail) {
            gmail();
        }

        if (v.getId() == R.id.Imageplaystore) {
            playstore();
        }

        if (v.getId() == R.id.Imagebarnamaytr) {
            barnamaytr();
        }

        if (v.getId() == R.id.Imagetelegram) {
            intentMessageTelegram();
        }

        if (v.getId() == R.id.Buttontelegram) {
            intentMessageTelegram();
        }


    }

    private void barnamaytr() {
        // Opens another screen inside the app. The toast is shown right after the launch, so it
        // appears over the incoming screen.
        startActivity(new Intent(this, Activity_BarnamakanyTrm.class));
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
        this.showToast(this, "لەم پەڕەیەدا تۆ ئاشنا دەبیت بە بەرنامەکانی تری ئاراس کەریم ئەگەر بەرنامەکە لە ناو مۆبایلەکەتدا بونی هەبوو ئەوا ڕاستەوخۆ بە یەک کلیک دەکرێتەوە ئەگەر بونیشی نەبوو دەچێ بۆ پەڕەی دابەزاندن", Toast.LENGTH_LONG);
    }

    private void prinefen() {
        try {
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/sampledeveloper");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                // The toast appears only on the two app paths; the browser fallback opens
                // silently.
                this.showToast(this, "ئێستا تۆ لە ئەکاونتی ئاراس کەریم یت", Toast.LENGTH_LONG);

            } else {
                Uri uri = Uri.parse("fb://sampledeveloper");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                this.showToast(this, "تۆ دەچیت بۆ ئەکاونتی ئاراس کەریم", Toast.LENGTH_LONG);
            }

        } catch (PackageManager.NameNotFoundException e) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampledeveloper"));
            startActivity(intent);
        }
        // Runs after whichever branch ran, so the transition plays whether Facebook or the browser
        // opened.
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
    }

    private void pagebarhamhenar() {
        try {
            Uri uri = null;

            // Same version split as in prinefen, but the page URL comes from facebookUrl.
            int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;

            if (versionCode >= 3002850) {

                // facewebmodal carries the full page URL as its href query value.
                uri = Uri.parse("fb://facewebmodal/f?href=" + this.facebookUrl);
            } else {

                uri = Uri.parse("fb://samplepage");
            }
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (PackageManager.NameNotFoundException e) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.facebookUrl));
            startActivity(intent);

        }

        // Unlike prinefen, this toast is shown on both the app path and the browser path.
        this.showToast(this, "بۆ زانیاری تازە و گۆڕانکاری لە بەرنامەکە لایکی پەیجەکەمان بکەن", Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
    }

    private void playstore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=prinefen.katakanibangbokurdistan"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=prinefen.katakanibangbokurdistan")));
        }
        // Shown after either branch, together with the transition.
        this.showToast(this, "لە ڕێگەی ئەم لینکەوە دەتوانی پلە بدەی بە بەرنامەکە و ئاگاداری وەشانی نوێی بەرنامەکە بیت", Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
    }

    private void gmail() {
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        in.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // EXTRA_EMAIL expects an array of addresses; here it holds one recipient read from string
        // resources.
        in.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmailtwana)});
        // Wrapping the intent in a chooser shows the app picker every time, even if the user has
        // chosen a default mail app.
        Intent ic = Intent.createChooser(in, getString(R.string.nardnlargay));
        startActivity(ic);
        this.showToast(this, "تکایە یەکێک لەم ئەپلیکەیشنانە دیاری بکە بۆ ناردنی ئیمەیڵ و پەیوەندی کردن بە من", Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
    }

    void intentMessageTelegram() {
        // Checks that the Telegram package is installed before launching. Otherwise only a short
        // message appears and no transition plays.
        if (isAppAvailable(getApplicationContext(), "org.telegram.messenger")) {
            Intent intenttelegram = new Intent(Intent.ACTION_VIEW);
            // This is an http link rather than an app-specific scheme, so the system picks which
            // installed app handles it.
            intenttelegram.setData(Uri.parse("http://telegram.me/sampledeveloper"));
            startActivity(intenttelegram);

        } else {

            // Uses the plain Toast.makeText rather than showToast, so this message keeps the
            // system font and layout.
            Toast.makeText(this, "Telegram not Installed", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Any exception from the lookup, not only NameNotFoundException, is reported as "not
     * installed" by returning false. A true result only means the package info could be read.
     */
    public static boolean isAppAvailable(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }



}
