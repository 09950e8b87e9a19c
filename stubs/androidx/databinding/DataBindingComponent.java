// Stand-in for the androidx data-binding runtime (not served here): the component type that
// generated bindings pass around. No binding adapters need one, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
