package callbacks2;

import pd.d_2;

import yd.l_2;

import zd.f_2;

/**
 * Equality, hash code and text form depend only on onClose.
 */
public final class Callbacks<T> {
    public final l_2<T, d_2> onClose = null;

    /**
     * The argument is ignored; onClose is always null.
     */
    public Callbacks(Object o) {
    }

    public Callbacks() {
        this(null);
    }

    @Override
    public final String toString() {
        // Gives "Callbacks(onClose=null)" for the field as set here.
        StringBuilder b = android.support.v4.media.a_2.b("Callbacks(onClose=");
        b.append(this.onClose);
        b.append(')');
        return b.toString();
    }

    @Override
    public final int hashCode() {
        l_2<T, d_2> closeCallback = this.onClose;
        // A null onClose hashes to 0.
        if (closeCallback == null) {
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
        return f_2.a(this.onClose, ((Callbacks) obj).onClose);
    }
}
