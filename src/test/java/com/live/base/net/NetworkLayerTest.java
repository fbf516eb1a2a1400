/*
 * Tests the app's network classes without any UI. Before each test, a StubServer is started, its
 * url is put in the andu.server property and RetrofitManager is cleared before any service is
 * requested. subscribe runs a call through RxHelper's applySchedulers and successData, then
 * through a BaseObserver subclass that puts either the data or the error into an AtomicReference.
 * await pumps the main looper until that reference is filled. One test checks that a stored apikey
 * goes with later calls; the other checks that a rejected key gives code 2, clears the key and
 * starts LoginActivity.
 */
package com.live.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.live.andu.driver.ShadowDexFile;
import com.live.andu.login.api.AccountApi;
import com.live.andu.login.bean.ApiKeyResult;
import com.live.base.api.ApiService;
import com.live.base.bean.Broadcaster;
import com.live.base.net.exception.ServerException;
import com.live.library_utils.SharedPreferencesTools;
import com.live.stub.backend.StubServer;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own network layer (RetrofitManager, TokenInterceptor, RxHelper, BaseObserver) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class NetworkLayerTest {
    private StubServer stub;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own server, stopped in stopBackend.
        stub = StubServer.start(0);
        System.setProperty("andu.server", stub.url());
        RetrofitManager.getInstance().clear();
        // BaseObserver navigates without a context, so ARouter starts activities from the
        // application it was initialised with. It initialises once per class loader, which
        // Robolectric shares between tests: point it at this test's application, as in a fresh
        // process.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // mContext is static, so it is set with a null receiver.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most 500 rounds of 20 ms, about 10 seconds, before failing with "timed out".
        // Each round idles the main looper so results handed to the main thread are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The reference stays null until onNext stores the data or onError stores the Throwable; await
     * polls for exactly that.
     */
    private static <T> AtomicReference<Object> subscribe(Observable<BaseResponse<T>> call) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.compose(RxHelper.INSTANCE.<BaseResponse<T>>applySchedulers())
                .compose(RxHelper.INSTANCE.<T>successData())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onNext(T t) {
                        outcome.set(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs before the outcome is set. So
                        // once await sees a value, the session clearing and the LoginActivity
                        // start checked in loggedOutAnswerClearsSessionAndOpensLogin have already
                        // happened.
                        super.onError(e);
                        outcome.set(e);
                    }
                });
        return outcome;
    }

    @Test
    public void signedInCallCarriesTheApiKey() throws Exception {
        // A third-party login with a token and "facebook" yields an ApiKeyResult holding the key
        // and the uid.
        AtomicReference<Object> login = subscribe(RetrofitManager.getInstance().get(AccountApi.class)
                .thirdPartyLogin("token-of-test", "facebook"));
        await(() -> login.get() != null);
        ApiKeyResult key = (ApiKeyResult) login.get();
        // Storing the key under "apikey" is what the next call must carry for the server to know
        // the user.
        SharedPreferencesTools.putString2("apikey", key.getAppkey());

        AtomicReference<Object> me = subscribe(RetrofitManager.getInstance().get(ApiService.class).getAccountV3());
        await(() -> me.get() != null);
        // The uid from getAccountV3 matching the login's uid shows the request was signed with
        // that key.
        assertEquals(String.valueOf(key.getUid()), ((Broadcaster) me.get()).getUid());
    }

    @Test
    public void loggedOutAnswerClearsSessionAndOpensLogin() throws Exception {
        // The server never issued this key, so it answers with the logged-out result.
        SharedPreferencesTools.putString2("apikey", "a-key-the-server-never-issued");
        AtomicReference<Object> me = subscribe(RetrofitManager.getInstance().get(ApiService.class).getAccountV3());
        await(() -> me.get() != null);

        // Code 2 reaches onError as a ServerException, after BaseObserver has emptied the stored
        // apikey and started LoginActivity through ARouter's application context.
        assertEquals(2, ((ServerException) me.get()).getCode());
        assertEquals("", SharedPreferencesTools.getString("apikey"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals("com.live.andu.login.ui.LoginActivity", next.getComponent().getClassName());
    }
}
