package prinefen.katakanibangbokurdistan.widgetproviders;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import prinefen.katakanibangbokurdistan.utilities.Preferences;

/**
 * The large widget: every prayer time of today plus the countdown to the next one
 * (layout widget_prayertimes_big, drawn by WidgetV24).
 */
public class WidgetBig extends AppWidgetProvider {

    /**
     * Picks the renderer from the legacy widget preference. Normally WidgetV24 draws the big
     * view; when the preference is set, the shared legacy horizontal layout is used instead, as the
     * other providers do.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        if(!Preferences.SHOW_LEGACY_WIDGET.get()) {
            WidgetV24.updateWidgetBIG(context, appWidgetManager, appWidgetId);
        }else{
            WidgetLegacy.update2x2(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * When the first instance is added, every instance of this provider is redrawn at once.
     */
    @Override
    public void onEnabled(Context context) {
        ComponentName componentName = new ComponentName(context, WidgetBig.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(componentName));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        //Iterate through all instances of this widget.
        for(int appWidgetId : appWidgetIds)
        {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * A resize or any other change to the options redraws only this instance.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions)
    {
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

}
