/*
 * Exercises the home page fragment of MainActivity. It covers the first-run download of course
 * lists into the video table, how incoming JSON batches are typed and stored, how an answer with
 * another code is reported, and where the tiles and grid rows navigate. Startup downloads only
 * while the table is empty: a second start shows no new dialog and keeps 14 rows. That is why
 * several tests store one video first, keeping later counts predictable, and then call the
 * fragment's queryJsonSuccess directly with hand-made JSON.
 */
package com.ixrotra.tool154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.skills.SkillStudyActivity;
import com.ixrotra.tool154.study.StudyMoreActivity;
import com.ixrotra.tool154.study.VideoShowActivity;
import com.ixrotra.tool154.ui.mime.main.MainActivity;
import com.ixrotra.tool154.ui.mime.main.MainPresenter;
import com.ixrotra.tool154.ui.mime.main.fra.OneMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HomeTest extends AppTestBase {

    /**
     * Picks the OneMainFragment out of the activity's fragments; get() throws if the home page was
     * never attached.
     */
    private static OneMainFragment home(MainActivity main) {
        return (OneMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OneMainFragment).findFirst().get();
    }

    @Test
    public void firstRunDownloadsEveryListAndShowsFourThenLaterStartsReadTheDatabase() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The download runs behind a ProgressDialog; keeping a reference lets the test later prove
        // it was dismissed and that no second one was shown.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        RecyclerView grid = main.findViewById(R.id.recycler);

        // Waits for both the stored count and the grid, since the grid shows four of the fourteen
        // downloaded videos only once they are stored.
        idleUntil(() -> videoDao().queryCount() == 14 && rows(grid).size() == 4);
        assertEquals(14, videoDao().queryCount());
        assertEquals(4, rows(grid).size());
        assertFalse(loading.isShowing());
        assertEquals(2, videoDao().queryByType("语言教学").size());
        assertEquals("http://resource.example/video/gs1.mp4",
                videoDao().queryByType("其他").stream().filter(v -> v.getName().startsWith("高等数学")).findFirst().get().getVideoUrl());

        // A second start finds the table filled, so the latest dialog is still the first one and
        // the count stays 14: nothing is downloaded again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(loading, ShadowDialog.getLatestDialog());
        RecyclerView storedGrid = again.findViewById(R.id.recycler);
        idleUntil(() -> rows(storedGrid).size() == 4);
        assertEquals(4, rows(storedGrid).size());
        assertEquals(14, videoDao().queryCount());
    }

    @Test
    public void typesComeFromTheFirstKeywordInTheNameAndABatchThatIsNoListIsDropped() throws Exception {
        storeVideos("其他", 0, "已有课程");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OneMainFragment home = home(main);

        // A JSON object instead of an array is dropped, leaving only the one pre-stored video.
        home.queryJsonSuccess("k", "{\"code\":10000}");
        assertEquals(1, videoDao().queryCount());

        // The type does not follow word position. A name holding both 公务员考试 and 英语 becomes 公务员考试,
        // and 安全 英语 becomes 语言教学 although 安全 comes first. A name with no keyword, such as 高等数学,
        // becomes 其他.
        home.queryJsonSuccess("k", "[{\"name\":\"公务员考试 英语\",\"url\":\"u1\"},{\"name\":\"马克思主义与思想道德\"},"
                + "{\"name\":\"思想道德 日语\"},{\"name\":\"日语入门\"},{\"name\":\"安全 英语\"},{\"name\":\"用电安全\"},"
                + "{\"name\":\"高等数学\",\"url\":\"u7\",\"videoUrl\":\"v7\"}]");
        List<VideoEntity> all = videoDao().queryAll();
        assertEquals(8, all.size());
        String[] types = {"其他", "公务员考试", "马克思主义", "思想道德", "语言教学", "语言教学", "科普视频", "其他"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(all.get(i).getName(), types[i], all.get(i).getType());
        }
        // Without a videoUrl field, url fills the video URL (u1); when both are given, videoUrl
        // wins (v7 over u7).
        assertEquals("u1", all.get(1).getVideoUrl());
        assertEquals("v7", all.get(7).getVideoUrl());
        // Index 0 is the pre-stored video; each of the seven new ones gets a view count between
        // 10000 and 100000 inclusive.
        for (VideoEntity video : all.subList(1, 8)) {
            assertTrue(video.getSee() >= 10000 && video.getSee() <= 100000);
        }
    }

    @Test
    public void anAnswerWithAnotherCodeShowsItsMessage() throws Exception {
        storeVideos("其他", 0, "已有课程");
        OneMainFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());

        // A fresh presenter on the same fragment queries an id whose answer carries another code;
        // its message is shown as a toast, the latest dialog is closed, and nothing is stored.
        new MainPresenter(home).queryJson("http://resource.example/data/getOssUrlByDataId?dataId=MISSING");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, videoDao().queryCount());
    }

    @Test
    public void tilesAndGridItemsOpenTheirPages() throws Exception {
        storeVideos("公务员考试", 0, "申论", "行测");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler);
        idleUntil(() -> rows(grid).size() == 2);

        // The three tiles open StudyMoreActivity with num 0, 1 and 2 in this order, each paired
        // with its title.
        int[] tiles = {R.id.iv_dx, R.id.iv_jx, R.id.iv_zx};
        String[] titles = {"在线大学", "每日精选", "最新课程"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(StudyMoreActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("num", -1));
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
        main.findViewById(R.id.iv_jn).performClick();
        assertEquals(SkillStudyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The second grid row must open VideoShowActivity with the stored entity 行测, and that
        // entity must have a nonzero id.
        grid.getChildAt(1).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("行测", ((VideoEntity) video.getSerializableExtra("data")).getName());
        assertNotEquals(0, ((VideoEntity) video.getSerializableExtra("data")).getId());
    }
}
