// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (not served): sets a bound text.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
