// Stand-in for the script interpreter inside play-services-measurement (not served): a number.
package jsengine;

public final class JsNumber implements JsValue {
    public final Double value;

    public JsNumber(Double value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return value != 0 && !value.isNaN();
    }
}
