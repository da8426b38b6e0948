// Stand-in for the data binding runtime's DataBindingComponent: the app never supplies one, so it
// is an empty interface that only types the bindings' constructor argument.
package android.databinding;

public interface DataBindingComponent {
}
