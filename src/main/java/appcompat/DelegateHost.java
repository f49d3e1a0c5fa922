/*
 * Callbacks for menu invalidation, menu preparation and dismissal that a host provides.
 */
package appcompat;

public interface DelegateHost {
    void invalidateMenu();
    void onDismissed();
    void onPrepareMenu();
}
