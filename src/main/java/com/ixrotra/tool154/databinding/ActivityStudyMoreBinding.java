/*
 * Holds a title bar binding, a radio group, a recycler list and a frame container, each looked up
 * once by id.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class ActivityStudyMoreBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding include;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public final FrameLayout container;

    public ActivityStudyMoreBinding(View root) {
        super(null, root, 0);
        // The include id names the included title bar's root, which LayoutTitleBarBinding.bind
        // wraps in its own binding.
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        radioGroup = root.findViewById(R.id.radioGroup);
        recyclerView = root.findViewById(R.id.recyclerView);
        container = root.findViewById(R.id.container);
    }

    /**
     * Only the title bar binding receives the listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        include.setOnClickListener(listener);
    }
}
