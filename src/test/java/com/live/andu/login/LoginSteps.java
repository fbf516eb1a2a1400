package com.live.andu.login;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.live.andu.driver.Driver;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Steps the login tests share: waiting for a screen, and calls to the stand-in backend's API. */
public final class LoginSteps {
    private LoginSteps() {
    }

    /**
     * The app opened from the launcher as on a fresh install (Driver.start points the settings store
     * at this run's own application).
     */
    public static String freshStart(Driver d, boolean signedIn) throws Exception {
        return d.start(signedIn);
    }

    /** Runs the app (driver "wait") until the screen shows this text; returns the screen. */
    public static String until(Driver d, String text) throws Exception {
        String screen = d.command("show");
        for (int i = 0; i < 300 && !screen.contains(text); i++) {
            screen = d.command("wait 100");
        }
        return screen;
    }

    /** POST api/<path> to the stub with form fields (name, value, ...) and the given appkey; the answer. */
    public static JsonObject api(Driver d, String path, String appkey, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(d.stub().url() + "api/" + path).openConnection();
        conn.setRequestMethod(form.length == 0 ? "GET" : "POST");
        conn.setRequestProperty("appkey", appkey);
        if (form.length > 0) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = conn.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** An account registered on the stub with this phone (country code 62) and password, as another device would. */
    public static void registerPhone(Driver d, String phone, String password) throws Exception {
        api(d, "phoneNumber/sendSms", "", "countryCode", "62", "phoneNumber", phone, "type", "register");
        api(d, "phoneNumber/verify", "", "countryCode", "62", "phoneNumber", phone, "code", d.code("+62 " + phone));
        api(d, "phoneNumber/register", "", "countryCode", "62", "phoneNumber", phone, "password", password);
    }

    /** The stub's answer to a phone and password login (result 0 when they match). */
    public static int phoneLogin(Driver d, String phone, String password) throws Exception {
        return api(d, "account/login", "", "type", "phoneNumber", "countryCode", "62", "phoneNumber", phone,
                "password", password).get("result").getAsInt();
    }
}
