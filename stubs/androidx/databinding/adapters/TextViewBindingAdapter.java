// Stand-in for the data-binding runtime's adapters.TextViewBindingAdapter (only databinding-common is
// served): sets a bound text, leaving the view alone when the text is unchanged.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // null shows as empty text; styled text counts as changed when its styles differ
        boolean changed = text instanceof Spanned ? !text.equals(oldText)
                : !TextUtils.equals(text == null ? "" : text, oldText);
        if (changed) {
            view.setText(text);
        }
    }
}
