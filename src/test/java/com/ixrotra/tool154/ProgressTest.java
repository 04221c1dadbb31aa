/*
 * Covers study progress in three places: the MainActivity tab that lists started videos split by
 * progress, SkillFinishActivity, and the DAO queries behind them. SkillFinishActivity uses its
 * title to choose between videos being studied and every video ever started. Progress is an
 * integer on each video, and the tests place values at 0, in between and at 100 to pin which
 * bounds each query includes. The tab reloads on resume, so a progress change made through the DAO
 * shows after pause and resume.
 */
package com.ixrotra.tool154;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.skills.SkillFinishActivity;
import com.ixrotra.tool154.study.VideoShowActivity;
import com.ixrotra.tool154.ui.mime.main.MainActivity;
import com.ixrotra.tool154.ui.mime.main.fra.ThreeMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

public class ProgressTest extends AppTestBase {

    /**
     * Lists names in result order.
     */
    private static List<String> names(List<VideoEntity> videos) {
        return videos.stream().map(VideoEntity::getName).collect(Collectors.toList());
    }

    @Test
    public void theTabSwitchesBetweenItsListsAndResumesOnTheCheckedOne() throws Exception {
        storeVideos("其他", 0, "未开始");
        // storeVideos returns the stored entities; index 1 is the second name, kept so its
        // progress can be raised later.
        VideoEntity done = storeVideos("其他", 50, "学到一半", "学完").get(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_three).performClick();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThreeMainFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recycler);
        // At progress 50 both videos are unfinished and show in the first list, while the video at
        // 0 is left out.
        idleUntil(() -> rows(list).size() == 2);
        assertEquals(asList("学到一半", "学完"), rows(list));

        // With no finished video yet, the second list is hidden rather than shown empty.
        tab.findViewById(R.id.rb_two).performClick();
        idleUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());

        done.setProgress(100);
        videoDao().updateProgress(done);
        // Pausing and resuming reloads the still-checked second list, which now holds the video
        // raised to 100 and becomes visible.
        controller.pause().resume();
        idleUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(asList("学完"), rows(list));
        list.getChildAt(0).performClick();
        assertEquals(VideoShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The two icons start an activity carrying the titles that SkillFinishActivity uses to
        // choose its list.
        tab.findViewById(R.id.iv_zxkc).performClick();
        assertEquals("在学课程", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        tab.findViewById(R.id.iv_ljxxkc).performClick();
        assertEquals("累积学习课程", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void skillFinishListsStudiedOrEverStartedVideosByItsTitle() throws Exception {
        storeVideos("其他", 0, "未开始");
        storeVideos("其他", 30, "在学");
        storeVideos("其他", 100, "学完");
        String[] titles = {"在学课程", "累积学习课程"};
        // 在学课程 lists progress strictly between 0 and 100, and 累积学习课程 any progress above 0, so the
        // video at 0 never shows and 在学 is the first row in both.
        List<List<String>> expected = asList(asList("在学"), asList("在学", "学完"));
        for (int i = 0; i < titles.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillFinishActivity.class).putExtra("title", titles[i]);
            SkillFinishActivity screen = Robolectric.buildActivity(SkillFinishActivity.class, intent).setup().get();
            RecyclerView list = screen.findViewById(R.id.recycler);
            idleUntil(() -> !rows(list).isEmpty());
            assertEquals(expected.get(i), rows(list));
            list.getChildAt(0).performClick();
            assertEquals("在学", ((VideoEntity) shadowOf(screen).getNextStartedActivity().getSerializableExtra("data")).getName());
            screen.findViewById(R.id.iv_title_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void progressQueriesSplitAtZeroAndAHundred() {
        for (int progress : new int[]{0, 1, 99, 100}) {
            // One video per boundary, named by its progress: 0 counts as not started, 1 and 99 as
            // studying, 100 as finished.
            storeVideos("其他", progress, String.valueOf(progress));
        }
        assertEquals(asList("1", "99"), names(videoDao().queryUnfinished()));
        assertEquals(asList("1", "99"), names(videoDao().getStudyingVideos()));
        assertEquals(asList("100"), names(videoDao().queryFinished()));
        // getLearnedVideos holds the studying and finished videos together, so only the video at 0
        // is missing.
        assertEquals(asList("1", "99", "100"), names(videoDao().getLearnedVideos()));
    }
}
