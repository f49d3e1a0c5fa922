// Stand-in for AdMob's shared executors (not served) under the app's R8 name: e runs a task on the
// calling thread, f on the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor e = Runnable::run;
    public static final Executor f = new Handler(Looper.getMainLooper())::post;
}
