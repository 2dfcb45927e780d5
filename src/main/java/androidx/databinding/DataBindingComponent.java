package androidx.databinding;

/**
 * The data-binding compiler normally generates this interface with a getter per instance binding
 * adapter. The app's layouts use no such adapters, so it has no members; the bindings only pass it
 * along as a parameter type.
 */
public interface DataBindingComponent {
}
