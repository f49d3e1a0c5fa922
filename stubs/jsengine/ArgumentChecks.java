// Stand-in for the script interpreter inside play-services-measurement (not served): argument
// count checks for builtins.
package jsengine;

import java.util.List;

public final class ArgumentChecks {
    public static void checkMinArgs(String name, int min, List args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(name + " needs at least " + min + " arguments, got " + args.size());
        }
    }

    public static void checkMaxArgs(String name, int max, List args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(name + " takes at most " + max + " arguments, got " + args.size());
        }
    }
}
