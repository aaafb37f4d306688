package binding;

/**
 * Binding adapters handed to a binding; the app's layouts use none, so bindings get null.
 */
public interface BindingComponent {
}
