/*
 * Tests VideoShowActivity, which plays a stored video in a JZVideoPlayerStandard, stores the
 * watched share as progress when paused, lists the stored videos and handles Back in full screen.
 * Playback is driven by hand: ShadowMediaPlayer fakes a 200 s source. The main looper and the
 * media thread's looper are advanced explicitly, so the player's timers and callbacks run in a
 * fixed order. Progress is read back through the DAO after the activity is paused.
 */
package com.ixrotra.tool154;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

public class VideoShowTest extends AppTestBase {

    private static ActivityController<VideoShowActivity> open() {
        // Passes the first stored video as the serializable data extra; at least one video must be
        // stored first or get(0) throws.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class).putExtra("data", videoDao().queryAll().get(0));
        return Robolectric.buildActivity(VideoShowActivity.class, intent).setup();
    }

    /** Plays the first stored video, 200 s long, from the player's play button for the given seconds. */
    private static ActivityController<VideoShowActivity> play(int seconds) {
        ActivityController<VideoShowActivity> controller = open();
        JZVideoPlayerStandard player = controller.get().findViewById(R.id.mJC);
        // Registers a 200000 ms duration with no preparation delay for the player's URL, so
        // ShadowMediaPlayer has data for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) player.getCurrentUrl()), new ShadowMediaPlayer.MediaInfo(200000, 0));
        // The flag is static and shared across tests; clearing it lets the start click raise the
        // alert dialog that the next line confirms, whichever test ran before.
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
        player.startButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Handing the media manager a surface texture lets preparation go ahead on its handler
        // thread, whose looper is idled next.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        Looper device = JZMediaManager.instance().mMediaHandlerThread.getLooper();
        shadowOf(device).idle();
        // Fires rendering start so the player enters its playing state.
        shadowOf(((JZMediaSystem) JZMediaManager.instance().jzMediaInterface).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Advances the main clock by the requested seconds, then drains both loopers so pending
        // updates and completion callbacks are delivered.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(device).idle();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void pausingWhilePlayingStoresTheWatchedShare() throws Exception {
        storeVideos("公务员考试", 0, "申论精讲.mp4", "行测", "面试");
        // 50 of 200 s played gives 50 / 200 = 25 percent, stored on pause.
        VideoShowActivity screen = play(50).pause().get();

        assertEquals(25, videoDao().queryAll().get(0).getProgress());
        // The detail title drops the .mp4 extension from the stored name.
        assertEquals("申论精讲", titleOf(screen));
        assertEquals("http://resource.example/video/0.mp4", ((JZVideoPlayerStandard) screen.findViewById(R.id.mJC)).getCurrentUrl());
        RecyclerView others = screen.findViewById(R.id.recycler01);
        // The list below shows all three stored videos, the playing one included.
        assertEquals(3, rows(others).size());
        others.getChildAt(1).performClick();
        assertEquals("行测", ((VideoEntity) shadowOf(screen).getNextStartedActivity().getSerializableExtra("data")).getName());
    }

    /**
     * Reads the tv_title next to the video list; the title bar has its own tv_title under
     * R.id.include, so a plain findViewById on the activity could return either.
     */
    private static String titleOf(VideoShowActivity screen) {
        View content = (View) screen.findViewById(R.id.recycler01).getParent();
        return ((TextView) content.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aVideoPlayedToItsEndStoresAHundredAndAStoppedPlayerStoresNothing() throws Exception {
        storeVideos("公务员考试", 40, "申论");
        // Opening and pausing without playing leaves the stored 40 untouched.
        open().pause();
        assertEquals(40, videoDao().queryAll().get(0).getProgress());

        // 250 s runs past the 200 s length, so the player reaches auto-complete and the pause
        // stores 100.
        ActivityController<VideoShowActivity> controller = play(250);
        assertEquals(JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, ((JZVideoPlayer) controller.get().findViewById(R.id.mJC)).currentState);
        controller.pause();
        assertEquals(100, videoDao().queryAll().get(0).getProgress());
    }

    @Test
    public void backLeavesFullScreenFirstThenTheScreen() throws Exception {
        storeVideos("公务员考试", 0, "申论");
        VideoShowActivity screen = play(10).get();
        assertEquals("课程详情", ((TextView) screen.findViewById(R.id.include).findViewById(R.id.tv_title)).getText().toString());
        ((JZVideoPlayer) screen.findViewById(R.id.mJC)).fullscreenButton.performClick();
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, JZVideoPlayerManager.getCurrentJzvd().currentScreen);
        Thread.sleep(400); // the player ignores Back for 300 ms after a change of window
        // In full screen the first Back only leaves full screen: the activity stays, playback
        // continues, and the activity's own player is current again.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, JZVideoPlayerManager.getCurrentJzvd().currentState);
        assertEquals(screen.findViewById(R.id.mJC), JZVideoPlayerManager.getCurrentJzvd());
        // The second Back finishes the activity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
