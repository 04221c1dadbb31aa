/*
 * Holds a Switch st_gxh and the row ll_yinsi_setting, and wires one listener to five rows by id.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class FraMainMyBinding extends ViewDataBinding {
    public final Switch stGxh;
    public final LinearLayout llYinsiSetting;

    public FraMainMyBinding(View root) {
        super(null, root, 0);
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // ll_yinsi_setting is both a field and one of the five, so the listener gets its clicks
        // too; the listener must branch on view id.
        for (int id : new int[]{R.id.ll_yinsi_setting, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_message, R.id.ll_mine_about_us}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
