/*
 * Receives a scheduled broadcast and shows a notification in the user's chosen language. It first
 * applies the saved "Language_key" value (default "ku") to the default Locale, to the resources
 * configuration and through LocaleManager, so that strings resolve in that language. It then holds
 * a partial wake lock and passes the intent's extras to
 * NotificationManagement.notifyWithErrorDetails.
 */
package prinefen.katakanibangbokurdistan.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.view.LocaleManager;

public class PreNotificationPublisher extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        final String lang = shp.getString("Language_key", "ku");
        final Resources res = context.getResources();
        final Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // API 17 and later use setLocale; older versions assign the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        res.updateConfiguration(conf, dm);
        LocaleManager.changeLocale(context.getResources(), lang);

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock((PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "MyApp:Called");
        // The timed acquire lets the lock expire after 60000 ms (60 seconds), because this method
        // never releases it.
        wakeLock.acquire(60000);

        // Missing extras fall back to false, null, 0 and 0.
        boolean dang = intent.getBooleanExtra("DANG", false);
        String nameAzkar = intent.getStringExtra("NAMEAZKAR");
        int idaz = intent.getIntExtra("IDAZKAR", 0);
        long setwhen = intent.getLongExtra("setWhen", 0);

        NotificationManagement.notifyWithErrorDetails(context, dang, nameAzkar, idaz, setwhen);
    }
}
