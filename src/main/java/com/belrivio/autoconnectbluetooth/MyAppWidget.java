/*
 * Home-screen widget provider that shows a Bluetooth image. On each update it builds RemoteViews
 * from the widget layout, sets the image and pushes the views to the widget ids it was given,
 * while enabling and disabling only log.
 */
package com.belrivio.autoconnectbluetooth;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Arrays;

public class MyAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            // Built from this app's package name so the launcher can inflate the widget layout in
            // its own process.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_activity);

            // Set the image source for the widget
            remoteViews.setImageViewResource(R.id.widget, R.drawable.bluetooth);
            // Update the widget
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            Log.e("TAG", "onUpdate: "+ Arrays.toString(appWidgetIds));
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.e("TAG", "onEnabled: "+ context );
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.e("TAG", "onDisabled: "+ context );

    }


}
