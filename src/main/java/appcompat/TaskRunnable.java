/*
 * Runs one of three jobs chosen by taskId. One syncs app locales with the platform locale service,
 * one hides a direction fragment's start-navigation button, and one tells a callback that a
 * connection ended. The locale job reads AppDelegate's shared activeDelegates list and enables a
 * package component so the work is not repeated. It then sets AppDelegate.localesSynced.
 */
package appcompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;

import androidx.core.os.LocaleListCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AbstractDirectionBinding;

import com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections.DirectionFragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for several jobs, chosen by taskId. The payload is a Context for 0, a
 * DirectionFragment for 1, and a Function3 for any other id.
 */
public final class TaskRunnable implements Runnable {
    /**
     * 0 and 1 select fixed branches in run(); every other value falls through to default.
     */
    public final int taskId;
    /**
     * Cast in run() to the type the taskId expects; a mismatch throws ClassCastException.
     */
    public final Object payload;

    public TaskRunnable(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                Context context = (Context) payload;
                // Below SDK 33, nothing here runs except setting localesSynced.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = context.getPackageManager();
                    // The block ends by setting this component to 1, so a later run finds 1 and
                    // skips the locale work. The package manager's stored setting acts as a
                    // done-once marker.
                    if (packageManager.getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            // the first live delegate that still has a context supplies the locale service
                            Object localeService = null;
                            // If no delegate qualifies, localeService stays null and the empty
                            // list is used, which leads into the restore step below.
                            Iterator<WeakReference<AppDelegate>> iterator = AppDelegate.activeDelegates.iterator();
                            while (iterator.hasNext()) {
                                AppDelegate delegate = iterator.next().get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = delegate.getContext();
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeService = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeService != null) {
                                LocaleList localeList = AppDelegate.LocaleManagerAccess.getLocales(localeService);
                                locales = LocaleListCompat.wrap(localeList);
                            } else {
                                locales = LocaleListCompat.getEmptyLocaleList();
                            }
                        } else {
                            locales = AppDelegate.requestedLocales;
                            if (locales == null) {
                                locales = LocaleListCompat.getEmptyLocaleList();
                            }
                        }

                        // check if locales list empty
                        if (locales.isEmpty()) {
                            // When the platform reports no app locales, the list kept by
                            // LocaleStorage for this context is parsed and written back through
                            // the locale service. If the service is unavailable nothing is
                            // written, but the component is still enabled.
                            String storedLocales = LocaleStorage.readLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                AppDelegate.LocaleManagerAccess.setLocales(systemService, AppDelegate.LocaleParsing.parse(storedLocales));
                            }
                        }

                        packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    }
                }

                // Set on every taskId 0 run, including older SDKs and runs that skipped the work.
                // It marks that this job ran, not that locales were written.
                AppDelegate.localesSynced = true;
                break;
            case 1:
                DirectionFragment fragment = (DirectionFragment)payload;
                // The Kotlin checks throw if the fragment or its binding is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((AbstractDirectionBinding) binding).btnStartNavigation.setVisibility(View.GONE);
                break;
            default:
                Function3 callback = (Function3)payload;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The callback gets two false flags and a fixed disconnect message; its return
                // value is ignored.
                callback.invoke(Boolean.FALSE, Boolean.FALSE, "Connection disconnected to Google Play Console");
                break;
        }
    }
}
