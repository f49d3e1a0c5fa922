// Stand-in for a play-services-measurement interface (not served here): hands out the settings it holds.
package measurement;

public interface ServiceHolder {
    Object getSettings();
}
