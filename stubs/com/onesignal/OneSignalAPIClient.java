// Stand-in for OneSignal's OneSignalAPIClient (not served here): the client outcome requests go through.
package com.onesignal;

/**
 * Empty here; the SDK's interface declares the request calls, such as post.
 */
public interface OneSignalAPIClient {
}
