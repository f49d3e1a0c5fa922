/*
 * Returns the module's string on each get, and throws NullPointerException with a fixed message
 * when the module returns null.
 */
package app.signal;

public final class StringSupplier implements ValueProvider {
    public final StringModule module;

    public StringSupplier(StringModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        String value = this.module.provideString();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
