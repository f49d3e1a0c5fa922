/*
 * Static Android helpers used across the app: they describe a lifecycle owner, check a permission
 * together with its app op, walk up the view tree for a bottom-sheet behavior, walk up the
 * navigation graph for destination ids, log events and errors to Firebase, load images with Glide,
 * and write a View's private flag field through reflection. The class also turns an IBinder into
 * an app-update service interface and implements two flag interfaces. postFirebaseEvent passes
 * failures to recordException, and recordException falls back to logcat, so exceptions inside
 * their try blocks end as log lines. The only shared mutable state is the pair of static fields
 * that cache the reflected View field.
 */
package app.update;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashLogTask;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.ktx.Firebase;
import com.valtetec.gps.map.navigation.locations.R;

import playcore.AppUpdateService;
import playcore.AppUpdateServiceProxy;
import playcore.AppUpdateServiceFactory;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import analytics.AnalyticsDispatcher;
import analytics.AnalyticsEventTask;

import flags.StringFlagResolver;
import flags.FlagValueHolder;

public class AppUtils implements AppUpdateServiceFactory, StringFlagResolver, FlagValueHolder {
    /**
     * The class declares only static fields, so the three instances carry no state of their own
     * and behave alike.
     */
    public static final AppUtils INSTANCE_A;
    public static final int[] STATE_ATTRS;
    public static final int[] ID_DRAWABLE_ATTRS;
    public static final int[] TRANSITION_ATTRS;
    public static final int[] CAROUSEL_ATTRS;
    public static final AppUtils INSTANCE_B;
    public static final AppUtils INSTANCE_C;
    /**
     * Reflected View.mViewFlags, looked up by setViewFlags on first use; it stays null if the
     * lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup whether it succeeded or not, so a failed lookup is not retried
     * and setViewFlags then does nothing.
     */
    public static boolean viewFlagsResolved;
    static {
        INSTANCE_A = new AppUtils();
        STATE_ATTRS = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        ID_DRAWABLE_ATTRS = new int[]{android.R.attr.id, android.R.attr.drawable};
        TRANSITION_ATTRS = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
        CAROUSEL_ATTRS = new int[]{R.attr.vpi_orientation, R.attr.vpi_rtl, R.attr.vpi_slide_mode, R.attr.vpi_slider_checked_color, R.attr.vpi_slider_normal_color, R.attr.vpi_slider_radius, R.attr.vpi_style};
        INSTANCE_B = new AppUtils();
        INSTANCE_C = new AppUtils();
    }
    /**
     * Appends the class name, an opening brace and the hex identity hash, for example
     * "MainFragment{1a2b3c"; a null owner appends just "null".
     */
    public static void appendObjectDescription(LifecycleOwner owner, StringBuilder out) {
        if(owner == null) {
            out.append("null");
            return;
        }
        String name = owner.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is cut after its last '.'
        // (char 46): "com.example.Foo$1" becomes "Foo$1". A name with no dot is kept whole.
        if(name.length() <= 0) {
            name = owner.getClass().getName();
            int lastPeriod = name.lastIndexOf(46);
            if(lastPeriod > 0) {
                name = name.substring(lastPeriod + 1);
            }
        }
        out.append(name);
        out.append('{');
        out.append(Integer.toHexString(System.identityHashCode(owner)));
    }
    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is not allowed.
    public static int checkAppOpPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A runtime denial returns at once; the app op is checked only once the permission itself
        // is granted.
        int granted = context.checkPermission(permission, myPid, myUid);
        if(granted == -1)
            return -1;
        String op = AppOpsManagerCompat.permissionToOp(permission);
        // Permissions with no matching app op count as granted once checkPermission passed.
        if(op == null)
            return 0;
        // Without a package name, the first package sharing this uid is used; a uid with no
        // packages is treated as denied.
        if(packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(myUid);
            if(packages == null || packages.length <= 0)
                return -1;
            packageName = packages[0];
        }
        boolean privilegedAccess = false;
        if(android.os.Process.myUid() == myUid && ObjectsCompat.equals(context.getPackageName(), packageName))
            privilegedAccess = true;
        int mode;
        if(privilegedAccess) {
            // From API 29 the op is checked for the calling uid and, only if that is allowed (mode
            // 0), checked again for this uid and its op package; both must allow it.
            if(Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                mode = appOps.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                if(mode == 0)
                    mode = appOps.checkOpNoThrow(op, myUid, context.getOpPackageName());
            } else {
                // Before API 29, noteProxyOpNoThrow is used, which also records the op use rather
                // than only checking it.
                mode = ContextCompat.getSystemService(context, AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            mode = ContextCompat.getSystemService(context, AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Any mode other than allowed (0), such as ignored or errored, is reported as -2.
        return mode != 0 ? -2 : 0;
    }
    /**
     * Climbs parents until it reaches a view whose layout params belong to a CoordinatorLayout,
     * then returns that child's behavior if it is a BottomSheetBehavior and null otherwise; the
     * search stops at the first coordinator child even when its behavior is of another kind. Null
     * also when the root is reached without one.
     */
    public static final BottomSheetBehavior findBottomSheetBehavior(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            ViewParent parent = view.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            if(parentView == null)
                return null;
            return findBottomSheetBehavior(parentView);
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        BottomSheetBehavior sheetBehavior = behavior instanceof BottomSheetBehavior ? (BottomSheetBehavior) behavior : null;
        return sheetBehavior;
    }
    public static final boolean hasDestinationWithId(NavDestination navDestination, int id) {
        Intrinsics.checkNotNullParameter(navDestination, "<this>");
        // The sequence starts with the destination itself and follows getParent until it returns
        // null, so the id of the destination and of every enclosing graph is tested.
        Sequence destinations = SequencesKt.generateSequence(navDestination, NavDestination::getParent);
        Iterator iterator = destinations.iterator();
        while(iterator.hasNext()) {
            int destId = ((NavDestination) iterator.next()).getId();
            if(destId == id)
                return true;
        }
        return false;
    }
    public static final boolean hasDestinationInIds(NavDestination navDestination, Set set) {
        Intrinsics.checkNotNullParameter(navDestination, "<this>");
        Intrinsics.checkNotNullParameter(set, "destinationIds");
        Sequence destinations = SequencesKt.generateSequence(navDestination, NavDestination::getParent);
        Iterator iterator = destinations.iterator();
        while(iterator.hasNext()) {
            // The int id is boxed before contains, so the set must hold Integer values for a
            // match.
            int destId = ((NavDestination) iterator.next()).getId();
            if(set.contains(destId))
                return true;
        }
        return false;
    }
    public static void postFirebaseEvent(String eventName) {
        try {
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            Bundle bundle = new Bundle();
            // The event name serves as both the bundle key and its value.
            bundle.putString(eventName, eventName);
            AnalyticsDispatcher dispatcher = analytics.dispatcher;
            // Acts as a null check: a null dispatcher throws here and the catch reports it through
            // recordException.
            dispatcher.getClass();
            dispatcher.execute(new AnalyticsEventTask(dispatcher, null, eventName, bundle, false));
            // Logged once the task is handed to the dispatcher, not after delivery.
            Log.d("firebase_tag", "postFirebaseEvent:" + eventName + " successfully sent");
        } catch(Exception e) {
            recordException("post_event_crash > " + eventName, e);
        }
    }
    /**
     * First adds the message to the crash log, stamped with milliseconds since
     * core.startTime, then records the throwable. If the component is missing or any step
     * throws, only the logcat line is written.
     */
    public static void recordException(String msg, Throwable t) {
        // These checks sit outside the try, so a null throwable or message throws
        // NullPointerException to the caller instead of reaching the logcat fallback.
        Intrinsics.checkNotNullParameter(t, "<this>");
        Intrinsics.checkNotNullParameter(msg, "log");
        try {
            FirebaseCrashlytics component = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if(component == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashlyticsCore core = component.core;
            // Throws NullPointerException for a null core, which the catch below turns into
            // the logcat fallback.
            core.getClass();
            long timestamp = System.currentTimeMillis() - core.startTime;
            CrashlyticsController controller = core.controller;
            controller.backgroundWorker.submit(new CrashLogTask(controller, timestamp, msg));
            // The component is looked up again before recordException, with the same
            // missing-component check.
            component = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if(component == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            component.recordException(t);
            Log.e("firebase_tag", "recordException: " + t.getMessage());
        } catch(Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("recordException: ");
            sb.append(t.getMessage());
            Log.e("firebase_tag", sb.toString());
        }
    }
    /**
     * The int goes to Glide's load(Integer) overload, which treats it as a drawable resource id;
     * Glide.with(view) ties the request to the view's lifecycle.
     */
    public static final void loadImageInto(ImageView imageView, int url) {
        Glide.with(imageView).load(url).into(imageView);
    }



    @Override
    public Object getFlagValue() {
        return a0_2.t.a_6().c();
    }

    @Override
    public Object asAppUpdateService(IBinder binder) {
        if(binder == null) {
            return null;
        }
        // queryLocalInterface returns the object itself when the binder lives in this process;
        // otherwise the binder is wrapped in a proxy that makes the remote calls.
        IInterface inter = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        Object service = (inter instanceof AppUpdateService) ? (AppUpdateService) inter : new AppUpdateServiceProxy(binder);
        return service;
    }

    @Override
    public String resolveString(String key, String defaultValue) {
        return null;
    }

    /**
     * Overwrites bits 2 and 3 of the view's flags with those bits from flags, leaving every other
     * bit as it was; for example old 0x1004 with flags 8 gives 0x1008. Flags bits outside 0xC are
     * ORed in as well. The view is not invalidated or laid out again here.
     */
    public void setViewFlags(View view, int flags) {
        if(!viewFlagsResolved) {
            try {
                AppUtils.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                AppUtils.viewFlagsField.setAccessible(true);
            } catch(NoSuchFieldException ex) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            AppUtils.viewFlagsResolved = true;
        }
        Field field = AppUtils.viewFlagsField;
        if(field != null) {
            try {
                int old = field.getInt(view);
                // replace only the visibility bits
                AppUtils.viewFlagsField.setInt(view, flags | old & ~0xC);
            } catch(IllegalAccessException ex) {
            }
        }
    }

    /**
     * Steps an index through 0..7 in a ring: 0 to 6 return the next value, while 7 and any value
     * outside that range, negatives included, return 0.
     */
    public static int incrementIndex(int index) {
        switch(index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }
}
