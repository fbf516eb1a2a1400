/*
 * Base Application for the app. A static block sets SmartRefreshLayout's default header and
 * footer. attachBaseContext passes the context through MultiLanguage.setLocal, and onCreate runs
 * initBase only in the main process. initBase stores the application in INSTANCE, runs the
 * initializers in a fixed order, and registers lifecycle callbacks. These keep
 * ActivityStackManager in step with created and destroyed activities and call send_heart on every
 * start and stop. send_heart keeps ONSTART as the opposite of the last seen foreground state and
 * posts it on SEND_HEART only when that state flips.
 */
package com.live.base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.live.base.FeatureFlags;
import com.live.base.config.ModuleAppInit;
import com.live.base.language.MultiLanguage;
import com.live.base.utils.ActivityStackManager;
import com.live.base.utils.AppInitializer;
import com.live.base.utils.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public abstract class BaseApp extends Application implements ModuleAppInit {
    /**
     * Null until the first send_heart call; after that it holds the opposite of the foreground
     * state at the last change.
     */
    public static Boolean ONSTART;
    public static Application INSTANCE;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setDrawableSize(20f);
                return classicsFooter;
            }
        });
    }

    private void initBase() {
        INSTANCE = (Application) getApplicationContext();
        // Returns before any initializer runs when Utils.isAppAlive reports false, so no lifecycle
        // callbacks are registered either.
        if (!Utils.isAppAlive(INSTANCE)) {
            return;
        }
        AppInitializer.INSTANCE.initRouter(INSTANCE);
        AppInitializer.INSTANCE.initLiveEventBus(INSTANCE);
        AppInitializer.INSTANCE.initLibraryUtils(INSTANCE);
        AppInitializer.INSTANCE.initLanguage(INSTANCE);
        AppInitializer.INSTANCE.initModules(INSTANCE);
        AppInitializer.INSTANCE.initFlurry(INSTANCE);
        AppInitializer.INSTANCE.initFacebook(INSTANCE);
        // Stetho setup runs only when the cached feature flag is on.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            AppInitializer.INSTANCE.initStetho(INSTANCE);
        }

        INSTANCE.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityStackManager.getInstance().push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                send_heart();
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                send_heart();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().remove(activity);
            }
        });
    }

    // 前后台切换时通过SEND_HEART发送新的状态
    private void send_heart() {
        // The first call only seeds the value: in the foreground, ONSTART becomes false and
        // nothing is posted. If the app later goes to the background, isAppOnForeground returns
        // false, which equals ONSTART, so ONSTART turns true and true is posted. While the state
        // stays the same the two differ, and nothing happens.
        if (ONSTART == null) {
            ONSTART = !Utils.isAppOnForeground(INSTANCE);
        } else if (ONSTART == Utils.isAppOnForeground(INSTANCE)) {
            ONSTART = !Utils.isAppOnForeground(INSTANCE);
            LiveEventBus.get("SEND_HEART").post(ONSTART);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the application's base context is already the one that
        // MultiLanguage.setLocal returned.
        super.attachBaseContext(MultiLanguage.INSTANCE.setLocal(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MultiLanguage.INSTANCE.onConfigurationChanged(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app skip initBase, so none of the initializers or lifecycle
        // callbacks run there.
        if (Utils.isMainProcess(this)) {
            initBase();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
