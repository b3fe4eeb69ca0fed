package androidx.databinding;

/**
 * Holds the instance binding adapters of an application; the layouts here use none.
 */
public interface DataBindingComponent {
}
