// Stand-in for the data-binding runtime's adapters.ImageViewBindingAdapter (only databinding-common is
// served): sets a bound drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
