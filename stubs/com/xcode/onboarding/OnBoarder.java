// Stand-in for the onboarding library's OnBoarder (com.xcode.onboarding), which no registry here
// serves. Written from this project's caller (Activity_Guide); only the member it calls.
package com.xcode.onboarding;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the pages one after another, each as a dialog in its own colours; closing a page (by its
 * button or Back) opens the next, and closing the last runs onFinished.
 */
public final class OnBoarder {
    private OnBoarder() {}

    public static void startOnBoarding(Activity activity, List<OnBoardingPage> pages, Runnable onFinished) {
        showPage(activity, pages, 0, onFinished);
    }

    private static void showPage(Activity activity, List<OnBoardingPage> pages, int index, Runnable onFinished) {
        if (activity.isFinishing()) {
            return; // the guide was left: no page to show and nothing to hand over to
        }
        if (index >= pages.size()) {
            onFinished.run();
            return;
        }
        OnBoardingPage page = pages.get(index);
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(page.backgroundColor);

        ImageView picture = new ImageView(activity);
        picture.setImageResource(page.drawableRes);
        content.addView(picture);
        content.addView(text(activity, page.title, page.textColor, 22));
        content.addView(text(activity, page.description, page.textColor, 16));

        new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> showPage(activity, pages, index + 1, onFinished))
                .show();
    }

    private static TextView text(Activity activity, String value, int color, float sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
