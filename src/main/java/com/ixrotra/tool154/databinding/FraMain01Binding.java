/*
 * Holds a recycler list and frame container5, and wires one listener to four image views by id.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class FraMain01Binding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final FrameLayout container5;

    public FraMain01Binding(View root) {
        super(null, root, 0);
        recycler = root.findViewById(R.id.recycler);
        container5 = root.findViewById(R.id.container5);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // One listener serves all four, so it must tell them apart by id; a missing id makes
        // findViewById return null and this throw.
        for (int id : new int[]{R.id.iv_dx, R.id.iv_jx, R.id.iv_zx, R.id.iv_jn}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
