/* Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding's runtime is
 * not served). */
package binding;

/**
 * Binding adapters handed to a binding; the app's layouts use none, so bindings get null.
 */
public interface BindingComponent {
}
