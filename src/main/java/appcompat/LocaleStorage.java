/*
 * Reads the stored app locales from an XML record file in the app's private files. It scans for
 * the first locales start tag and returns that tag's application_locales attribute.
 */
package appcompat;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app locales AppCompat stored in its record file, as language tags.
 */
public final class LocaleStorage {
    public static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    /**
     * Returns "" when nothing is stored or the file cannot be read.
     */
    public static String readLocales(Context context) {
        try (InputStream in = context.openFileInput(RECORD_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Stops at the first locales element, so later ones are ignored. A file with none
            // falls through to the empty return.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String tags = parser.getAttributeValue(null, "application_locales");
                    return tags == null ? "" : tags;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // A missing file raises an IOException from openFileInput, so it is logged here and
            // also yields the empty result.
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + RECORD_FILE);
        }
        return "";
    }
}
