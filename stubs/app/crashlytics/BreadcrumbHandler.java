// Stand-in for Firebase Crashlytics' BreadcrumbSource (not served here): where a breadcrumb handler registers.
package app.crashlytics;

public interface BreadcrumbHandler {
    void registerBreadcrumbHandler(BreadcrumbEvent handler);
}
