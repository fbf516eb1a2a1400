/*
 * Drives the app from a fresh, signed-out start through the email code login. It then checks the
 * outcome three ways: the home screen shows, the API key the app saved answers an account request,
 * and the backend's account record carries the saved user id and the email.
 */
package com.live.andu.login;

import static com.live.andu.login.LoginSteps.api;
import static com.live.andu.login.LoginSteps.freshStart;
import static com.live.andu.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Log in by email code: /login/phone type=email -> /login/msm_code -> home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class EmailLoginTest {
    private final Driver d = new Driver();

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void logsInWithTheEmailCode() throws Exception {
        freshStart(d, false);
        until(d, "LoginActivity");
        d.command("tap Email");
        until(d, "SignUp1Activity");
        d.command("type Email rina@example.com");
        d.command("tap Next");
        until(d, "SignUp2Activity");
        // The code is read from the driver for the same address typed on the previous screen, so
        // the two must match.
        d.command("type Code " + d.code("rina@example.com"));
        d.command("tap Log in");
        String screen = until(d, "MainActivity");
        assertTrue(screen, screen.contains("activity com.live.module_main.ui.MainActivity"));
        // With no form fields, api sends a GET. The key the app stored after login is the only
        // credential, so a result of 0 shows the key was both saved and accepted.
        JsonObject me = api(d, "v3.1.0/account", SharedPreferencesTools.getString("apikey"));
        assertEquals(me.toString(), 0, me.get("result").getAsInt());
        assertTrue(d.stubGet("accounts"), d.stubGet("accounts").contains(
                "\"uid\":" + SharedPreferencesTools.getString("my_userid") + ",\"nickname\":\"User"));
        assertTrue(d.stubGet("accounts").contains("\"email\":\"rina@example.com\""));
    }
}
