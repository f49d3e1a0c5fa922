package callbacks;

public interface ValueProvider<V> extends ValueCallback<V>, yd.a_2<V> {
    /**
     * The only member this type adds beyond its parents.
     */
    String get();
}
