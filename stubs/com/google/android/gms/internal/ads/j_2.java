// Stand-in for AdMob's shared executors (not served) under the app's R8 name: e runs a task on the
// calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor e = Runnable::run;
}
