/*
 * Drives the Google sign-in path from a signed-out start. An account is placed with GoogleSignIn
 * and the Google button is tapped. The sign-in result is then handed straight to the login
 * activity, and the test waits for the profile page and checks that it shows the account's display
 * name.
 */
package com.live.andu.login;

import static com.live.andu.login.LoginSteps.freshStart;
import static com.live.andu.login.LoginSteps.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.live.andu.driver.Driver;
import com.live.andu.login.ui.LoginActivity;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Google login: the sign-in result (the stand-in's account) -> account/register -> a new account's profile page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class GoogleLoginTest {
    private final Driver d = new Driver();

    @After
    public void stop() {
        // The account is set through a static call, so it is cleared here to keep it from reaching
        // a later test in the same process.
        GoogleSignIn.setSignedInAccount(null);
        d.stop();
    }

    @Test
    public void googleAccountRegistersAndOpensTheProfilePages() throws Exception {
        freshStart(d, false);
        until(d, "LoginActivity");
        GoogleSignIn.setSignedInAccount(new GoogleSignInAccount("g-4711", "eyJhbGciOiJSUzI1NiIsImtpZCI6ImM2YWY3Y2FhMDg5",
                "Rina G", Uri.parse("http://127.0.0.1/rina.png")));
        d.command("tap Google");
        // The sign-in screen is Google's part: its result comes back to the login screen.
        LoginActivity login = (LoginActivity) d.current();
        // Delivers RESULT_OK with an empty Intent for the client's own sign-in intent, so the
        // activity handles it as the answer to its sign-in request.
        shadowOf(login).receiveResult(login.getGoogleSignInClient().getSignInIntent(), Activity.RESULT_OK, new Intent());
        String screen = until(d, "Profile1Activity");
        assertTrue(screen, screen.contains("activity com.live.module_mine.ui.Profile1Activity"));
        assertTrue(screen, screen.contains("\"Rina G\""));
    }
}
