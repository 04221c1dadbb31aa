/*
 * Checks the launcher's consent flow. A PermissionsDialog holds back navigation until the user
 * agrees; agreeing records it through AgreementUtil, starts MainActivity and finishes the
 * launcher. Once agreed, later launches go straight on without a new dialog. The dialog's two
 * links open UserPrivacyOrAgreementActivity with the matching document extras, and refusing leaves
 * everything as it was; the inherited click helper is given the visible text of each control.
 */
package com.ixrotra.tool154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ixrotra.tool154.common.App;
import com.ixrotra.tool154.ui.mime.launcher.LauncherActivity;
import com.ixrotra.tool154.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.AgreementUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTestBase {

    @Test
    public void agreeingOpensTheMainPageAndLaterLaunchesSkipTheDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
        // Nothing may start while the dialog is open.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        click(dialog.getWindow().getDecorView(), "同意");

        assertTrue(AgreementUtil.isAgreed(launcher));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Robolectric counts every dialog shown in this test, so a count of one means the second
        // launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheDocumentsAndRefusingStays() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The privacy link passes type privacy, the privacy URL and the channel name; the
        // agreement link below passes the terms URL and no channel extra.
        click(dialog.getWindow().getDecorView(), "《隐私政策》");
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        assertEquals(App.channelName, privacy.getStringExtra("channelType"));

        click(dialog.getWindow().getDecorView(), "《用户协议》");
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals(App.termsUrl, agreement.getStringExtra("app_terms"));
        assertFalse(agreement.hasExtra("channelType"));

        click(dialog.getWindow().getDecorView(), "不同意");
        // getNextStartedActivity removes each Intent it returns, so with the two link Intents
        // already taken, null means the refusal started nothing.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
        assertFalse(AgreementUtil.isAgreed(launcher));
    }
}
