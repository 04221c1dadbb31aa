/*
 * Holds a recycler list, two radio buttons and frame container5, and wires one click listener to
 * two image views.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class FraMain03Binding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final FrameLayout container5;

    public FraMain03Binding(View root) {
        // Fields are looked up once here; an id missing from the layout leaves its field null.
        super(null, root, 0);
        recycler = root.findViewById(R.id.recycler);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        container5 = root.findViewById(R.id.container5);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Both views share the listener, which must branch on view id; a missing id makes this
        // throw.
        for (int id : new int[]{R.id.iv_zxkc, R.id.iv_ljxxkc}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
