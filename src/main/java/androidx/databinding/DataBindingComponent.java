package androidx.databinding;

// Generated-style: the app's binding adapters (part.CommonBindingAdapters) are all static, so the
// component has no getters.
public interface DataBindingComponent {
}
