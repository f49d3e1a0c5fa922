/*
 * A static, app-wide list that register only appends to. The copy-on-write list lets threads add
 * and iterate at the same time without locking.
 */
package executors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Keeps every executor the app's providers create.
 */
public final class ExecutorRegistry {
    public static final List<ExecutorService> executors = new CopyOnWriteArrayList<>();

    public static void register(ExecutorService service) {
        executors.add(service);
    }
}
