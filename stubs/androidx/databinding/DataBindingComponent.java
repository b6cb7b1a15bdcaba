// Stand-in for the androidx.databinding runtime, which no registry serves: a small working
// replacement with only the members that this app's bindings and screens call.
package androidx.databinding;

/** Marker for the component handed to bindings; this app's layouts need no adapters from it. */
public interface DataBindingComponent {
}
