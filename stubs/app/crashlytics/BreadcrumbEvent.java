// Stand-in for Firebase Crashlytics' BreadcrumbHandler (not served here): receives breadcrumbs.
package app.crashlytics;

public interface BreadcrumbEvent {
}
