/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime; no registry serves
 * it). The data binding compiler generates this interface with one getter per class that holds
 * instance binding adapters; the app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
