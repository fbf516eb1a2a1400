package com.example.module_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** /web/Web, the plain web page, opened as its callers open it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class WebPageTest {
    private final Driver d = new Driver();

    @After
    public void tearDown() {
        d.stop();
    }

    /** The VIP page's terms link opens /web/Web on its url; the page's title shows in the title bar. */
    @Test
    public void termsPageLoadsTheGivenUrlAndShowsItsTitle() throws Exception {
        d.start(true);
        // The launcher reaches the home screen once the stub's location and config have come back.
        for (int i = 0; i < 100 && !d.show().contains("MainActivity"); i++) {
            d.command("wait 250");
        }
        d.command("open /pay/sub");
        d.command("wait 1000");
        String screen = d.command("tap Terms of Service");
        assertTrue(screen, screen.contains("module_web.ui.WebActivity"));
        WebView web = d.first(WebView.class);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.vipapp.example/legal/Terms_and_Conditions.html", shadow.getLastLoadedUrl());

        // The web engine's part: the loaded page reports its title.
        shadow.getWebChromeClient().onReceivedTitle(web, "Terms and Conditions");
        assertTrue(d.show().contains("\"Terms and Conditions\""));
    }
}
