package com.live.andu.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.live.andu.login.bean.ApiKeyResult;
import com.live.andu.login.util.LoginUtils;
import com.live.base.net.RetrofitManager;
import com.live.stub.backend.StubServer;

/**
 * Runs the app under Robolectric as a device would: the host creates App from the manifest, the
 * launcher activity starts, and each activity the app starts is started in turn. Commands come
 * from stdin, one a line (show, tap, type, back, wait, quit); the screen is printed after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class Driver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, String> routes = new HashMap<>();
    private StubServer stub;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The app talks to a server on this machine, never to the hosts its code names (README).
        if (System.getProperty("andu.server") == null) {
            System.setProperty("andu.server", "http://127.0.0.1:18080/");
        }
        Result result = new JUnitCore().run(Request.method(Driver.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println(start());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                System.out.println(command(line));
            } catch (Exception | AssertionError e) {
                System.out.println("error: " + e);
            }
        }
        stop();
    }

    /** The user has allowed what the app asks for, then opens it from the launcher. */
    public String start() throws Exception {
        return start(false);
    }

    /** As start(), with a new account of the stand-in backend signed in first when signedIn. */
    public String start(boolean signedIn) throws Exception {
        // The stand-in backend (stubs/backend) on a free loopback port, and the setting pointing the app at it.
        stub = StubServer.start(0);
        System.setProperty("andu.server", stub.url());
        RetrofitManager.getInstance().clear();
        // ARouter initialises once per class loader, which Robolectric shares between tests: point
        // it at this run's application, as in a fresh process.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        if (signedIn) {
            signIn();
        }
        System.out.println("[stub] backend at " + stub.url() + " (codes: " + stub.url() + "stub/codes)");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
        return settle();
    }

    /** Stores a new stand-in account's session as the login screens store it (LoginUtils). */
    public ApiKeyResult signIn() {
        ApiKeyResult session = StubServer.GSON.fromJson(StubServer.GSON.toJson(stub.state().newSession()), ApiKeyResult.class);
        LoginUtils.INSTANCE.saveApiKeyResult(session);
        return session;
    }

    public StubServer stub() {
        return stub;
    }

    /** Stops the stand-in backend. */
    public void stop() {
        if (stub != null) {
            stub.stop();
            stub = null;
        }
    }

    public String command(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "show":
                break;
            case "tap":
                View target = find(line.substring(3).trim());
                if (!target.performClick() && target.getParent() instanceof View) {
                    ((View) target.getParent()).performClick();
                }
                break;
            case "type":
                ((EditText) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                waitFor(Long.parseLong(parts[1]));
                break;
            default:
                return "unknown command: " + parts[0];
        }
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and background work for this long, in steps. */
    public void waitFor(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs what is due, starts the activities the app asked for, drops the finished ones. */
    private String settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean finished = dropFinished();
            if (next == null && !finished) {
                break;
            }
            if (next != null) {
                launch(next);
            }
        }
        return show();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private boolean dropFinished() {
        boolean dropped = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                boolean top = controller == stack.peek();
                stack.remove(controller);
                controller.pause().stop().destroy();
                if (top && !stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
                dropped = true;
            }
        }
        return dropped;
    }

    /** The current activity and its route, then each shown view: id name, class, text. */
    public String show() throws Exception {
        Activity activity = current();
        StringBuilder out = new StringBuilder();
        if (activity == null) {
            return "(no activity)";
        }
        out.append("activity ").append(activity.getClass().getName()).append(" route ")
                .append(route(activity.getClass().getName())).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog ").append(dialog.getClass().getSimpleName()).append('\n');
            print(dialog.getWindow().getDecorView(), out, 1);
        }
        print(activity.getWindow().getDecorView(), out, 1);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private void print(View view, StringBuilder out, int depth) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out, depth + 1);
            }
        }
    }

    private View find(String target) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            View found = find(root, target);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no shown view with id or text " + target);
    }

    private View find(View view, String target) {
        if (!view.isShown()) {
            return null;
        }
        if (target.equals(idName(view))
                || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The route of an activity, read from ARouter's route groups as they were loaded at start. */
    @SuppressWarnings("unchecked")
    private String route(String className) throws Exception {
        if (routes.isEmpty()) {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            Field groups = warehouse.getDeclaredField("groupsIndex");
            groups.setAccessible(true);
            for (Class<?> group : ((Map<String, Class<?>>) groups.get(null)).values()) {
                Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> metas = new HashMap<>();
                ((com.alibaba.android.arouter.facade.template.IRouteGroup) group.getConstructor().newInstance()).loadInto(metas);
                for (com.alibaba.android.arouter.facade.model.RouteMeta meta : metas.values()) {
                    routes.put(meta.getDestination().getName(), meta.getPath());
                }
            }
        }
        return routes.getOrDefault(className, "-");
    }
}
