/*
 * Exercises small AppCompat-style pieces without a full app: the night-mode delegate, the numbered
 * TaskRunnable jobs, the saved-state hooks and the action bar layout params. TaskRunnable picks
 * its job from the integer it is built with. Job 0 restores stored locales from a Context, job 1
 * hides a direction fragment's start button, and job 2 reports a billing disconnect to a
 * three-argument callback. The Host activity supplies an AppDelegate that only records calls, so
 * the hook tests can assert the exact order in which the delegate is asked to act.
 */
package appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.binding.AbstractDirectionBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections.DirectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppCompatPartsTest {
    /**
     * Robolectric's Application for the current test; the file writes and system services below go
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** An activity with the delegate these hooks use; the delegate notes what it is asked to do. */
    public static class Host extends ComponentActivity implements HostActivity {
        /**
         * Order matters: the hook test compares this list with an exact expected sequence.
         */
        final List<String> calls = new ArrayList<>();
        final AppDelegate delegate = new AppDelegate() {
            // The delegate's context is the activity itself, so hooks that resolve it land back on
            // this Host.
            @Override public Context getContext() { return Host.this; }
            @Override public void applyNightMode() { calls.add("applyNightMode"); }
            @Override public void invalidateMenu() { calls.add("invalidateMenu"); }
            @Override public void onDismissed() { calls.add("onDismissed"); }
            @Override public void onPrepareMenu() { calls.add("onPrepareMenu"); }
        };

        @Override
        public AppDelegate getDelegate() {
            return delegate;
        }
    }

    @Test
    public void themeDelegateSetsAppCompatsNightMode() {
        // The delegate forwards to AppCompatDelegate's static default, which both reads below must
        // then report.
        ThemeDelegate.INSTANCE.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, ThemeDelegate.INSTANCE.getDefaultNightMode());
    }

    @Test
    public void localeTaskRestoresTheStoredLocalesOnce() throws Exception {
        // The locale record file is written first because the task reads the locales from it; the
        // XML holds one application_locales attribute.
        try (FileOutputStream out = app.openFileOutput(LocaleStorage.RECORD_FILE, Context.MODE_PRIVATE)) {
            out.write("<?xml version='1.0' ?><locales application_locales=\"fr-FR\" />".getBytes(StandardCharsets.UTF_8));
        }
        // Job 0 runs synchronously on this thread, so its effects can be checked right after.
        new TaskRunnable(0, app).run();
        assertEquals(LocaleList.forLanguageTags("fr-FR"), app.getSystemService(LocaleManager.class).getApplicationLocales());
        // After restoring, the task leaves this AppCompat service component enabled and the static
        // localesSynced flag set, as asserted below.
        ComponentName marker = new ComponentName(app, "androidx.appcompat.app.AppLocalesMetadataHolderService");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(marker));
        assertTrue(AppDelegate.localesSynced);
    }

    @Test
    public void directionTaskHidesTheStartButton() {
        // FloatingActionButton needs a MaterialComponents theme on its context to resolve its
        // attributes.
        FloatingActionButton button = new FloatingActionButton(new android.view.ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents));
        DirectionFragment fragment = new DirectionFragment();
        // Only the root view and the button, as the third argument, are supplied; the task reaches
        // the button through the fragment's binding, and the other views stay null.
        fragment.setBinding(new AbstractDirectionBinding(null, new FrameLayout(app), button, null, null, null, null) {
            @Override
            public void invalidateAll() {
            }

            @Override
            public boolean hasPendingBindings() {
                return false;
            }

            @Override
            protected void executeBindings() {
            }
        });
        // Job 1 takes the fragment instead of a Context.
        new TaskRunnable(1, fragment).run();
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void otherTasksReportTheBillingDisconnect() {
        List<Object> reported = new ArrayList<>();
        // A Kotlin Function3 implemented from Java must return Unit.INSTANCE.
        kotlin.jvm.functions.Function3<Boolean, Boolean, String, kotlin.Unit> callback = (success, premium, message) -> {
            reported.addAll(Arrays.asList(success, premium, message));
            return kotlin.Unit.INSTANCE;
        };
        // Job 2 calls back with success and premium both false and a fixed disconnect message.
        new TaskRunnable(2, callback).run();
        assertEquals(Arrays.asList(false, false, "Connection disconnected to Google Play Console"), reported);
    }

    @Test
    public void savedStateHooksWorkOnTheHost() {
        // create() runs onCreate, so the host's lifecycle and saved-state registry exist before
        // the hooks use it.
        Host host = Robolectric.buildActivity(Host.class).create().get();
        // With nothing to save, the provider returns an empty Bundle.
        assertEquals(0, new SavedStateProviderAdapter(host).saveState().size());
        // onContextAvailable asks the delegate to prepare the menu and then to invalidate it, in
        // that order.
        new SavedStateRegistryCallback(host).onContextAvailable(host);
        assertEquals(Arrays.asList("onPrepareMenu", "invalidateMenu"), host.calls);
    }

    @Test
    public void actionBarLayoutParamsReadTheGravity() {
        // With no attributes the params default to START | CENTER_VERTICAL.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new ActionBar.ActionBarLayoutParams().gravity);
        // A layout_gravity of center overrides that default; width and height are given because
        // layout params require them.
        ActionBar.ActionBarLayoutParams params = new ActionBar.ActionBarLayoutParams(app,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "wrap_content")
                        .addAttribute(android.R.attr.layout_height, "wrap_content").addAttribute(android.R.attr.layout_gravity, "center").build());
        assertEquals(Gravity.CENTER, params.gravity);
        // The copy constructor carries the gravity over.
        assertEquals(Gravity.CENTER, new ActionBar.ActionBarLayoutParams(params).gravity);
    }
}
