/*
 * Holds the views of a screen with a title bar, three text views named after MajorEntity's text
 * fields, and a frame container5, each looked up once by id.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class ActivityFindShowBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding include;
    public final TextView tvCareerDevelopment;
    public final TextView tvSpecializedCharacteristic;
    public final TextView tvTrainingObjective;
    public final FrameLayout container5;

    public ActivityFindShowBinding(View root) {
        // No binding component and zero observable fields are registered; this class only looks
        // views up.
        super(null, root, 0);
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        tvCareerDevelopment = root.findViewById(R.id.tv_career_development);
        tvSpecializedCharacteristic = root.findViewById(R.id.tv_specialized_characteristic);
        tvTrainingObjective = root.findViewById(R.id.tv_training_objective);
        container5 = root.findViewById(R.id.container5);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        include.setOnClickListener(listener);
    }
}
