// GMS ads stand-in (play-services-ads is not served): brings the SDK's debug logging in line with the
// device's developer settings, off the calling thread.
package addebug;

import android.content.Context;
import android.provider.Settings;

import adsignals.AdDebugState;
import adsignals.AdFuture;

public final class AdDebugLogUpdater {
    private final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    public AdFuture updateEnablement() {
        AdFuture future = new AdFuture();
        new Thread(() -> {
            try {
                boolean enabled = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
                synchronized (AdDebugState.LOCK) {
                    AdDebugState.loggingEnabled = enabled;
                }
                future.complete(null);
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
        }).start();
        return future;
    }
}
