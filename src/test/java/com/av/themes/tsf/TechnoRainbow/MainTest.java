/*
 * Checks that the package's launcher entry opens Main and that its screen shows the theme title
 * and description strings.
 */
package com.av.themes.tsf.TechnoRainbow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** Starts the app as the phone's launcher does: through the package's launcher intent. */
    @Test
    public void launcherIntentStartsMainShowingTheTheme() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when no activity is declared for the launcher, so
        // a broken manifest fails here.
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());

        // setup() drives the activity through create, start and resume, so the layout is inflated
        // before the views are read.
        Activity main = Robolectric.buildActivity(Main.class, launch).setup().get();
        assertEquals(context.getString(R.string.theme_title),
                ((TextView) main.findViewById(R.id.textView1)).getText().toString());
        assertEquals(context.getString(R.string.theme_description),
                ((TextView) main.findViewById(R.id.textView2)).getText().toString());
    }
}
