// Stand-in for the androidx.databinding runtime (not served): the component passed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
