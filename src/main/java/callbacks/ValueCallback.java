/*
 * A Callback for values of type V that adds no members.
 */
package callbacks;

public interface ValueCallback<V> extends Callback<V> {
}
