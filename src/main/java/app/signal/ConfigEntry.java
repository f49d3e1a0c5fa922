/*
 * Pairs an EntryConfig with a name in two final public fields.
 */
package app.signal;

public final class ConfigEntry {
    public final EntryConfig config;
    public final String name;

    public ConfigEntry(EntryConfig config, String name) {
        this.config = config;
        this.name = name;
    }
}
