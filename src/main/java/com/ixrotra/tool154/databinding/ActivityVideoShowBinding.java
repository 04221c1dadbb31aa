/*
 * Holds the views of a video screen: a title bar, a JZVideoPlayerStandard player mJC, a recycler
 * list recycler01, a second tv_title and a frame container.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;
import cn.jzvd.JZVideoPlayerStandard;

public class ActivityVideoShowBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding include;
    public final JZVideoPlayerStandard mJC;
    public final RecyclerView recycler01;
    public final TextView tvTitle;
    public final FrameLayout container;

    public ActivityVideoShowBinding(View root) {
        super(null, root, 0);
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        mJC = root.findViewById(R.id.mJC);
        // recycler01 must be assigned before tvTitle, whose lookup starts from this list's parent.
        recycler01 = root.findViewById(R.id.recycler01);
        // The title bar holds a tv_title too: this one stands beside recycler01.
        tvTitle = ((View) recycler01.getParent()).findViewById(R.id.tv_title);
        container = root.findViewById(R.id.container);
    }

    /**
     * The listener reaches only the title bar binding.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        include.setOnClickListener(listener);
    }
}
