// Stand-in for OneSignal's OneSignalRestClientWrapper (not served here): the client that posts
// through the REST client OneSignalRestClient.
package com.onesignal;

/**
 * Empty here; the SDK's wrapper forwards its calls to OneSignalRestClient.
 */
public final class OneSignalRestClientWrapper implements OneSignalAPIClient {
}
