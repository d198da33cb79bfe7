package android.databinding;

/**
 * The component that the data binding runtime hands to each binding; this app's layouts bind no
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
