/*
 * Holds a frame container and wires one listener to nine image views looked up by id on each call.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class FraMain02Binding extends ViewDataBinding {
    public final FrameLayout container;

    public FraMain02Binding(View root) {
        super(null, root, 0);
        container = root.findViewById(R.id.container);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // The listener must branch on view id; any id absent from the root yields null and a
        // thrown exception.
        for (int id : new int[]{R.id.iv_rwjx, R.id.iv_ys, R.id.iv_mks, R.id.iv_zfjx, R.id.iv_jjgl, R.id.iv_lg, R.id.iv_jyjx, R.id.iv_wyjx, R.id.iv_nl}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
