/*
 * instance is a mutable static field that stays null until some code assigns it.
 */
package clock;

/**
 * The shared clock holder; one instance serves every BackoffPolicy.
 */
public final class Clock {
    public static Clock instance;
}
