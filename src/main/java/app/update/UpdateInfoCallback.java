package app.update;

import app.signal.TagLogger;
import playcore.InstallStateCallback;

public final class UpdateInfoCallback extends InstallStateCallback {
    public final UpdateManager callbackManager;
    public final UpdateManager updateManager;
    public final TagLogger logger;
    public final tasks.TaskCompletionSource taskCompletionSource;

    /**
     * callbackManager and updateManager always hold the same manager. The logger tag is fixed to
     * "OnRequestInstallCallback".
     */
    public UpdateInfoCallback(UpdateManager manager, tasks.TaskCompletionSource task, String packageName) {
        super();
        this.updateManager = manager;
        TagLogger logger = new TagLogger("OnRequestInstallCallback");
        this.callbackManager = manager;
        this.logger = logger;
        this.taskCompletionSource = task;
    }
}
