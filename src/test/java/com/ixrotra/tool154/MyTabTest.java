/*
 * Covers the "my" tab of MainActivity: a personalisation switch whose state outlives the activity,
 * and rows that open the agreement, privacy, feedback and about pages. Each row is clicked, and
 * its started Intent is checked for the target class. That same Intent then builds the page, so
 * the extras the row sets reach it unchanged. Document pages are checked by the URL their WebView
 * loaded and by the bundled asset of the same file name, which must contain the page title.
 */
package com.ixrotra.tool154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.common.App;
import com.ixrotra.tool154.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MyTabTest extends AppTestBase {

    @Test
    public void thePersonalisedSwitchKeepsItsStateForANewFragment() {
        // The switch starts checked; clicking it unchecks it, and a new MainActivity must read the
        // unchecked state, so the state is kept beyond the activity instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch personalised = main.findViewById(R.id.st_gxh);
        assertTrue(personalised.isChecked());
        personalised.performClick();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.st_gxh)).isChecked());
    }

    /** Clicks the row and opens the page that it starts. */
    private static Activity open(MainActivity main, int row, Class<? extends Activity> page) {
        main.findViewById(row).performClick();
        // Fails before any page is built if the row started a class other than the expected page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * Returns the root view the page placed under android.R.id.content, which is the WebView on
     * document pages and a TextView on the about page.
     */
    private static View content(Activity page) {
        return ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertShowsDocument(Activity page, String url) throws Exception {
        assertEquals(url, shadowOf((WebView) content(page)).getLastLoadedUrl());
        // The asset name is the URL's last path segment, so the document must be bundled under
        // that name or open throws an IOException.
        try (InputStream in = page.getAssets().open(Uri.parse(url).getLastPathSegment())) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(page.getTitle()));
        }
    }

    @Test
    public void theRowsOpenTheAgreementPrivacyFeedbackAndAboutPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy settings row is hidden on this tab.
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());

        Activity terms = open(main, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class);
        assertEquals("agreement", terms.getIntent().getStringExtra("type"));
        assertShowsDocument(terms, App.termsUrl);

        Activity privacy = open(main, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getIntent().getStringExtra("type"));
        // Only the privacy page receives the channel name.
        assertEquals(App.channelName, privacy.getIntent().getStringExtra("channelType"));
        assertShowsDocument(privacy, App.privacyUrl);

        Activity feedback = open(main, R.id.ll_mine_message, FeedbackActivity.class);
        // Submitting feedback, found by its button text, closes the page.
        click(feedback.getWindow().getDecorView(), "提交");
        assertTrue(feedback.isFinishing());

        Activity about = open(main, R.id.ll_mine_about_us, AboutActivity.class);
        // The about page shows this text as a single TextView.
        assertEquals("i国开", ((TextView) content(about)).getText().toString());
    }
}
