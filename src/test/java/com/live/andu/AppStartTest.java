/*
 * Starts the app with no account signed in and checks that the launcher settles on ConvertActivity
 * with login_ll shown; the Driver is stopped before the checks, so a failing check still leaves
 * its stores and backend closed.
 */
package com.live.andu;

import static org.junit.Assert.assertTrue;

import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class AppStartTest {
    /** The start command's way in: App from the manifest, then the launcher shows its screen. */
    @Test
    public void launcherShowsConvertScreen() throws Exception {
        Driver driver = new Driver();
        String screen = driver.start();
        driver.stop();
        assertTrue(screen, screen.contains("activity com.live.andu.login.ui.ConvertActivity route /login/convert"));
        assertTrue(screen, screen.contains("login_ll"));
    }
}
