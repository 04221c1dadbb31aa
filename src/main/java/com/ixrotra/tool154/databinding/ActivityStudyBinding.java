/*
 * Holds a title bar binding and a recycler list, looked up once by id in the constructor.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class ActivityStudyBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding include;
    public final RecyclerView recycler;

    public ActivityStudyBinding(View root) {
        super(null, root, 0);
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        recycler = root.findViewById(R.id.recycler);
    }

    /**
     * Hands the listener to the title bar binding; the recycler list gets no click handling here.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        include.setOnClickListener(listener);
    }
}
