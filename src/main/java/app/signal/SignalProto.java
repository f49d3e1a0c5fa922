/*
 * Two mutable long fields, both 0 by default. copy duplicates both fields into a new object, which
 * lets a ProtoBuilder change its own instance while the prototype stays as it was. The static
 * setters write straight into the object they are given.
 */
package app.signal;

/**
 * The signal message the tasks fill in.
 */
public final class SignalProto {
    public long firstValue;
    public long secondValue;

    public SignalProto copy() {
        SignalProto copy = new SignalProto();
        copy.firstValue = firstValue;
        copy.secondValue = secondValue;
        return copy;
    }

    public static void setFirstValue(SignalProto proto, long value) {
        proto.firstValue = value;
    }

    public static void setSecondValue(SignalProto proto, long value) {
        proto.secondValue = value;
    }
}
