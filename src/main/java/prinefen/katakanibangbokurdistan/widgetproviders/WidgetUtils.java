/*
 * Refreshes every placed instance of five widget providers, and works out a pixel size for a
 * widget from the options it reports. As a time-tick listener of InternalBroadcastReceiver,
 * onTimeTick calls updateWidgets with the receiver's context. updateWidgets walks WidgetVertical,
 * WidgetProviderClock2, WidgetBig, WidgetTwoPrayer and WidgetNextPrayer in turn and calls each
 * provider's static updateAppWidget for every instance ID. Size turns the chosen dp options into
 * pixels and fits them to a fixed width-to-height ratio.
 */
package prinefen.katakanibangbokurdistan.widgetproviders;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.broadcastreceivers.InternalBroadcastReceiver;

public class WidgetUtils extends InternalBroadcastReceiver implements InternalBroadcastReceiver.OnTimeTickListener {
    public static final String WIDGETS_FOREGROUND_NEEDY = "widgets";

    @Override
    public void onTimeTick() {
        updateWidgets(getContext());
    }

    static Size getSize(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

        // The orientation comes from a boolean resource, so it follows the resource qualifiers
        // rather than the widget's options.
        boolean isPortrait = context.getResources().getBoolean(R.bool.isPort);

        // Portrait reads the minimum width and the maximum height; otherwise it reads the maximum
        // width and the minimum height. A key that is absent from the bundle reads as 0.
        int minWidthDp = options.getInt(isPortrait ? AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH : AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);

        int maxHeightDp = options.getInt(isPortrait ? AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT : AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        // The ratio 0.8125 is width over height, so the resulting size is at most 13 pixels wide
        // for every 16 pixels of height.
        return new Size(minWidthDp, maxHeightDp, 0.8125f);
    }
    public static void updateWidgets(Context context) {
                // Providers are refreshed in this order inside a single try, so an exception from
                // one skips every provider after it until the next call.
                try {
              AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.get());
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetVertical.class));
                        for (int appWidgetId : appWidgetIds)
                            WidgetVertical.updateAppWidget(context, appWidgetManager, appWidgetId);
                        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProviderClock2.class));
                        for (int appWidgetId : appWidgetIds)
                            WidgetProviderClock2.updateAppWidget(context, appWidgetManager, appWidgetId);

                        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetBig.class));
                        for (int appWidgetId : appWidgetIds)
                            WidgetBig.updateAppWidget(context, appWidgetManager, appWidgetId);

                        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetTwoPrayer.class));
                        for (int appWidgetId : appWidgetIds)
                            WidgetTwoPrayer.updateAppWidget(context, appWidgetManager, appWidgetId);

                        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetNextPrayer.class));
                        for (int appWidgetId : appWidgetIds)
                            WidgetNextPrayer.updateAppWidget(context, appWidgetManager, appWidgetId);

                } catch (Exception ignored) { }


    }
    static class Size {
        /**
         * Pixel dimensions already shrunk so that width divided by height is close to the ratio
         * given to the constructor.
         */
        final int width;
        final int height;
        private Size(int minWidth, int minHeight, float ratio) {
            Resources r = App.get().getResources();
            // Converts dp to pixels with the display density; the cast to int drops any fractional
            // pixel.
            int realWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minWidth , r.getDisplayMetrics());
            int realHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minHeight , r.getDisplayMetrics());
            // Each side is capped by what the other side allows at the ratio. For 200 by 200 dp at
            // density 2, both sides are 400 px: width becomes min(400, 325) = 325 and height
            // becomes min(400, 492) = 400, giving 325 by 400.
            width = Math.min(realWidth, (int) (realHeight * ratio));
            height = Math.min(realHeight, (int) (realWidth / ratio));
        }
    }
}
