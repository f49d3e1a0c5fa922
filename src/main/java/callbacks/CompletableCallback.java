package callbacks;

/**
 * Combines Callback with pd.a_2 and declares no members of its own.
 */
public interface CompletableCallback<R> extends Callback<R>, pd.a_2<R> {
}
