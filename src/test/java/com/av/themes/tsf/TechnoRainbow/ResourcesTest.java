/*
 * Checks the package's resource wiring from two sides: every generated R field must map back to
 * its own resource name, and every drawable named inside the theme's XML and raw files must exist.
 */
package com.av.themes.tsf.TechnoRainbow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyFieldOfRNamesItsResource() throws Exception {
        int fields = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getResourceName yields "package:type/entry", so this proves each id resolves to
                // the field that declares it.
                assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
                fields++;
            }
        }
        // The expected total of fields across all nested R classes. Adding or removing any
        // resource changes it, and this line must then be updated.
        assertEquals(454, fields);
    }

    @Test
    public void themeFilesParseAndNameDrawablesOfThePackage() throws Exception {
        // These are compiled XML resources read through getXml; the raw ones below are plain text
        // files and need their own pull parser.
        int[] xml = {R.xml.themecfg, R.xml.appfilter, R.xml.drawable};
        int[] raw = {R.raw.theme_info, R.raw.theme_description, R.raw.preview_description,
                R.raw.theme_element, R.raw.theme_folder, R.raw.theme_clock};
        int named = 0;
        for (int id : xml) {
            named += checkDrawables(resources.getXml(id));
        }
        for (int id : raw) {
            // try-with-resources closes each raw stream even when an assertion inside
            // checkDrawables throws.
            try (InputStream in = resources.openRawResource(id)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "utf-8");
                named += checkDrawables(parser);
            }
        }
        // Guards against a vacuous pass where no file held any drawable reference to check.
        assertTrue(named > 0);
    }

    /** Walks the whole file; each drawable="..." or img...="..." attribute must name a drawable here. */
    private int checkDrawables(XmlPullParser parser) throws Exception {
        int named = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                String name = parser.getAttributeName(i);
                // Matches an attribute named exactly "drawable" or any name beginning with "img".
                if (name.equals("drawable") || name.startsWith("img")) {
                    String drawable = parser.getAttributeValue(i);
                    // getIdentifier returns 0 for an unknown name, and the drawable name is the
                    // failure message.
                    assertNotEquals(drawable, 0,
                            resources.getIdentifier(drawable, "drawable", context.getPackageName()));
                    named++;
                }
            }
        }
        return named;
    }
}
