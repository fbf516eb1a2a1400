/*
 * Tests phone sign-up end to end under Robolectric against the stub backend. openSignUp starts the
 * app with no one signed in, taps Register and waits for the "+62" country code. sendCodeTo then
 * types a phone, asks for a code and waits for the code page. Tests type the code the Driver
 * reports for "+62 81234567890", or a changed one, or try to send with an empty or bad phone. They
 * then check the screen, the stored session through v3.1.0/account, and the stub's list of sent
 * codes.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-up by phone (/login/phone -> /login/msm_code -> /login/set_password) and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class PhoneSignUpTest {
    private final Driver d = new Driver();

    @After
    public void stop() {
        d.stop();
    }

    // Returns the screen once "+62" shows, so the country code is loaded before any phone is
    // typed.
    private String openSignUp() throws Exception {
        freshStart(d, false);
        until(d, "LoginActivity");
        d.command("tap Register");
        return until(d, "\"+62\"");
    }

    private String sendCodeTo(String phone) throws Exception {
        openSignUp();
        d.command("type login_et_phone " + phone);
        d.command("tap Send code");
        // Reaching SignUp2Activity means the code request was accepted.
        return until(d, "SignUp2Activity");
    }

    @Test
    public void signsUpWithTheCodeTheStubSent() throws Exception {
        sendCodeTo("81234567890");
        d.command("type Code " + d.code("+62 81234567890"));
        d.command("tap Next");
        until(d, "SignUp3Activity");
        d.command("type Password secret123");
        d.command("tap Done");
        // A new account lands on Profile1Activity after setting its password.
        String screen = until(d, "Profile1Activity");
        assertTrue(screen, screen.contains("activity com.live.module_mine.ui.Profile1Activity"));
        // The new account's session is the one stored.
        JsonObject me = api(d, "v3.1.0/account", SharedPreferencesTools.getString("apikey"));
        assertEquals(me.toString(), 0, me.get("result").getAsInt());
        // The stored my_userid must equal the uid the server returns for the stored apikey, so
        // both came from the same sign-up.
        assertEquals(SharedPreferencesTools.getString("my_userid"), me.getAsJsonObject("data").get("uid").getAsString());
        assertEquals("62 81234567890", me.getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void wrongCodeStaysOnTheCodePage() throws Exception {
        sendCodeTo("81234567890");
        String code = d.code("+62 81234567890");
        // Changes only the first character, so the typed code always differs from the real one:
        // "523456" becomes "123456", and "123456" becomes "223456".
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        d.command("type Code " + wrong);
        d.command("tap Next");
        String screen = until(d, "Wrong verification code");
        assertTrue(screen, screen.contains("Wrong verification code"));
        assertTrue(screen, screen.contains("activity com.live.andu.login.ui.SignUp2Activity"));
    }

    @Test
    public void emptyOrInvalidPhoneSendsNoCode() throws Exception {
        // The error text comes from the app's string resource, so the check follows any change to
        // the wording.
        String error = RuntimeEnvironment.getApplication().getString(R.string.login_sign_up_err_unable_to_number);
        openSignUp();
        // With nothing typed, the error is already in the screen returned by the tap.
        String screen = d.command("tap Send code");
        assertTrue(screen, screen.contains(error));
        d.command("type login_et_phone 12345");
        d.command("tap Send code");
        // The wait gives a wrongly sent request time to happen before the checks below.
        screen = d.command("wait 500");
        assertTrue(screen, screen.contains(error));
        assertTrue(screen, screen.contains("activity com.live.andu.login.ui.SignUp1Activity"));
        // "[]" from the stub's codes list means neither the empty nor the invalid phone got a code
        // sent.
        assertEquals("[]", d.stubGet("codes"));
    }
}
