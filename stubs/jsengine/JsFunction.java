// Stand-in for the script interpreter inside play-services-measurement (not served): a function
// value; subclasses give its body.
package jsengine;

public abstract class JsFunction implements JsValue, Invokable {
    @Override
    public Boolean asBoolean() {
        return true;
    }
}
