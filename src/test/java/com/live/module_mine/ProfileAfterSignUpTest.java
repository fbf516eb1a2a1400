/*
 * Drives the app from the home screen through the three profile pages, then checks the result in
 * two places: the backend's account record, read with the stored apikey, and the nickname kept
 * locally. Each step waits for the next activity before acting.
 */
package com.live.module_mine;

import static com.live.andu.login.LoginSteps.api;
import static com.live.andu.login.LoginSteps.freshStart;
import static com.live.andu.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.library_utils.SharedPreferencesTools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new account's profile pages: /Mine/profile1 (nickname) -> /Mine/profile2 (gender, age) -> /Mine/profile3 -> home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class ProfileAfterSignUpTest {
    private final Driver d = new Driver();

    // Stops the driver after each test, pass or fail.
    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void newAccountFillsTheThreePagesAndGoesHome() throws Exception {
        freshStart(d, true);
        until(d, "MainActivity");
        // Routes straight to the first profile page instead of reaching it through sign-up.
        ARouter.getInstance().build("/Mine/profile1").navigation();
        until(d, "Profile1Activity");
        d.command("type Nickname Rina");
        d.command("tap Next");
        until(d, "Profile2Activity");
        d.command("tap Female");
        d.command("tap Next");
        until(d, "Profile3Activity");
        d.command("tap Go");
        // until returns the screen text it stopped on, so the assertion can report it if it fails.
        String screen = until(d, "MainActivity");
        assertTrue(screen, screen.contains("activity com.live.module_main.ui.MainActivity"));
        JsonObject me = api(d, "v3.1.0/account", SharedPreferencesTools.getString("apikey")).getAsJsonObject("data");
        assertEquals("Rina", me.get("nickname").getAsString());
        // The Female tap above is recorded by the backend as gender 0.
        assertEquals(0, me.get("gender").getAsInt());
        assertEquals("21", me.get("birAge").getAsString());
        // The local copy must match the backend's.
        assertEquals("Rina", SharedPreferencesTools.getString("nick_name"));
    }
}
