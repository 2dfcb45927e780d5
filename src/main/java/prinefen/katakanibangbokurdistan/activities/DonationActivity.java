/*
 * Shows a donation screen: after setting language and font it inflates the layout, tints the
 * toolbar, runs staggered entrance animations on its views and wires three buttons. One button
 * copies a fixed phone number to the clipboard. One opens a banking app, or falls back to its
 * store listing. One opens an email chooser prefilled with a donation subject and body. The click
 * handlers read only the constants and string resources, so no state is shared between them.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class DonationActivity extends AppCompatActivity {

    /**
     * Recipient of the donation email; being public, it is readable outside this class.
     */
    public static final String FEEDBACK_CONTACT = "donate@mail.example";
    /**
     * Package name used both to ask the package manager for a launch intent and to build the two
     * store listing URIs.
     */
    private static final String FIB_PACKAGE_NAME = "com.firstiraqibank.personal";
    /**
     * Text placed on the clipboard by copyToClipboard.
     */
    private static final String MY_FIB_PHONE = "07700000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the language setup is in place before the activity is
        // created.
        LanguageHelper.init(this);
        super.onCreate(savedInstanceState);

        // Called before setContentView, so any font change it makes is already in place when the
        // layout is inflated.
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        setContentView(R.layout.activity_donation);

        Toolbar toolbar = findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar may return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getBaseContext().getString(R.string.d_donate));
        }

        // The navigation icon is read after setDisplayHomeAsUpEnabled has been applied; it is
        // null-checked because the toolbar may still have no icon.
        Drawable upArrow = toolbar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setTint(getResources().getColor(R.color.white));
        }

        // Initialize views
        View topDecoration = findViewById(R.id.top_decoration);
        CardView iconContainer = findViewById(R.id.icon_container);
        TextView donationTitle = findViewById(R.id.donation_title);
        TextView donationMessage = findViewById(R.id.donation_message);
        TextView donationTitle2 = findViewById(R.id.donation_title2);
        TextView donationMessage2 = findViewById(R.id.donation_message2);
        TextView donationMessage3 = findViewById(R.id.donation_message3);
        MaterialButton fibSendButton = findViewById(R.id.fib_send_button);
        TextView quoteText = findViewById(R.id.quote_text);

        // Load animations
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);

        // Start animations
        topDecoration.startAnimation(fadeInAnimation);
        iconContainer.startAnimation(pulseAnimation);

        // Slide in animations for text elements with staggered delays
        slideInAnimation.setStartOffset(200);
        donationTitle.startAnimation(slideInAnimation);

        Animation slideAnimation2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        slideAnimation2.setStartOffset(400);
        donationMessage.startAnimation(slideAnimation2);

        Animation slideAnimation3 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        slideAnimation3.setStartOffset(600);
        donationTitle2.startAnimation(slideAnimation3);

        Animation slideAnimation4 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        slideAnimation4.setStartOffset(800);
        donationMessage2.startAnimation(slideAnimation4);

        AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left).setStartOffset(1200);
        Animation slideAnimation5 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        slideAnimation5.setStartOffset(1400);
        donationMessage3.startAnimation(slideAnimation5);

        // Bounce animation for buttons
        AnimationUtils.loadAnimation(this, R.anim.fade_in).setStartOffset(1000);
        ValueAnimator bounceAnimator = ValueAnimator.ofInt(0, 50);
        bounceAnimator.setDuration(1500);
        bounceAnimator.addUpdateListener(animation -> {
            // Use this to adjust button translation if needed
        });
        bounceAnimator.start();

        // Floating animation for quote card
        AnimationUtils.loadAnimation(this, R.anim.fade_in).setStartOffset(1600);
        // Starting at 2000 ms puts the quote's floating motion after every slide-in above has
        // begun.
        Animation floatingAnimation = AnimationUtils.loadAnimation(this, R.anim.floating);
        floatingAnimation.setStartOffset(2000);
        quoteText.startAnimation(floatingAnimation);

        // Restart the pulse effect on the icon
        iconContainer.startAnimation(pulseAnimation);

        // The copy button puts MY_FIB_PHONE on the clipboard, and the send button below goes
        // through initiateFIBSend.
        MaterialButton buttonn = findViewById(R.id.copynumber);
        buttonn.setOnClickListener(v -> copyToClipboard());

        // Set FIB send button click listener
        fibSendButton.setOnClickListener(v -> initiateFIBSend());

        MaterialButton buttonww = findViewById(R.id.visa_card_button);
        // The toast is shown first, then the chooser opens on top of it.
        buttonww.setOnClickListener(v -> {
            Toast.makeText(DonationActivity.this, getString(R.string.toastdonate), Toast.LENGTH_LONG).show();
            Intent email = new Intent(Intent.ACTION_SEND);
            // The MIME type message/rfc822 targets email-capable apps, and EXTRA_EMAIL must be a
            // String array even for a single recipient.
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_CONTACT});
            email.putExtra(Intent.EXTRA_SUBJECT,  getString(R.string.titledonate));
            email.putExtra(Intent.EXTRA_TEXT,  getString(R.string.composedonate));

            startActivity(Intent.createChooser(email, "Send email via"));
        });
    }

    private void initiateFIBSend() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(FIB_PACKAGE_NAME);
        if (intent != null) {
            // The FIB app is installed, launch it
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Toast.makeText(this, "Opening FIB app", Toast.LENGTH_SHORT).show();
        } else {
            // The FIB app is not installed, go directly to Play Store
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FIB_PACKAGE_NAME));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                Toast.makeText(this, "Please install the FIB app", Toast.LENGTH_LONG).show();
            } else {
                // If Play Store is not installed, open in browser
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + FIB_PACKAGE_NAME));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    Toast.makeText(this, "Please install the FIB app from the browser", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Unable to open Play Store or browser", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The label "Copied Text" is the clip's description; only MY_FIB_PHONE is pasted.
     */
    private void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", MY_FIB_PHONE);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Phone number copied to clipboard", Toast.LENGTH_SHORT).show();
    }

}
