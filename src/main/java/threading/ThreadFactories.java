/*
 * Shares one Executors.defaultThreadFactory instance, which makes non-daemon threads at normal
 * priority.
 */
package threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factories for the app's executors.
 */
public final class ThreadFactories {
    public static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();
}
