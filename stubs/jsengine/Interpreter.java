// Stand-in for the script interpreter inside play-services-measurement (not served). The values
// of this small set are literals, so an expression evaluates to itself.
package jsengine;

public class Interpreter {
    public JsValue evaluate(JsValue expression) {
        return expression;
    }
}
