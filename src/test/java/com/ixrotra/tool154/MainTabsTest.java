/*
 * Checks that MainActivity's bottom radio buttons and its four-page ViewPager2 stay in step both
 * ways: a button click moves the pager, and a page change checks the matching button and unchecks
 * the previous one.
 */
package com.ixrotra.tool154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends AppTestBase {

    @Test
    public void radioButtonsSwitchThePagerAndThePagerTheButtons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        assertEquals(4, pager.getAdapter().getItemCount());

        main.findViewById(R.id.rb_three).performClick();
        // rb_three is tied to page index 2, and rb_my to index 3.
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(3);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_my)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_three)).isChecked());
    }
}
