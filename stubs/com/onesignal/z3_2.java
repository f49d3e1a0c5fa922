// Stand-in for OneSignal's OneSignalRestClientWrapper (not served here; R8 name): the client that posts
// through the REST client u3_2.
package com.onesignal;

public final class z3_2 implements i3_2 {
}
