// Stand-in for the script interpreter inside play-services-measurement (not served): a value of
// the script language.
package jsengine;

public interface JsValue {
    Boolean asBoolean();
}
