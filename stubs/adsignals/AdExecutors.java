// GMS ads stand-in (play-services-ads is not served): the SDK's shared executors (the SDK's class has
// only an obfuscated name); DIRECT runs a task on the calling thread.
package adsignals;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor DIRECT = Runnable::run;
}
