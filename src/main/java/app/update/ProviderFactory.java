/*
 * A Provider whose kind selects what provide builds: kind 0 yields a DiskUsage for the app
 * context, and every other kind reads the "local_testing_dir" string from the app's manifest
 * meta-data.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import provision.ContextProvider;
import playcore.Provider;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider provider;

    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires the wrapped provider to be an AppContextHolder; any other type
                // throws ClassCastException.
                Context context = ((AppContextHolder) this.provider).module.context;
                ContextPreconditions.checkContext(context);
                return new DiskUsage(context);
            default:
                // Every non-zero kind requires the wrapped provider to be a ContextProvider.
                Context context2 = ((ContextProvider) this.provider).getContext();
                try {
                    // GET_META_DATA is needed for metaData to be
                    // filled in. Returns null when there is no metadata, no "local_testing_dir"
                    // entry, or the package is not found.
                    BaseBundle bundle = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (bundle == null) {
                        return null;
                    }
                    return bundle.getString("local_testing_dir");
                } catch (PackageManager.NameNotFoundException unused) {
                    return null;
                }
        }
    }
}
