package androidx.databinding;

/** The component type the data binding runtime names; the Android build would generate it. */
public interface DataBindingComponent {
}
