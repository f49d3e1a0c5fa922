// Stand-in for a play-services-measurement flag group (not served here; obfuscated name): t holds the group,
// a_6() hands it out and r() reads its flag value.
package com.google.android.gms.internal.measurement;

public final class m_2 {
    public static final m_2 t = new m_2();
    public volatile Object value;

    public m_2 a_6() {
        return this;
    }

    public Object r() {
        return value;
    }
}
