// The data-binding compiler generates this into each app; this build has no such step, so it is
// written here. The app's binding adapters are all static, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
