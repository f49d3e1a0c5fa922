// Stand-in for OneSignal's OneSignalAPIClient (not served here; R8 name): the client outcome requests go through.
package com.onesignal;

public interface i3_2 {
}
