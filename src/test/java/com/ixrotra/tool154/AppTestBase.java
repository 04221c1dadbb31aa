/*
 * JUnit runs setUpAppAndServer before each test, so a test's first videoDao call builds a new
 * helper; the helpers then let a test store videos directly, pump the main looper until a
 * condition holds, read the names a list shows and click a view by its text.
 */
package com.ixrotra.tool154;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.dao.VideoDao;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import resource.ResourceServer;

/**
 * Each test gets an empty database and the stand-in resource server, reached through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private HttpServer server;

    @Before
    public void setUpAppAndServer() throws Exception {
        // The static instance outlives a test; clearing it makes getInstance open a database for
        // this test's application, not the last one's.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Background work runs at once, so results reach the main looper in the order it was started.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The port it listens on is read from its address below.
        server = ResourceServer.start(Paths.get("sample-data"), 0);
        // These JVM properties route plain http connections to the server whatever host they name;
        // https ignores them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected static VideoDao videoDao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getVideoDao();
    }

    /** Stores one video per name, of the given type and progress. */
    protected static List<VideoEntity> storeVideos(String type, int progress, String... names) {
        List<VideoEntity> videos = new ArrayList<>();
        for (String name : names) {
            VideoEntity video = new VideoEntity();
            video.setName(name);
            video.setType(type);
            // size() is read before the add, so names get 0.mp4, 1.mp4 and so on; numbering
            // restarts at 0 on each call.
            video.setVideoUrl("http://resource.example/video/" + videos.size() + ".mp4");
            video.setProgress(progress);
            videos.add(video);
        }
        // insert fills in each entity's id, so the returned list can be used with updateProgress.
        videoDao().insert(videos);
        return videos;
    }

    /** Runs the main looper until the condition holds or about ten seconds pass. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // On timeout it returns silently, so the caller must still assert the condition.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The names that a list shows, after laying it out. */
    protected static List<String> rows(RecyclerView list) {
        // Explicit measure and layout make the list create its row children now; rows that do not
        // fit in 20000 px are left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Clicks the view under root that shows the text. */
    public static void click(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text);
        }
        // find walks depth-first in child order, so the first matching view in layout order is
        // clicked.
        found.get(0).performClick();
    }

    private static void find(View view, String text, List<View> found) {
        // Buttons count too, being TextViews; contentEquals compares the shown characters, so
        // styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
