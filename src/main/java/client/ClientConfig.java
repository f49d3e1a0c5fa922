/*
 * A single shared instance whose flagReader answers every Flag with that flag's own defaultValue.
 */
package client;

import app.signal.Flag;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final FlagReader flagReader = new FlagReader();

    /** No flag is overridden here, so each reads as its default. */
    public static final class FlagReader {
        public Object get(Flag flag) {
            return flag.defaultValue;
        }
    }
}
