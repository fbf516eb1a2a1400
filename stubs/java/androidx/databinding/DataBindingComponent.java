// Stand-in for the class the data binding compiler generates into each app (no such generation
// in this Maven build). The app's binding adapters are all static, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
