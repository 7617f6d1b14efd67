// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding 3.x API), which is not served.
package android.databinding;

public interface DataBindingComponent {
}
