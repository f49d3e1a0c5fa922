// Stand-in for Firebase Crashlytics' BreadcrumbSource (not served here): where a breadcrumb handler registers.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler);
}
