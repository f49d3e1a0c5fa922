// Stand-in for a play-services-measurement flag group (not served here; obfuscated name): t holds the group,
// a_6() hands it out and c() reads its flag value.
package com.google.android.gms.internal.measurement;

public final class a0_2 {
    public static final a0_2 t = new a0_2();
    public volatile Object value;

    public a0_2 a_6() {
        return this;
    }

    public Object c() {
        return value;
    }
}
