/*
 * Exercises the wallpaper chooser through the framework: the set-wallpaper intent must resolve to
 * it, and a full selection-and-apply pass must reach the wallpaper manager.
 */
package com.av.themes.tsf.TechnoRainbow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setWallpaperIntentResolvesToTheChooser() {
        // Limiting the intent to this package keeps other apps' wallpaper pickers out of the
        // resolution.
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER).setPackage(context.getPackageName());
        assertEquals(WallpaperChooser.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void galleryShowsBothListsAndSetMakesTheSelectedOneTheWallpaper() {
        WallpaperChooser chooser = Robolectric.buildActivity(WallpaperChooser.class).setup().get();
        Gallery gallery = (Gallery) chooser.findViewById(R.id.gallery);
        Adapter adapter = gallery.getAdapter();
        // Three thumbnails in total across both string arrays, in array order. A longer or
        // reordered list fails the count or the per-index comparison.
        int[] thumbs = {R.drawable.wallpaper1_thumb, R.drawable.wallpaper2_thumb, R.drawable.wallpaper3_thumb};
        assertEquals(thumbs.length, adapter.getCount());
        for (int i = 0; i < thumbs.length; i++) {
            // Passing null as convertView forces the adapter's inflate path for each item.
            ImageView thumb = (ImageView) adapter.getView(i, null, gallery);
            assertEquals(thumbs[i], shadowOf(thumb.getDrawable()).getCreatedFromResId());
        }

        gallery.setSelection(1);
        // Runs queued main-thread work so the Gallery's selection callback reaches onItemSelected
        // before the preview is read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView wallpaper = (ImageView) chooser.findViewById(R.id.wallpaper);
        // Position 1 must map to wallpaper2, confirming mImages and mThumbs stay aligned.
        assertEquals(R.drawable.wallpaper2, shadowOf(wallpaper.getDrawable()).getCreatedFromResId());

        chooser.findViewById(R.id.set).performClick();
        // The shadow WallpaperManager records the resource passed to setResource, which lets the
        // test confirm the apply step.
        assertTrue(WallpaperManager.getInstance(context).hasResourceWallpaper(R.drawable.wallpaper2));
        // Confirms finish() ran, which onClick only reaches when setResource did not throw.
        assertTrue(chooser.isFinishing());
    }
}
