/*
 * Lets the user browse the package's bundled wallpapers in a gallery strip, preview one full size
 * and apply it. onCreate fills two parallel lists of drawable ids from string-array resources,
 * then hands the thumbnail list to a Gallery adapter. Gallery selection updates the preview and
 * records the index. The set button later uses that index to pick the full image. Both lists must
 * be filled before the adapter is attached, and the same position must mean the same wallpaper in
 * each.
 */
package com.av.themes.tsf.TechnoRainbow;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

public class WallpaperChooser extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "WallpaperChooser";

    /**
     * Full-size drawable ids, indexed in step with mThumbs.
     */
    private final ArrayList<Integer> mImages = new ArrayList<Integer>();
    private final ArrayList<Integer> mThumbs = new ArrayList<Integer>();
    private ImageView mWallpaper;
    /**
     * Starts at 0, so pressing set before any selection event applies the first wallpaper.
     */
    private int mSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gwallpaper_chooser);
        addWallpapers(R.array.wallpapers);
        addWallpapers(R.array.extra_wallpapers);

        mWallpaper = (ImageView) findViewById(R.id.wallpaper);
        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new ThumbAdapter());
        gallery.setOnItemSelectedListener(this);
        findViewById(R.id.set).setOnClickListener(this);
    }

    /**
     * Each name in the array yields a full image and a thumbnail, so "wallpaper1" resolves
     * "wallpaper1" and "wallpaper1_thumb". getIdentifier returns 0 when no drawable has that name,
     * so a missing drawable is stored as 0 rather than skipped.
     */
    private void addWallpapers(int list) {
        Resources resources = getResources();
        String packageName = getPackageName();
        for (String name : resources.getStringArray(list)) {
            mImages.add(resources.getIdentifier(name, "drawable", packageName));
            mThumbs.add(resources.getIdentifier(name + "_thumb", "drawable", packageName));
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mSelected = position;
        mWallpaper.setImageResource(mImages.get(position));
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * On success the chooser closes. On IOException it only logs and stays open, so the user can
     * try again.
     */
    public void onClick(View v) {
        try {
            WallpaperManager.getInstance(this).setResource(mImages.get(mSelected));
            finish();
        } catch (IOException e) {
            Log.e(TAG, "Failed to set wallpaper", e);
        }
    }

    private class ThumbAdapter extends BaseAdapter {
        public int getCount() {
            return mThumbs.size();
        }

        public Object getItem(int position) {
            return mThumbs.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when the Gallery supplies one, and inflates the item layout
            // only when none is given.
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = (ImageView) getLayoutInflater().inflate(R.layout.gwallpaper_item, parent, false);
            }
            image.setImageResource(mThumbs.get(position));
            return image;
        }
    }
}
