/*
 * Confirms the home-screen widget is wired up: the manifest registers a receiver with provider
 * meta-data, and that metadata's initial layout inflates to a view holding an AnalogClock.
 */
package com.av.themes.tsf.TechnoRainbow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /** Reads the widget as a launcher does: the receiver's provider meta-data, then its initial layout. */
    @Test
    public void registeredProviderShowsTheAnalogClock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // The receiver is registered under the framework's AppWidgetProvider class itself, so the
        // ComponentName names that class.
        ActivityInfo receiver = pm.getReceiverInfo(
                new ComponentName(context, AppWidgetProvider.class), PackageManager.GET_META_DATA);
        XmlResourceParser provider = receiver.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips the document start and any prolog events so the parser rests on the root element.
        while (provider.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("appwidget-provider", provider.getName());
        // Returns 0 when the attribute is missing, which then fails the comparison with
        // R.layout.widget.
        int layout = provider.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "initialLayout", 0);
        assertEquals(R.layout.widget, layout);

        // apply inflates the layout the way a host would, using a throwaway FrameLayout as the
        // parent.
        View widget = new RemoteViews(context.getPackageName(), layout).apply(context, new FrameLayout(context));
        assertTrue(widget.findViewById(R.id.AnalogClock) instanceof AnalogClock);
    }
}
