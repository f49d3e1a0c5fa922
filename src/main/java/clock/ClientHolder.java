package clock;

/**
 * The shared clock holder; one instance serves every BackoffPolicy.
 */
public final class ClientHolder {
    public static ClientHolder instance;
}
