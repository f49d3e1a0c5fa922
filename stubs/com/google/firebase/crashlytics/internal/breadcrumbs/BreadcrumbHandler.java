// Stand-in for Firebase Crashlytics' BreadcrumbHandler (not served here): receives breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Empty here; Crashlytics' interface declares handleBreadcrumb(String).
 */
public interface BreadcrumbHandler {
}
