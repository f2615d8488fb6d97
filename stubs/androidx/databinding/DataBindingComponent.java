// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime
// is not served): the component the generated bindings pass around; no binding adapter needs an
// instance here.
package androidx.databinding;

public interface DataBindingComponent {
}
