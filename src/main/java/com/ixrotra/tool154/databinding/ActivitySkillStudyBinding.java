/*
 * Holds a title bar binding, a recycler list and a frame container, each found once by id.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class ActivitySkillStudyBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding include;
    public final RecyclerView recycler;
    public final FrameLayout container;

    public ActivitySkillStudyBinding(View root) {
        super(null, root, 0);
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }

    /**
     * Forwards the listener to the title bar binding only; the list and container get nothing.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        include.setOnClickListener(listener);
    }
}
