// Stand-in for the script interpreter inside play-services-measurement (not served): the value a
// failed evaluation or call yields.
package jsengine;

public final class JsError implements JsValue {
    @Override
    public Boolean asBoolean() {
        return false;
    }
}
