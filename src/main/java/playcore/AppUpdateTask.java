/*
 * Runs one update-service call on whatever thread executes it, reporting failure through its task.
 */
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One call to the update service; an exception it throws fails its task.
 */
public abstract class AppUpdateTask implements Runnable {
    private final TaskCompletionSource task;

    public AppUpdateTask(TaskCompletionSource task) {
        this.task = task;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; trySetException does nothing if the task already
            // completed.
            task.trySetException(e);
        }
    }
}
