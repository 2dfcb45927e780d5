/*
 * Builds five onboarding pages, each with a drawable, two colors, a shared title string and a
 * description, and passes them to the OnBoarder library. The library's completion callback opens
 * PrayerTimesActivity.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xcode.onboarding.OnBoarder;
import com.xcode.onboarding.OnBoardingPage;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/**
 * Shows the onboarding pages once, then hands control to PrayerTimesActivity.
 */
public class Activity_Guide extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages appear in the order they are added here. The first page has an empty description;
        // each later page carries text.
        List<OnBoardingPage> list = new ArrayList<>();
        // Color.parseColor turns a "#RRGGBB" string into an opaque color int. Color.BLUE is the
        // second color on all five pages.
        list.add(new OnBoardingPage(R.drawable.prayertimes, Color.parseColor("#678FB4"), Color.BLUE, "کاتەکانی بانگ", ""));
        // This is the only page that uses Color.CYAN instead of the parsed color.
        list.add(new OnBoardingPage(R.drawable.w_amro, Color.CYAN, Color.BLUE, "کاتەکانی بانگ", "کاتی ئەمڕۆ کە ڕۆژانە خۆکارانە دەگۆڕێت"));
        list.add(new OnBoardingPage(R.drawable.w_dwatr, Color.parseColor("#678FB4"), Color.BLUE, "کاتەکانی بانگ", "ڕۆژانی داهاتوو کە کاتی بانگی ٣٠  ڕۆژی داهاتوو نیشان دەدات"));
        list.add(new OnBoardingPage(R.drawable.w_qibla, Color.parseColor("#678FB4"), Color.BLUE, "کاتەکانی بانگ", "لەم بەشەدا قیبلەنما پیشان دەدات بۆ شاری هەڵبژێردراو"));
        list.add(new OnBoardingPage(R.drawable.w_shwen, Color.parseColor("#678FB4"), Color.BLUE, "کاتەکانی بانگ", "دەتوانی ئەو شوێنە دیاری بکە کە دەتەوێ لە بەشی ڕێکخستن"));
        // The lambda runs only when the library reports that onboarding is complete.
        OnBoarder.startOnBoarding(this, list, () -> {
            startActivity(new Intent(getBaseContext(), PrayerTimesActivity.class));
            // Finishing here keeps Back from returning to the guide after PrayerTimesActivity opens.
            finish();
        });
    }
}
