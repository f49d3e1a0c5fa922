/*
 * parseFrom reads the bytes as a protobuf message without any schema, so every field is kept as an
 * unknown field under its field number. The constructor is private, so parseFrom is the only way
 * to get an instance, and malformed bytes throw InvalidProtocolBufferException instead.
 */
package app.signal;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

/**
 * An offline signal as stored in offline_signal_contents: a protobuf message, kept as its fields.
 */
public final class OfflineSignal {
    public final UnknownFieldSet fields;

    private OfflineSignal(UnknownFieldSet fields) {
        this.fields = fields;
    }

    public static OfflineSignal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return new OfflineSignal(UnknownFieldSet.parseFrom(data));
    }
}
