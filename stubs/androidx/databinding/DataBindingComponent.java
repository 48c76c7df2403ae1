// Stand-in for the data-binding runtime's DataBindingComponent (only databinding-common is served): the
// binding classes' component parameter; the app's adapters are static, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
