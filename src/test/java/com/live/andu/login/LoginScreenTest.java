/*
 * Covers the login screen's first-launch terms dialog and the update offer. Each test starts
 * signed out. The update tests first pass the release details to stubGet, then wait for its
 * summary text to appear in the screen dump.
 */
package com.live.andu.login;

import static com.live.andu.login.LoginSteps.freshStart;
import static com.live.andu.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.base.utils.ChannelRegistry;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** /login/login: the terms dialog and the update check, its download and install. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class LoginScreenTest {
    private final Driver d = new Driver();

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void termsDialogIsShownOnce() throws Exception {
        freshStart(d, false);
        String screen = until(d, "LoginActivity");
        assertTrue(screen, screen.contains("agreementTv"));
        d.command("tap btn_sure");
        // Opens the login route a second time after the terms were accepted. The new screen must
        // not show the agreement text, which shows the acceptance is remembered.
        ARouter.getInstance().build("/login/login").navigation();
        screen = d.command("wait 500");
        assertTrue(screen, screen.contains("activity com.live.andu.login.ui.LoginActivity"));
        assertFalse(screen, screen.contains("agreementTv"));
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        freshStart(d, false);
        d.stubGet("release?version=2&name=1.1&summary=Faster%20calls");
        String screen = until(d, "Faster calls");
        assertTrue(screen, screen.contains("Faster calls"));
        assertTrue(screen, screen.contains("\"Update\""));
        assertTrue(screen, screen.contains("\"Cancel\""));

        // Update downloads the release that the version answer names, then asks the installer.
        d.command("tap Update");
        // Waits up to 40 times for 250 ms each, about 10 s in all, and stops early once d.outside
        // holds an intent.
        for (int i = 0; i < 40 && d.outside.isEmpty(); i++) {
            d.command("wait 250");
        }
        assertEquals("application/vnd.android.package-archive", d.outside.get(0).getType());
        // The saved andu.apk must hold exactly the body the download served.
        assertEquals("AndU release download/andu-1.0.apk",
                new String(Files.readAllBytes(new File(ChannelRegistry.INSTANCE.getDownloadDir(), "andu.apk").toPath())));
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        freshStart(d, false);
        // The same release plus a minName of 1.1, equal to the offered name. With it, no Cancel
        // button is offered and the dialog cannot be dismissed.
        d.stubGet("release?version=2&name=1.1&minName=1.1&summary=Faster%20calls");
        String screen = until(d, "Faster calls");
        assertTrue(screen, screen.contains("\"Update\""));
        assertFalse(screen, screen.contains("\"Cancel\""));
        // getLatestDialog is the last dialog shown; not cancelable means the back key or a touch
        // outside leaves it open.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }
}
