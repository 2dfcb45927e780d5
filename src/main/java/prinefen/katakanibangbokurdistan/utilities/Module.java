/*
 * Lists the app's screens as enum constants, each with an icon and a title resource. Each screen
 * is opened through an explicit intent whose target class is derived from the constant's lowercase
 * name. Callers use launch, optionally with extras, or buildIntent when they need the intent
 * itself, as MyAlarmManagerr does to wrap it in a PendingIntent.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;

public enum Module {
    TIMES(R.drawable.d_amro, R.string.app_name),
    SETTINGS(R.drawable.page_s, R.string.settings),
    ABOUT(R.drawable.page_s, R.string.about),
    /**
     * INTRO and WIDGET carry 0 for both resources, so getIconRes and getTitleRes return 0 for them
     * instead of a real resource id.
     */
    INTRO(0, 0),
    WIDGET(0, 0);

    final String key;
    final int iconRes;
    final int titleRes;

    Module(int iconRes, int titleRes) {
        // Locale.ENGLISH keeps the key independent of the device locale, so TIMES becomes "times"
        // on every device.
        this.key = name().toLowerCase(Locale.ENGLISH);
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public Intent buildIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The target class comes from the key, so renaming a constant moves the target. For
        // example, SETTINGS opens prinefen.katakanibangbokurdistan.settings.Activity_Saraky.
        intent.setComponent(new ComponentName(context.getPackageName(),
                "prinefen.katakanibangbokurdistan"
                        + "." +
                        key
                        + "."
                        + "Activity_Saraky"));
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public void launch(Context context) {
        launch(context, null);
    }

    public void launch(Context context, Bundle extras) {
        Intent intent = buildIntent(context);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public String getKey() {
        return key;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
