// Stand-in for androidx.databinding's DataBindingComponent (the runtime is not served): the bindings only name the type.
package androidx.databinding;

public interface DataBindingComponent {
}
