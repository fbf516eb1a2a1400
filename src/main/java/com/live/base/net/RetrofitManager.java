/*
 * Lazily built singleton that hands out Retrofit service proxies for two base URLs. Its
 * constructor builds one OkHttp configuration and, from it, two Retrofit instances. getService
 * first looks in serviceCache. On a miss, it binds the service interface to one of the two
 * Retrofit instances in retrofitMap, creates the proxy and caches it. clear drops every binding,
 * every proxy and both Retrofit instances. The next request then rebuilds them, reading the base
 * URLs and the feature flag again.
 */
package com.live.base.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.live.base.FeatureFlags;
import com.live.base.language.ServiceUtils;
import com.live.base.net.interceptor.TokenInterceptor;
import com.live.base.utils.Utils;
import com.live.library_utils.GsonTools;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Holder idiom: the JVM creates the instance once, thread-safely, when getInstance first
     * touches this class.
     */
    private static class InstanceHolder {
        private final static RetrofitManager instance = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Maps each service interface to the Retrofit instance that will create it. putRetrofit can
     * set a binding before the default one is chosen.
     */
    private HashMap<Class, Retrofit> retrofitMap = new HashMap<>();
    private ConcurrentHashMap<Class, Object> serviceCache = new ConcurrentHashMap<>();
    private Retrofit retrofit;
    private Retrofit retrofitJava;

    private RetrofitManager() {
        initRetrofit();
    }

    private void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each give up after 15 seconds.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        // It is added before the logging interceptor, so when logging is on, the log shows
        // requests as TokenInterceptor has already changed them.
        builder.addInterceptor(new TokenInterceptor());
        builder.retryOnConnectionFailure(true);
        // Body logging and the Stetho network interceptor are added only when the feature flag is
        // on.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(ServiceUtils.INSTANCE.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonTools.INSTANCE.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        // Same client settings with a different base URL. builder.build() is called again, so this
        // instance gets its own OkHttpClient.
        retrofitJava = new Retrofit.Builder()
                .baseUrl(ServiceUtils.INSTANCE.getBaseUrlJava())
                .addConverterFactory(GsonConverterFactory.create(GsonTools.INSTANCE.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    public <T> void putRetrofit(Class<T> service, Retrofit retrofit) {
        retrofitMap.put(service, retrofit);
    }

    public <T> void selectRetrofit(boolean isBaseUrlJava, Class<T> service) {
        // After clear has nulled both fields, this rebuilds them before any new binding is made.
        if (retrofit == null || retrofitJava == null) {
            initRetrofit();
        }
        // Example: selectRetrofit(true, Api.class) binds Api to the second base URL, and false
        // binds it to the first.
        putRetrofit(service, isBaseUrlJava ? retrofitJava : retrofit);
    }

    public void clear() {
        retrofitMap.clear();
        serviceCache.clear();
        retrofit = null;
        retrofitJava = null;
    }

    /**
     * Asks for the first base URL, but an existing cached proxy or binding for the service takes
     * precedence.
     */
    public <T> T get(Class<T> service) {
        return getService( false, service);
    }

    public <T> T getService(boolean isJava, Class<T> service) {
        // A cached proxy is returned whatever isJava says, so the first call for a service fixes
        // its base URL until clear.
        Object cache = serviceCache.get(service);
        if (cache != null) {
            return Utils.cast(cache);
        }
        // A binding made earlier through putRetrofit is kept. isJava matters only when the service
        // has no binding yet.
        if (retrofitMap.get(service) == null) {
            selectRetrofit(isJava, service);
        }

        Retrofit retrofit = retrofitMap.get(service);
        if (retrofit != null) {
            Object o = retrofit.create(service);
            serviceCache.put(service, o);
            return (T) o;
        }
        // Reached only if the map holds no Retrofit for the service after selection.
        return null;
    }
}
