package callbacks;

/**
 * Combines Callback with kotlin.Function and declares no members of its own.
 */
public interface CompletableCallback<R> extends Callback<R>, kotlin.Function<R> {
}
