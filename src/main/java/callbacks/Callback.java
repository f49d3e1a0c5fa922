package callbacks;

/**
 * The common type of the callbacks in this package.
 */
public interface Callback<R> {
}
