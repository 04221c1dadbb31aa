/*
 * Holds a frame container and a plain View named masker, found once by id, with no title bar or
 * click listener.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class ActivityLauncherBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View masker;

    public ActivityLauncherBinding(View root) {
        super(null, root, 0);
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
