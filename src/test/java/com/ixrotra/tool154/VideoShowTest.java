package com.ixrotra.tool154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.study.VideoShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

public class VideoShowTest extends AppTestBase {

    /** Opens the video page on the first stored video, whose player has watched 45 s of 180 s, and then pauses it. */
    private static VideoShowActivity pauseAt(int playerState) throws Exception {
        VideoEntity video = videoDao().Ilil().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class).putExtra("data", video);
        ActivityController<VideoShowActivity> controller = Robolectric.buildActivity(VideoShowActivity.class, intent).setup();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideoUrl()), new ShadowMediaPlayer.MediaInfo(180000, 0));
        MediaPlayer device = new MediaPlayer();
        device.setDataSource(video.getVideoUrl());
        device.prepare();
        shadowOf(device).setCurrentPosition(45000);
        JZMediaSystem media = new JZMediaSystem();
        media.mediaPlayer = device;
        JZMediaManager.instance().jzMediaInterface = media;
        JZVideoPlayerStandard player = controller.get().findViewById(R.id.mJC);
        player.currentState = playerState;
        controller.pause();
        return controller.get();
    }

    @Test
    public void pausingWhilePlayingStoresTheWatchedShare() throws Exception {
        storeVideos("公务员考试", 0, "申论精讲.mp4", "行测", "面试");
        VideoShowActivity screen = pauseAt(JZVideoPlayer.CURRENT_STATE_PLAYING);

        assertEquals(25, videoDao().Ilil().get(0).getProgress());
        assertEquals("申论精讲", titleOf(screen));
        assertEquals("http://resource.example/video/0.mp4", ((JZVideoPlayerStandard) screen.findViewById(R.id.mJC)).getCurrentUrl());
        RecyclerView others = screen.findViewById(R.id.recycler01);
        assertEquals(3, rows(others).size());
        others.getChildAt(1).performClick();
        assertEquals("行测", ((VideoEntity) shadowOf(screen).getNextStartedActivity().getSerializableExtra("data")).getName());
    }

    private static String titleOf(VideoShowActivity screen) {
        View content = (View) screen.findViewById(R.id.recycler01).getParent();
        return ((TextView) content.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aVideoPlayedToItsEndStoresAHundredAndAStoppedPlayerStoresNothing() throws Exception {
        storeVideos("公务员考试", 40, "申论");
        pauseAt(JZVideoPlayer.CURRENT_STATE_NORMAL);
        assertEquals(40, videoDao().Ilil().get(0).getProgress());

        pauseAt(JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE);
        assertEquals(100, videoDao().Ilil().get(0).getProgress());
    }

    @Test
    public void backLeavesTheScreenWhenThePlayerDoesNotTakeIt() throws Exception {
        storeVideos("公务员考试", 0, "申论");
        VideoEntity video = videoDao().Ilil().get(0);
        VideoShowActivity screen = Robolectric.buildActivity(VideoShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class).putExtra("data", video)).setup().get();
        assertEquals("课程详情", ((TextView) screen.findViewById(R.id.include).findViewById(R.id.tv_title)).getText().toString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
