// Stand-in for the data-binding runtime's DataBinderMapper (only databinding-common is served): what
// DataBindingUtil asks the app's DataBinderMapperImpl for, the binding of a layout.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * A new binding of root, the root view of layout layoutName (from its tag "layout/<layoutName>_0"),
     * or null when that layout has no binding.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root,
            String layoutName);
}
