/*
 * Drives the course list screens (StudyMoreActivity, StudyActivity, SkillStudyActivity) under
 * Robolectric against videos stored in the test database, and checks the video DAO queries they
 * read. Each test first stores videos by type and progress through the inherited helper. It then
 * builds a screen from an Intent, waits for the RecyclerView to fill and follows a row or button
 * click to the Intent it starts. Rows can appear only after setup returns, so every row check is
 * preceded by idleUntil on the expected row state.
 */
package com.ixrotra.tool154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.skills.SkillStudyActivity;
import com.ixrotra.tool154.study.StudyActivity;
import com.ixrotra.tool154.study.StudyMoreActivity;
import com.ixrotra.tool154.study.VideoShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class CourseListsTest extends AppTestBase {

    /**
     * Builds and fully sets up an activity from an Intent whose extras come as key/value pairs,
     * e.g. ("num", 3, "title", "x") yields an int extra num=3 and a String extra title. An odd
     * number of arguments fails with an index error, and a value that is neither Integer nor
     * String fails the String cast.
     */
    private static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                // The cast to int picks the int overload of putExtra, which is what getIntExtra on
                // the screen reads.
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits until the list shows at least one row and then returns its texts, so it suits only
     * lists expected to be non-empty; empty results are checked with idleUntil on isEmpty instead.
     */
    private static List<String> shownRows(Activity screen, int listId) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        idleUntil(() -> !rows(list).isEmpty());
        return rows(list);
    }

    @Test
    public void studyMoreShowsTheOpenedCategoryAndSwitchesOnEachButton() throws Exception {
        storeVideos("公务员考试", 0, "申论", "行测");
        storeVideos("马克思主义", 0, "原理");
        // num 3 with its title should check the fourth radio button and list only this category's
        // two videos, leaving the other stored type out.
        StudyMoreActivity screen = open(StudyMoreActivity.class, "num", 3, "title", "公务员考试");

        assertEquals("公务员考试", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButton4)).isChecked());
        assertEquals(Arrays.asList("申论", "行测"), shownRows(screen, R.id.recyclerView));

        // Switching category reloads the list; waiting for exactly one row makes sure the old
        // two-row list has been replaced before it is compared.
        screen.findViewById(R.id.radioButton5).performClick();
        idleUntil(() -> rows(screen.findViewById(R.id.recyclerView)).size() == 1);
        assertEquals(Arrays.asList("原理"), rows(screen.findViewById(R.id.recyclerView)));

        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // getNextStartedActivity hands back the Intent of the row click; the StudyActivity it
        // starts gets the category name, not the video name, as its title.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("马克思主义", next.getStringExtra("title"));

        // No videos are stored under this button's category, so the list is expected to empty out.
        screen.findViewById(R.id.radioButton8).performClick();
        idleUntil(() -> rows(screen.findViewById(R.id.recyclerView)).isEmpty());
        assertTrue(rows(screen.findViewById(R.id.recyclerView)).isEmpty());

        screen.findViewById(R.id.iv_title_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void studyMoreWithoutANumberChecksAndLoadsTheFirstCategory() throws Exception {
        storeVideos("公务员考试", 0, "申论");
        storeVideos("科普视频", 0, "安全");
        // With no extras the first button is checked, and the list still shows videos of both
        // stored types in storage order.
        StudyMoreActivity screen = open(StudyMoreActivity.class);

        assertTrue(((RadioButton) screen.findViewById(R.id.radioButton1)).isChecked());
        assertEquals(Arrays.asList("申论", "安全"), shownRows(screen, R.id.recyclerView));
    }

    @Test
    public void studyListsAtMostTenForTheDailyPicksAndOpensTheVideo() throws Exception {
        // Twelve videos are stored so that the cap of ten is visible: rows 11 and 12 must not
        // appear.
        storeVideos("其他", 0, "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        StudyActivity screen = open(StudyActivity.class, "title", "每日精选");

        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), shownRows(screen, R.id.recycler));
        ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(2).performClick();
        // Child index 2 is the third row, so the started VideoShowActivity must carry the video
        // named 3 as its serialized data extra.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", ((VideoEntity) next.getSerializableExtra("data")).getName());
    }

    @Test
    public void skillStudyShowsTheFourSkillTypesAndOpensAVideo() throws Exception {
        storeVideos("公务员考试", 0, "申论");
        storeVideos("马克思主义", 0, "原理");
        storeVideos("思想道德", 0, "修养");
        storeVideos("语言教学", 0, "英语");
        storeVideos("科普视频", 0, "安全");
        // Five types are stored but the skill screen lists four, so the video of the fifth type
        // must be left out while the rest keep storage order.
        SkillStudyActivity screen = open(SkillStudyActivity.class);

        assertEquals(Arrays.asList("申论", "原理", "修养", "英语"), shownRows(screen, R.id.recycler));
        ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(3).performClick();
        // Child 3 is the fourth row, the video stored under 语言教学.
        assertEquals("英语", ((VideoEntity) shadowOf(screen).getNextStartedActivity().getSerializableExtra("data")).getName());
        screen.findViewById(R.id.iv_title_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoQueriesReturnAllAtMostNOneTypeAndSeveralTypes() {
        storeVideos("公务员考试", 0, "申论", "行测");
        storeVideos("马克思主义", 0, "原理");
        storeVideos("语言教学", 0, "英语");

        // The four stored videos check the limit: queryList(3) cuts to three, while queryList(10)
        // asks for more than exist and returns all four.
        assertEquals(4, videoDao().queryAll().size());
        assertEquals(3, videoDao().queryList(3).size());
        assertEquals(4, videoDao().queryList(10).size());
        assertEquals(Arrays.asList("申论", "行测"), names(videoDao().queryByType("公务员考试")));
        // A type with no stored videos gives an empty list, not null.
        assertEquals(0, videoDao().queryByType("科普视频").size());
        // Results follow storage order, not the order of the types passed in: 原理 comes before 英语
        // although 语言教学 is named first.
        assertEquals(Arrays.asList("原理", "英语"), names(videoDao().getVideosByTypes(Arrays.asList("语言教学", "马克思主义"))));
    }

    /**
     * Maps videos to their names in result order so they compare element by element with an
     * expected list.
     */
    private static List<String> names(List<VideoEntity> videos) {
        return Arrays.asList(videos.stream().map(VideoEntity::getName).toArray(String[]::new));
    }
}
