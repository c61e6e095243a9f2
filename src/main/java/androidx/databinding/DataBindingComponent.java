package androidx.databinding;

/**
 * Written by the app's data binding compiler, not shipped in the runtime AAR: one getter per
 * binding adapter class whose adapters are instance methods. The app has none, so it is empty.
 */
public interface DataBindingComponent {
}
