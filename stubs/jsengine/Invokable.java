// Stand-in for the script interpreter inside play-services-measurement (not served): anything
// the interpreter can call with a list of arguments.
package jsengine;

import java.util.List;

public interface Invokable {
    JsValue invoke(Interpreter interpreter, List<JsValue> args);
}
