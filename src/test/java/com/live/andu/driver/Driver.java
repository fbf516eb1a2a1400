package com.live.andu.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.TextureView;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.live.andu.login.bean.ApiKeyResult;
import com.live.andu.login.util.LoginUtils;
import com.live.base.net.RetrofitManager;
import com.live.library_utils.SharedPreferencesTools;
import com.live.stub.backend.StubServer;

/**
 * Runs the app under Robolectric as a device would: the host creates App from the manifest, the
 * launcher activity starts, and each activity (and service) the app starts is started in turn. Commands come
 * from stdin, one a line (show, tap, type, back, wait, signin, open, key, stub, quit); the screen is printed after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class Driver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final java.util.Set<View> surfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /** What the app asked of other apps (an installer, a browser): they do not run here. */
    public final List<Intent> outside = new ArrayList<>();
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
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Commands that open with "signin" start as start(true): a stand-in account signed in before the launcher.
        in.mark(1 << 16);
        String first = in.readLine();
        boolean signedIn = first != null && first.trim().equals("signin");
        if (!signedIn) {
            in.reset();
        }
        System.out.println(start(signedIn));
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
        // The device's part: its external storage is mounted, and its media player plays what it is given.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(Driver::mediaInfo);
        // ARouter initialises once per class loader, which Robolectric shares between tests: point
        // it at this run's application, as in a fresh process.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // So does the settings store (SharedPreferencesTools keeps its first context): this run's own.
        Field settings = SharedPreferencesTools.class.getDeclaredField("sharedPreferences");
        settings.setAccessible(true);
        settings.set(SharedPreferencesTools.INSTANCE, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0));
        if (signedIn) {
            signIn();
        }
        System.out.println("[stub] backend at " + stub.url() + " (codes: " + stub.url() + "stub/codes)");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // A fresh process: screens an earlier run in this JVM asked for and never got are not shown now.
        while (shadowOf(app).getNextStartedActivity() != null) {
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

    /** Ends the run's activities, as the process ending would (managers that track them forget them), and stops the stand-in backend. */
    public void stop() {
        for (boolean top = true; !stack.isEmpty(); top = false) {
            ActivityController<? extends Activity> controller = stack.pop();
            try {
                (top ? controller.pause().stop() : controller).destroy();
            } catch (RuntimeException e) {
                System.out.println("[driver] " + controller.get().getClass().getSimpleName() + " did not end cleanly: " + e);
            }
        }
        // The app's ObjectBox stores close with its process, so the next run opens its own.
        for (Class<?> holder : new Class<?>[] {com.live.base.utils.BoxDataManager.class, com.live.base.utils.BoxStoreHelper.class,
                com.live.base.utils.ReportBoxManager.class, com.live.module_message.utils.MessageStore.class,
                com.live.module_pay.utils.OrderBoxStore.class}) {
            try {
                Field field = holder.getDeclaredField("boxStore");
                field.setAccessible(true);
                Object store = field.get(null);
                if (store != null) {
                    ((io.objectbox.BoxStore) store).close();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (stub != null) {
            stub.stop();
            stub = null;
        }
        // The call signalling's shared client logs out with the process: the next run's user logs in anew.
        com.live.module_video_chat.rtm.RtmManager rtm = com.live.module_video_chat.rtm.RtmManager.Companion.getInstance();
        rtm.logout();
        rtm.setConnected(false);
        // So does the settings store's reference (SharedPreferencesTools keeps its first one): the
        // next run's application opens its own, as a new process does, and not this run's language.
        try {
            Field settings = SharedPreferencesTools.class.getDeclaredField("sharedPreferences");
            settings.setAccessible(true);
            settings.set(SharedPreferencesTools.INSTANCE, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The run's timers on RxJava's shared threads end with it, as with its process.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    public String command(String line) throws Exception {
        // "{code <phone or email>}" stands for the latest code the stub sent there, e.g. "{code +62 81234567890}".
        java.util.regex.Matcher codeRef = java.util.regex.Pattern.compile("\\{code ([^}]+)\\}").matcher(line);
        if (codeRef.find()) {
            line = line.substring(0, codeRef.start()) + code(codeRef.group(1)) + line.substring(codeRef.end());
        }
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "show":
                break;
            case "tap":
                // The first match that takes the click (a title bar may read the same as its page's button).
                View target = find(line.substring(3).trim(), Driver::takesClick);
                target = target != null ? target : find(line.substring(3).trim());
                if (!target.performClick() && !clickItem(target) && target.getParent() instanceof View) {
                    ((View) target.getParent()).performClick();
                }
                break;
            case "type":
                ((EditText) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                current().onBackPressed();
                break;
            case "hold":
                // A long press on a view, e.g. "hold iv_cover": its OnLongClickListener decides.
                find(line.substring(4).trim()).performLongClick();
                break;
            case "ime":
                // The keyboard's action key on an edit field, e.g. "ime ev_searach send" (default: the key its imeOptions ask for).
                TextView field = (TextView) find(parts[1]);
                field.onEditorAction(parts.length > 2
                        ? android.view.inputmethod.EditorInfo.class.getField("IME_ACTION_" + parts[2].toUpperCase()).getInt(null)
                        : field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                break;
            case "wait":
                waitFor(Long.parseLong(parts[1]));
                break;
            case "key":
                // A key as the device sends it (down, then up), e.g. "key BACK": the activity's onKeyDown decides.
                int code = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + parts[1].toUpperCase());
                current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
                current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
                break;
            case "stub":
                // The outside world: a GET of a stub-only endpoint (README), e.g. "stub call?from=10001&to=200001".
                String answer = stubGet(line.substring(4).trim());
                return "stub: " + answer + "\n" + settle();
            case "open":
                // A route opened as the app's own code opens one (ARouter), for a screen no shown view leads to;
                // extras after it: "open /video/call callUid=10001 isCall:int=1" (name=string, name:int=number).
                com.alibaba.android.arouter.facade.Postcard card = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(parts[1]);
                for (String extra : parts.length > 2 ? parts[2].split("\\s+") : new String[0]) {
                    String[] kv = extra.split("=", 2);
                    if (kv[0].endsWith(":int")) {
                        card.withInt(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
                    } else {
                        card.withString(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                }
                card.navigation();
                break;
            case "scroll":
                // A list flung to its end, so its scroll listeners run as under a finger.
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(parts[1]);
                list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
                waitFor(1000);
                break;
            case "signin":
                // A new stand-in account signed in, then the app opened again from the launcher.
                signIn();
                Application app = RuntimeEnvironment.getApplication();
                launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            default:
                return "unknown command: " + parts[0];
        }
        return settle();
    }

    /** GET <stub>/stub/<path>: the answer's text. */
    public String stubGet(String path) throws Exception {
        java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(stub.url() + "stub/"
                + path.replace(" ", "%20").replace("\"", "%22").replace("{", "%7B").replace("}", "%7D")).openConnection();
        try (java.io.InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    /** The latest SMS or email code the stub sent to this phone ("+62 812...") or email (GET stub/codes). */
    public String code(String to) throws Exception {
        String answer = stubGet("codes?to=" + java.net.URLEncoder.encode(to, java.nio.charset.StandardCharsets.UTF_8));
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("code").getAsString();
    }

    /** A row of a ListView (an AdapterView) is clicked through its list, as a finger on the row does. */
    private static boolean clickItem(View view) {
        View row = row(view);
        if (row == null) {
            return false;
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        return list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The row of a list (AdapterView) that holds this view, or null. */
    private static View row(View view) {
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                return row;
            }
        }
        return null;
    }

    /** Whether tap's click lands: the view, its list row or its parent takes it. */
    private static boolean takesClick(View view) {
        return view.isClickable() || row(view) != null
                || (view.getParent() instanceof View && ((View) view.getParent()).isClickable());
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and background work for this long, in steps. */
    public void waitFor(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (current() != null) {
                drawSurfaces(current().getWindow().getDecorView());
            }
        }
    }

    /** The device draws the screen: a shown TextureView gets its surface once (onSurfaceTextureAvailable). */
    private void drawSurfaces(View view) {
        if (view instanceof TextureView && view.isShown() && ((TextureView) view).getSurfaceTextureListener() != null && surfaces.add(view)) {
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * The device's media player: a video plays for as long as its file says (the duration in its mp4
     * header, the mvhd box), and its first frame shows as it starts; a file that can't be read fails.
     */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            byte[] file;
            try (java.io.InputStream in = new java.net.URL((String) path.get(source)).openStream()) {
                file = in.readAllBytes();
            }
            int header = new String(file, java.nio.charset.StandardCharsets.ISO_8859_1).indexOf("mvhd");
            if (header < 0) {
                throw new java.io.IOException("no mp4 header");
            }
            java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(file);
            box.position(header + 4);
            boolean wide = box.get() == 1;
            box.position(box.position() + 3 + (wide ? 16 : 8));
            long scale = box.getInt();
            long length = wide ? box.getLong() : box.getInt() & 0xffffffffL;
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) (length * 1000 / scale), 0);
            info.scheduleEventAtOffset(1, (player, shadow) -> shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0));
            return info;
        } catch (Exception e) {
            throw new IllegalStateException("the player can't read " + source, e);
        }
    }

    /** Runs what is due, starts the activities the app asked for, drops the finished ones. */
    private String settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean finished = dropFinished() | runServices();
            if (next == null && !finished) {
                break;
            }
            if (next != null) {
                launch(next);
            }
        }
        return show();
    }

    /** Runs the services the app started (created once, then each start) and destroys the stopped ones. */
    @SuppressWarnings("unchecked")
    private boolean runServices() throws ClassNotFoundException {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean started = false;
        for (Intent intent; (intent = app.getNextStartedService()) != null; started = true) {
            if (intent.getComponent() == null) {
                continue; // by action only: a library's service that the platform would resolve
            }
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        for (Intent intent; (intent = app.getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> service = intent.getComponent() == null ? null
                    : services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        return started;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            // Another app's screen (a sign-in service, a browser, the installer) does not run here.
            System.out.println("[driver] outside the app: " + intent);
            outside.add(intent);
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // As Android orders it: the old screen pauses, the new one starts and resumes, then the old one stops.
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            previous.pause();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    private boolean dropFinished() {
        boolean dropped = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                boolean top = controller == stack.peek();
                stack.remove(controller);
                controller.pause().stop().destroy();
                if (top && !stack.isEmpty()) {
                    // As Android does, the screen below gets the result of one it started for a result.
                    ShadowActivity done = shadowOf(controller.get());
                    try {
                        shadowOf(stack.peek().restart().get()).receiveResult(controller.get().getIntent(), done.getResultCode(), done.getResultIntent());
                    } catch (NullPointerException e) {
                        if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                            throw e; // else it was started without a result request
                        }
                    }
                    stack.peek().resume();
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
        // The language the screen is shown in (the app's MultiLanguage choice, or the device's).
        out.append("locale ").append(activity.getResources().getConfiguration().getLocales().get(0).toLanguageTag()).append('\n');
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
        CharSequence hint = view instanceof EditText ? ((EditText) view).getHint() : null;
        if (id != null || (text != null && text.length() > 0) || hint != null) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof androidx.recyclerview.widget.RecyclerView
                    && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
                out.append(" items=").append(((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount());
            }
            if (hint != null) {
                out.append(" hint \"").append(hint).append('"');
            }
            if (view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).isChecked()) {
                out.append(" checked");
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
        View found = find(target, view -> true);
        if (found == null) {
            throw new IllegalArgumentException("no shown view with id or text " + target);
        }
        return found;
    }

    /** The first shown view (a dialog's first) with this id name, text, hint or description that passes the test, or null. */
    private View find(String target, java.util.function.Predicate<View> test) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            View found = find(root, target, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of this type on the current screen, or null. */
    public <T extends View> T first(Class<T> type) {
        return first(current().getWindow().getDecorView(), type);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, String target, java.util.function.Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (target.equals(idName(view))
                || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))
                || (view instanceof EditText && ((EditText) view).getHint() != null
                        && target.contentEquals(((EditText) view).getHint()))
                || (view.getContentDescription() != null && target.contentEquals(view.getContentDescription()))) {
            if (test.test(view)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, test);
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
            // ARouter drops a group from groupsIndex once it has loaded it into Warehouse.routes
            // (an earlier test in this JVM may have): read those too.
            Field loaded = warehouse.getDeclaredField("routes");
            loaded.setAccessible(true);
            for (com.alibaba.android.arouter.facade.model.RouteMeta meta
                    : ((Map<String, com.alibaba.android.arouter.facade.model.RouteMeta>) loaded.get(null)).values()) {
                routes.put(meta.getDestination().getName(), meta.getPath());
            }
        }
        return routes.getOrDefault(className, "-");
    }
}
