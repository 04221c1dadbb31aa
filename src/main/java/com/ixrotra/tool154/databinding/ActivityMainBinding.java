/*
 * Holds a ViewPager2 named main_page and four radio buttons, looked up once by id; unlike the
 * title bar bindings it has no setOnClickListener.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;

public class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    public ActivityMainBinding(View root) {
        // findViewById returns null for an id missing from the layout, leaving that field null.
        super(null, root, 0);
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }
}
