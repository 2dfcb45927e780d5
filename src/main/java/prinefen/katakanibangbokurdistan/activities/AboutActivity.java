/*
 * Builds an about screen whose views open outside destinations: a Facebook page and profile, an
 * email chooser, this app's Play Store listing, a Telegram link, and another activity of this app.
 * onCreate applies the language, the default font and a theme picked by the "mystyle" preference
 * before inflating the layout. It then makes the activity itself the click listener for twelve
 * views. onClick maps each view id to one private launcher, and each button shares its launcher
 * with a matching image. Most launchers follow startActivity with a centered custom toast from
 * showToast and a shrink transition.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.FontScaleHelper;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

/**
 * Acts as its own View.OnClickListener, so one onClick method serves every view registered in
 * onCreate.
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used by pagebarhamhenar both inside the in-app Facebook link and as the browser fallback.
     */
    String facebookUrl="https://www.facebook.com/examplepage";
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so it runs before anything is inflated.
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);
        // Passes the typeface stored in Pref.General under the "MONOSPACE" key; it runs before
        // setContentView so text in the layout is created after it.
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        // The preference defaults to false, so Green_style applies until "mystyle" is set to true.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("mystyle",false)){
            setTheme(R.style.Darkmode); //style is (values/style.xml)
        } else { setTheme(R.style.Green_style); } // style is (values/style.xml)
        // Comes after setTheme so the layout is inflated with the chosen theme.
        setContentView(R.layout.activity_about);
        Toolbar mToolbar = findViewById(R.id.my_action_bar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getBaseContext().getString(R.string.ddarbara));
        }
        // Check if the navigation icon exists and tint it
        Drawable navigationIcon = mToolbar.getNavigationIcon();
        // The up arrow exists only because home-as-up was enabled above, so this tint has to come
        // after that call.
        if (navigationIcon != null) {
            navigationIcon.setTint(getResources().getColor(R.color.white));
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Each destination has a button and an image; both ids lead to the same launcher through
        // onClick.
        Button pageBarhamhenar =findViewById(R.id.pagegashpedar);
        ImageView ImagePageBarhamhenar =findViewById(R.id.imagegashapedar);
        Button twana =findViewById(R.id.buttontwana);
        ImageView twnana =findViewById(R.id.imagetwana);
        ImageView telegram =findViewById(R.id.Imagetelegram);
        Button gmail =findViewById(R.id.Buttongmail);
        ImageView gmailImage =findViewById(R.id.Imagegmail);
        Button playStore =findViewById(R.id.Buttonplaystore);
        ImageView playStoreImage =findViewById(R.id.Imageplaystore);
        Button barnamaytr =findViewById(R.id.Buttonbarnamaytr);
        Button contextTelegram =findViewById(R.id.Buttontelegram);
        ImageView barnamaytrImage =findViewById(R.id.Imagebarnamaytr);

        pageBarhamhenar.setOnClickListener(this);
        ImagePageBarhamhenar.setOnClickListener(this);
        twana.setOnClickListener(this);
        gmail.setOnClickListener(this);
        playStore.setOnClickListener(this);
        barnamaytr.setOnClickListener(this);
        twnana.setOnClickListener(this);
        gmailImage.setOnClickListener(this);
        playStoreImage.setOnClickListener(this);
        barnamaytrImage.setOnClickListener(this);
        telegram.setOnClickListener(this);
        contextTelegram.setOnClickListener(this);


    }

    /**
     * Static so any context can use it; inflates custom_toast against a throwaway LinearLayout
     * with attachToRoot false, so layout params resolve without attaching the view. The message
     * goes into the twanafaqee text view, and the toast is centered vertically with zero offsets.
     */
    public static void showToast(Context context, String message, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast, new LinearLayout(context), false);
        TextView text = layout.findViewById(R.id.twanafaqee);
        text.setText(message);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);

        toast.show();
    }

    /**
     * Returns true without inflating any menu, so the toolbar shows no menu items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * The toolbar up arrow reports android.R.id.home and closes the screen; true is returned for
     * every item, so no selection is passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return true;
    }

    /**
     * Compares the clicked id against each registered id in turn with separate if checks; a button
     * and its image call the same launcher.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.pagegashpedar){
            pagebarhamhenar();
        }
        if(v.getId()==R.id.buttontwana){
            openFacebookProfile();
        }
        if(v.getId()==R.id.Buttongmail){
            gmail();
        }
        if(v.getId()==R.id.Buttonplaystore){
            playstore();
        }
        if(v.getId()==R.id.Buttonbarnamaytr){
            barnamaytr();
        }
        if(v.getId()==R.id.imagegashapedar){
            pagebarhamhenar();
        }
        if(v.getId()==R.id.imagetwana){
            openFacebookProfile();
        }
        if(v.getId()==R.id.Imagegmail){
            gmail();
        }
        if(v.getId()==R.id.Imageplaystore){
            playstore();
        }
        if(v.getId()==R.id.Imagebarnamaytr){
            barnamaytr();
        }

        if(v.getId()==R.id.Imagetelegram){
            intentMessageTelegram();
        }
        if(v.getId()==R.id.Buttontelegram){
            intentMessageTelegram();
        }
    }
    /**
     * Starts MyApps_Activity, applies the shrink transition, then shows a long custom toast over
     * the new screen.
     */
    private void barnamaytr() {
        Intent i = new Intent(this, MyApps_Activity.class);
        startActivity(i);
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
        showToast(this,"لەم پەڕەیەدا تۆ ئاشنا دەبیت بە بەرنامەکانی تری ئاسۆ کەریم ئەگەر بەرنامەکە لە ناو مۆبایلەکەتدا بونی هەبوو ئەوا ڕاستەوخۆ بە یەک کلیک دەکرێتەوە ئەگەر بونیشی نەبوو دەچێ بۆ پەڕەی دابەزاندن",Toast.LENGTH_LONG);


    }
    /**
     * Looks up the Facebook app. A versionCode of 3002850 or more uses the facewebmodal link that
     * wraps the web profile URL, while 3002849 or lower uses the plain fb scheme.
     * NameNotFoundException means the app is absent, and the browser URL opens instead. A toast
     * appears only when the app is found, but the transition runs on every path.
     */
    private void openFacebookProfile() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.facebook.katana", 0);
            if (packageInfo.versionCode >= 3002850) { // Newer versions
                Uri uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/exampleprofile");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                showToast(this,"ئێستا تۆ لە ئەکاونتی ئاسۆ کەریم یت",Toast.LENGTH_LONG);

            } else { // Older versions of facebook app
                Uri uri = Uri.parse("fb://exampleprofile");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                showToast(this,"تۆ دەچیت بۆ ئەکاونتی ئاسۆ کەریم",Toast.LENGTH_LONG);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the Facebook app is not installed, open the browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleprofile")));
        }
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
    }
    /**
     * Follows the same version check as openFacebookProfile but builds the modal link from
     * facebookUrl. Here the toast and transition run after either the app path or the browser
     * fallback.
     */
    private void pagebarhamhenar() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Uri uri;
            if (packageInfo.versionCode >= 3002850) { // User is using the new version of Facebook app
                uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
            } else { // Older versions of Facebook app
                uri = Uri.parse("fb://examplepage");
            }
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } catch (PackageManager.NameNotFoundException e) {
            // Facebook app is not installed, open the URL in the browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
        }
        showToast(this,"بۆ زانیاری تازە و گۆڕانکاری لە بەرنامەکە لایکی پەیجەکەمان بکەن",Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);
    }
    /**
     * Tries the market scheme first. If no installed app handles it, ActivityNotFoundException
     * switches to the https Play Store page for the same package id.
     */
    private void playstore() {
        Intent playstore=new Intent(Intent.ACTION_VIEW);
        playstore.setData(Uri.parse("market://details?id="+"prinefen.katakanibangbokurdistan"));
        try {
            startActivity(playstore);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=prinefen.katakanibangbokurdistan")));
        }
        showToast(this,"لە ڕێگەی ئەم لینکەوە دەتوانی پلە بدەی بە بەرنامەکە و ئاگاداری وەشانی نوێی بەرنامەکە بیت",Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);

    }
    /**
     * Sends plain text with the app name as subject and one recipient from the gmailtwana string.
     * createChooser makes the system list matching apps each time instead of opening a default
     * one.
     */
    private void gmail() {
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_EMAIL,new String[]{getString(R.string.gmailtwana)});
        startActivity(Intent.createChooser(intent,getString(R.string.nardnlargay)));
        showToast(this,"تکایە یەکێک لەم ئەپلیکەیشنانە دیاری بکە بۆ ناردنی ئیمەیڵ و پەیوەندی کردن بە من",Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.shrink_from_bottom, R.anim.shrink_from_top);

    }
    /**
     * Opens the telegram.me link only when the Telegram package is installed. Otherwise it shows a
     * short standard toast instead of the custom showToast layout.
     */
    void intentMessageTelegram() {
        if (isAppAvailable(getApplicationContext(), "org.telegram.messenger")) {
            Intent contex_message = new Intent(Intent.ACTION_VIEW);
            contex_message.setData(Uri.parse("http://telegram.me/exampledeveloper"));
            startActivity(contex_message);
        } else {
            Toast.makeText(this, "Telegram not Installed", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only whether getPackageInfo throws matters: the returned info is discarded, and any
     * exception, not just a missing package, yields false.
     */
    public static boolean isAppAvailable(Context context, String appName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Runs before onCreate; the context returned by FontScaleHelper.resetFontScale becomes the
     * base context that getBaseContext later returns in onCreate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Pass the context through your FontScaleHelper
        super.attachBaseContext(FontScaleHelper.resetFontScale(newBase));
    }
}
