// Stand-in for the data-binding runtime's DataBindingUtil (only databinding-common is served): inflates a
// binding layout and finds its binding through the app's DataBinderMapperImpl, by the root's layout tag.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataBindingUtil {
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * No component is set as the default: the app's binding adapters are static.
     */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // attached, inflate returns the parent: the layout's root is the child it added
        return bind(attached ? parent.getChildAt(childrenBefore) : view, bindingComponent);
    }

    /**
     * The binding of root, the root view of a binding layout: the one it already has, else a new one
     * from the mapper, chosen by root's tag "layout/<name>_0".
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        ViewDataBinding binding = null;
        if (tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            String tagString = (String) tag;
            String layoutName = tagString.substring(LAYOUT_TAG_PREFIX.length(), tagString.lastIndexOf('_'));
            binding = sMapper.getDataBinder(bindingComponent, root, layoutName);
        }
        if (binding == null) {
            throw new IllegalArgumentException("View is not a binding layout root (tag " + tag + ")");
        }
        return (T) binding;
    }
}
