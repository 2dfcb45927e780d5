/*
 * Widget provider for the clock widget. For each instance it first sets up the font from the saved
 * typeface preference and then draws either WidgetV24.update2x2 or WidgetLegacy.update2x2Clock,
 * depending on SHOW_LEGACY_WIDGET. Enabling, periodic updates and option changes all route through
 * the static updateAppWidget method, which WidgetUtils also calls.
 */
package prinefen.katakanibangbokurdistan.widgetproviders;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Preferences;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;

public class WidgetProviderClock2 extends AppWidgetProvider {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        // The font setup runs before either drawing path on every update, using the MONOSPACE key
        // and the value from Pref.General.getfonttypeface.
        gorinyfontygshty.setDefaultFont(context, "MONOSPACE", Pref.General.getfonttypeface(context));

        // The preference is read on every call, so switching it takes effect at the next update.
        if(!Preferences.SHOW_LEGACY_WIDGET.get()) {
            WidgetV24.update2x2(context, appWidgetManager, appWidgetId);
        }else{
            WidgetLegacy.update2x2Clock(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        ComponentName componentName = new ComponentName(context, WidgetProviderClock2.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Fetches every existing instance ID of this provider and refreshes them all through
        // onUpdate.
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

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions)
    {
        // A resize or option change redraws only that instance.
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

}
