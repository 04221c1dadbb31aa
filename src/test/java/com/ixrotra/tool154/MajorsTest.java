/*
 * Tests the majors part of the app. It covers MainActivity's one-time download of majors, the
 * FindMoreActivity list filtered by department through radio buttons, the FindShowActivity details
 * page and MajorDao's lookup by type. Majors are downloaded only while their table is empty, so a
 * second MainActivity start raises no new loading dialog. The list screen is built from the exact
 * Intent the home tile started, so the num extra set there decides which department is checked.
 */
package com.ixrotra.tool154;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.dao.MajorDao;
import com.ixrotra.tool154.entitys.MajorEntity;
import com.ixrotra.tool154.find.FindMoreActivity;
import com.ixrotra.tool154.find.FindShowActivity;
import com.ixrotra.tool154.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MajorsTest extends AppTestBase {

    /**
     * Reaches the MajorDao through the DatabaseManager instance for the test application.
     */
    private static MajorDao majorDao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMajorDao();
    }

    @Test
    public void majorsAreDownloadedOnceAndListedByDepartment() throws Exception {
        storeVideos("其他", 0, "已有课程");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five majors come from the startup download; the test waits for them before looking at
        // dialogs.
        idleUntil(() -> majorDao().queryCount() == 5);
        assertEquals(5, majorDao().queryCount());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The second start finds the majors stored and must not raise another dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(loading, ShadowDialog.getLatestDialog());

        main.findViewById(R.id.iv_zfjx).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // This tile passes num 3, which checks the fourth button and titles the screen 专业介绍.
        assertEquals(3, intent.getIntExtra("num", -1));
        FindMoreActivity screen = Robolectric.buildActivity(FindMoreActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("专业介绍", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButton4)).isChecked());
        idleUntil(() -> rows(list).size() == 2);
        // Two of the downloaded majors belong to the fourth button's department.
        assertEquals(asList("法学", "行政管理"), rows(list));

        screen.findViewById(R.id.radioButton1).performClick();
        // Waiting for exactly one row confirms the list was reloaded for the first button's
        // department.
        idleUntil(() -> rows(list).size() == 1);
        assertEquals(asList("汉语言文学"), rows(list));
        list.getChildAt(0).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(FindShowActivity.class.getName(), details.getComponent().getClassName());
        // The row passes the whole MajorEntity as serializable data.
        assertEquals("汉语言文学", ((MajorEntity) details.getSerializableExtra("data")).getName());
        // No downloaded major belongs to the sixth button's department, so the list empties.
        screen.findViewById(R.id.radioButton6).performClick();
        idleUntil(() -> rows(list).isEmpty());
        assertTrue(rows(list).isEmpty());
    }

    @Test
    public void theDetailsPageShowsTheMajorUnderItsDepartment() {
        // The entity is built in memory and passed directly in the Intent, so the details page is
        // tested without inserting anything.
        MajorEntity major = new MajorEntity();
        major.setName("法学");
        major.setType("政法教学部");
        major.setCareerDevelopment("律师");
        major.setSpecializedCharacteristic("实务");
        major.setTrainingObjective("法律人才");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindShowActivity.class).putExtra("data", major);
        FindShowActivity screen = Robolectric.buildActivity(FindShowActivity.class, intent).setup().get();

        int[] ids = {R.id.tv_title, R.id.tv_career_development, R.id.tv_specialized_characteristic, R.id.tv_training_objective};
        String[] texts = {"政法教学部", "律师", "实务", "法律人才"};
        for (int i = 0; i < ids.length; i++) {
            // The title shows the department (type), not the major's name, followed by the three
            // text fields in order.
            assertEquals(texts[i], ((TextView) screen.findViewById(ids[i])).getText().toString());
        }
        screen.findViewById(R.id.iv_title_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDepartmentLookupReturnsOnlyThatDepartment() {
        MajorEntity law = new MajorEntity();
        law.setName("法学");
        law.setType("政法教学部");
        MajorEntity art = new MajorEntity();
        art.setName("设计");
        art.setType("艺术学院");
        majorDao().insert(asList(law, art));

        // getMajorsByType returns only majors of that exact type: one of the two inserted comes
        // back for 艺术学院, and a type with nothing inserted gives an empty list.
        assertEquals(1, majorDao().getMajorsByType("艺术学院").size());
        assertEquals("设计", majorDao().getMajorsByType("艺术学院").get(0).getName());
        assertEquals(0, majorDao().getMajorsByType("理工教学部").size());
    }
}
