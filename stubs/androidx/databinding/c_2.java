// Stand-in for the androidx.databinding runtime (not served in any version): the obfuscated name of
// the binding-component type that the style-B binding classes take; DataBindingComponent is one.
package androidx.databinding;

public interface c_2 {
}
