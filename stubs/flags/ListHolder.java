// Stand-in for play-services-measurement's list of registered flags (not served here).
package flags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListHolder {
    public static final List<Object> entries = new CopyOnWriteArrayList<>();
}
