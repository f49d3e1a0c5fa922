/*
 * Base for activity delegates. Each new instance is added to activeDelegates as a weak reference,
 * in a copy-on-write list that can be iterated while others add to it and that does not keep
 * delegates alive. LocaleManagerAccess reads and writes the platform's per-app locales through an
 * untyped LocaleManager. LocaleParsing turns a comma-separated tag string into a LocaleList.
 */
package appcompat;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An activity's delegate as these tasks use it. Each delegate joins activeDelegates when it is made; the
 * statics hold the app locales requested before the platform kept them and whether they were synced.
 */
public abstract class AppDelegate implements DelegateHost {
    public static final List<WeakReference<AppDelegate>> activeDelegates = new CopyOnWriteArrayList<>();
    public static LocaleListCompat requestedLocales;
    public static boolean localesSynced;

    protected AppDelegate() {
        activeDelegates.add(new WeakReference<>(this));
    }

    public abstract Context getContext();

    public abstract void applyNightMode();

    public static final class LocaleManagerAccess {
        public static LocaleList getLocales(Object localeManager) {
            // The argument must be a LocaleManager; anything else throws ClassCastException.
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    public static final class LocaleParsing {
        public static LocaleList parse(String languageTags) {
            return LocaleList.forLanguageTags(languageTags);
        }
    }
}
