/*
 * The prototype stays untouched only if copyOnWrite runs before each write to instance. The first
 * call swaps in a copy; later calls do nothing because shared is then false.
 */
package app.signal;

/**
 * Builds a SignalProto from a shared prototype, which is copied before the first change.
 */
public final class ProtoBuilder {
    public SignalProto instance;
    private boolean shared = true;

    public ProtoBuilder(SignalProto prototype) {
        this.instance = prototype;
    }

    public void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }
}
