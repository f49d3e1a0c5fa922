/*
 * Joins ValueCallback with a Kotlin Function0 and adds a String get().
 */
package callbacks;

public interface ValueProvider<V> extends ValueCallback<V>, kotlin.jvm.functions.Function0<V> {
    String get();
}
