/*
 * Receives the update-service reply for one package and completes a pending task with an
 * AppUpdateInfo built from the reply bundle. UpdateInfoTask creates it per request and passes the
 * task that callers wait on.
 */
package app.update;

import android.os.Bundle;

import app.signal.TagLogger;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.HashMap;

import playcore.AppUpdateServiceCallback;

public final class UpdateInfoCallback extends AppUpdateServiceCallback {
    public final UpdateManager callbackManager;
    public final UpdateManager updateManager;
    public final TagLogger logger;
    public final com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource;
    public final String packageName;

    public UpdateInfoCallback(UpdateManager manager, com.google.android.gms.tasks.TaskCompletionSource task, String packageName) {
        super();
        this.updateManager = manager;
        TagLogger logger = new TagLogger("OnRequestInstallCallback");
        // callbackManager and updateManager both refer to the same manager.
        this.callbackManager = manager;
        this.logger = logger;
        this.taskCompletionSource = task;
        this.packageName = packageName;
    }

    /**
     * The reply describes the update for packageName; it completes the task with that AppUpdateInfo.
     */
    @Override
    public final void onRequestInfo(Bundle info) {
        this.logger.info("onRequestInfo(%s)", this.packageName);
        // Bundle.getInt returns 0 for a missing key, so the key is checked first to leave
        // staleness null, rather than 0 days, when the reply omits it.
        Integer stalenessDays = info.containsKey("client.version.staleness") ? info.getInt("client.version.staleness") : null;
        // A missing version code becomes -1, and the other missing ints and longs become 0.
        // trySetResult has no effect if the task has already finished, so only the first outcome
        // counts.
        this.taskCompletionSource.trySetResult(AppUpdateInfo.zzb(this.packageName, info.getInt("version.code", -1), info.getInt("update.availability"), info.getInt("install.status"), stalenessDays, info.getInt("in.app.update.priority"), info.getLong("bytes.downloaded"), info.getLong("total.bytes.to.download"), 0, 0, info.getParcelable("blocking.intent"), info.getParcelable("nonblocking.intent"), null, null, new HashMap<>()));
    }
}
