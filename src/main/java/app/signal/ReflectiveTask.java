/*
 * Subclasses implement execute, using the context's target as the argument of the invoked method
 * and the builder as the place to write results. execute declares the two reflection exceptions,
 * so its callers must handle them.
 */
package app.signal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A signal task that calls a static method found by reflection and writes what it returns into
 * the builder. The class and method are named by the two encoded strings; method stays null until
 * something resolves them.
 */
public abstract class ReflectiveTask {
    public final TaskContext context;
    public final String encodedClassName;
    public final String encodedMethodName;
    public final ProtoBuilder builder;
    public final int index;
    public final int taskId;
    public Method method;

    public ReflectiveTask(TaskContext context, String encodedClassName, String encodedMethodName, ProtoBuilder builder, int index, int taskId) {
        this.context = context;
        this.encodedClassName = encodedClassName;
        this.encodedMethodName = encodedMethodName;
        this.builder = builder;
        this.index = index;
        this.taskId = taskId;
    }

    /**
     * These are the checked exceptions Method.invoke throws, so an implementation can call invoke
     * without wrapping them.
     */
    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}
