/*
 * Runs the whole app once under Robolectric to show where it lands, rather than asserting
 * anything. System properties wire each local server's URL into the app before any app code runs,
 * so they must be set before setupContentProvider and the activity launch. The launcher is found
 * through the package manager. If it hands off to another activity and finishes, that activity is
 * launched too. The final decor view is then measured, drawn into a bitmap and saved, and the
 * outcome is printed to standard output.
 */
package com.valtetec.gps.map.navigation.locations;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.DirectionsServer;
import stubserver.PlacesServer;
import stubserver.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric stands in for Android as the host. The stand-in servers
 * (directions, weather, places) start on this machine with the data files in run/, the geocoder
 * stand-in answers from the same places file, the Application
 * is created (Robolectric does it from the manifest), then the launcher activity that the manifest
 * names is started, the main looper runs for start.seconds (default 1), and the
 * activity and fragment on screen are printed and the screen is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The stand-in servers, on this machine, and the settings that point the app at them.
        System.setProperty("mapbox.directions.baseUrl", url(DirectionsServer.start(0)));
        // Unlike the others, the weather base URL ends in a slash; the forecast file can be
        // swapped with start.forecast.
        System.setProperty("weather.api.url", url(WeatherServer.start(System.getProperty("start.forecast", "run/forecast.json"), 0)) + "/");
        String places = System.getProperty("start.places", "run/places.json");
        System.setProperty("places.api.url", url(PlacesServer.start(places, 0)));
        // The geocoder reads the same places file the places server serves, so both give the same
        // answers.
        System.setProperty("geocoder.places", places);
        // Robolectric starts no providers from the manifest; Android starts this one before the app.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // Restricting the query to this package keeps launcher activities of other packages out of
        // it.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first match is used; with no launcher declared, get(0) throws.
        String launcher = launchers.get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main)
                .setup().get();
        // Advances main-looper time by start.seconds, running posted and delayed tasks that fall
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("start.seconds", 1)));

        Intent next = shadowOf(activity).getNextStartedActivity();
        // A launcher that started another activity and finished itself is followed once, and that
        // next activity gets a fixed 2 seconds of looper time.
        if (next != null && activity.isFinishing()) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        System.out.println("Activity on screen: " + activity.getClass().getSimpleName());
        System.out.println("Fragment on screen: " + shownFragment(activity));

        View root = activity.getWindow().getDecorView();
        // 720 × 1440 pixels is the configured 360 × 720 dp at xhdpi, where one dp is two pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
        Bitmap bitmap = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist for the stream to open.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static String url(HttpServer server) {
        // Uses the loopback address with the port from the server's bound address.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Walks the top-level fragments and, for each, prefers the child that is the primary
     * navigation fragment, then the first child, then the host itself. The last top-level fragment
     * wins, and "none" is returned for an activity that is not a FragmentActivity or has no
     * fragments.
     */
    private static String shownFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "none";
        String shown = "none";
        for (Fragment host : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment == null && !host.getChildFragmentManager().getFragments().isEmpty()) {
                fragment = host.getChildFragmentManager().getFragments().get(0);
            }
            shown = (fragment != null ? fragment : host).getClass().getSimpleName();
        }
        return shown;
    }
}
