/*
 * Holds a close callback and derives equals, hashCode and toString from that field alone. The
 * field is final and set to null at declaration.
 */
package callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {
    public final Function1<T, Unit> onClose = null;

    /**
     * The argument is ignored, so instances from either constructor are equal.
     */
    public Callbacks(Object ignored) {
    }

    public Callbacks() {
        this(null);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("Callbacks(onClose=");
        b.append(this.onClose);
        b.append(')');
        return b.toString();
    }

    @Override
    public final int hashCode() {
        Function1<T, Unit> closeCallback = this.onClose;
        if (closeCallback == null) {
            // A null callback hashes to 0, which agrees with areEqual treating two nulls as equal.
            return 0;
        }
        return closeCallback.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        return Intrinsics.areEqual(this.onClose, ((Callbacks) obj).onClose);
    }
}
