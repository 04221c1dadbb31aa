/*
 * Holds the views of a screen with a title bar, a radio group and a recycler list, found once by
 * id when built.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class ActivityFindMoreBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding include;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;

    public ActivityFindMoreBinding(View root) {
        super(null, root, 0);
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        radioGroup = root.findViewById(R.id.radioGroup);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Passes the listener to the included title bar binding; nothing else on this screen receives
     * it.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        include.setOnClickListener(listener);
    }
}
