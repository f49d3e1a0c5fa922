/*
 * Sends one update-info request for a package to the bound update service, with an
 * UpdateInfoCallback that completes the caller's task; a failed remote call fails that task
 * instead.
 */
package app.update;

import android.os.RemoteException;

import playcore.AppUpdateService;
import playcore.AppUpdateTask;

public final class UpdateInfoTask extends AppUpdateTask {
    public final String packageName;
    public final com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource;
    public final UpdateManager updateManager;

    public UpdateInfoTask(UpdateManager updateManager, com.google.android.gms.tasks.TaskCompletionSource task, String packageName, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        // The superclass gets the first task, while replies and errors complete the separate
        // taskCompletionSource field.
        super(task);
        this.updateManager = updateManager;
        this.packageName = packageName;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void execute() {
        try {
            UpdateManager updateManager = this.updateManager;
            ((AppUpdateService) updateManager.connection.service).requestUpdateInfo(updateManager.callerPackage, UpdateManager.createRequestBundle(updateManager, this.packageName), new UpdateInfoCallback(this.updateManager, this.taskCompletionSource, this.packageName));
        } catch (RemoteException e) {
            UpdateManager.logger.error(e, "requestUpdateInfo(%s)", new Object[]{this.packageName});
            // The RemoteException is wrapped in a RuntimeException, so the task's failure has that
            // wrapper as its exception and the RemoteException as its cause.
            this.taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}
