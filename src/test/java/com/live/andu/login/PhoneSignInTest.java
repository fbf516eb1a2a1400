/*
 * Drives the app's phone-and-password sign-in under Robolectric and checks it against the stub
 * backend. Each test starts the app afresh with the test's Driver and registers 81234567890 with
 * secret123 through LoginSteps. It then taps and types on screens by their text, waiting until the
 * screen dump contains a given string. openSignIn brings up the sign-in form, checks its prompt
 * and submits the phone and password it is given. The reset test reaches the code-based form
 * through an ARouter route instead, then checks the server's result codes for the new and old
 * passwords.
 */
package com.live.andu.login;

import static com.live.andu.login.LoginSteps.api;
import static com.live.andu.login.LoginSteps.phoneLogin;
import static com.live.andu.login.LoginSteps.registerPhone;
import static com.live.andu.login.LoginSteps.freshStart;
import static com.live.andu.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Sign-in by phone and password (/login/phone_login), its wrong-password branch and the password reset. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class PhoneSignInTest {
    // JUnit builds a fresh instance for each test, so each test gets its own Driver, which stop
    // releases afterwards.
    private final Driver d = new Driver();

    @After
    public void stop() {
        d.stop();
    }

    // The app always starts with 81234567890 / secret123 registered; callers choose what to type,
    // so a different phone or password gives the failure branches.
    private void openSignIn(String phone, String password) throws Exception {
        freshStart(d, false);
        registerPhone(d, "81234567890", "secret123");
        until(d, "LoginActivity");
        // The first "Sign in" tap opens the form from LoginActivity; the one at the end of this
        // method submits it.
        d.command("tap Sign in");
        // until returns the screen text once it contains the quoted "+62", so the form and its
        // country codes are up before anything is typed.
        String screen = until(d, "\"+62\"");
        // The page's prompt is the given one; no dead "Forgot password?" link.
        assertTrue(screen, screen.contains("login_tv_prompt_1 ") && screen.contains("\"Enter your phone number and password\""));
        assertFalse(screen, screen.contains("Forgot password?"));
        d.command("type login_et_phone " + phone);
        d.command("type Password " + password);
        d.command("tap Sign in");
    }

    @Test
    public void signsInWithPhoneAndPassword() throws Exception {
        openSignIn("81234567890", "secret123");
        String screen = until(d, "MainActivity");
        // Worked case: the registered phone with its right password lands on MainActivity.
        assertTrue(screen, screen.contains("activity com.live.module_main.ui.MainActivity"));
        // The call uses the apikey that sign-in stored, so a match proves that stored session
        // belongs to this account; the phone comes back as "62 81234567890", country code and
        // number joined by a space.
        JsonObject me = api(d, "v3.1.0/account", SharedPreferencesTools.getString("apikey"));
        assertEquals(me.toString(), "62 81234567890", me.getAsJsonObject("data").get("phone").getAsString());
    }

    /** Only the server's result 20 (wrong password) opens the reset from the shown message. */
    @Test
    public void wrongPasswordOffersTheReset() throws Exception {
        // 81234567899 differs from the registered number only in its last digit, so the server
        // reports it as not registered rather than signing in.
        openSignIn("81234567899", "secret123");
        until(d, "This phone number is not registered");
        // Tapping the shown message returns to SignInActivity, where the registered number is
        // retyped with a wrong password.
        String screen = d.command("tap This phone number is not registered");
        assertTrue(screen, screen.contains("activity com.live.andu.login.ui.SignInActivity"));
        d.command("type login_et_phone 81234567890");
        d.command("type Password wrong-one");
        d.command("tap Sign in");
        until(d, "Wrong password");
        // Tapping the "Wrong password" message leads to SignUp1Activity titled "Reset password",
        // the same page the reset route opens.
        d.command("tap Wrong password");
        screen = until(d, "SignUp1Activity");
        assertTrue(screen, screen.contains("activity com.live.andu.login.ui.SignUp1Activity"));
        assertTrue(screen, screen.contains("Reset password"));
    }

    @Test
    public void resetsThePasswordBySms() throws Exception {
        freshStart(d, false);
        registerPhone(d, "81234567890", "secret123");
        until(d, "LoginActivity");
        // The route carries type=changePassword, which shows the phone page as "Reset password"
        // and runs the SMS-code steps.
        ARouter.getInstance().build("/login/phone").withString("type", "changePassword").navigation();
        until(d, "Reset password");
        until(d, "\"+62\""); // the country codes are in: sending the code needs the area code
        d.command("type login_et_phone 81234567890");
        d.command("tap Send code");
        until(d, "SignUp2Activity");
        d.command("type Code " + d.code("+62 81234567890"));
        d.command("tap Next");
        until(d, "SignUp3Activity");
        d.command("type Password newsecret1");
        d.command("tap Done");
        String screen = until(d, "Profile3Activity");
        assertTrue(screen, screen.contains("activity com.live.module_mine.ui.Profile3Activity"));
        // phoneLogin returns the server's result code: 0 for the new password and 20, the
        // wrong-password result, for the old one, so the reset replaced it.
        assertEquals(0, phoneLogin(d, "81234567890", "newsecret1"));
        assertEquals(20, phoneLogin(d, "81234567890", "secret123"));
    }
}
