/*
 * Keeps one untyped target object in a final field set at construction.
 */
package app.signal;

/**
 * What the signal tasks run against; target is handed to each reflected method.
 */
public final class TaskContext {
    public final Object target;

    public TaskContext(Object target) {
        this.target = target;
    }
}
