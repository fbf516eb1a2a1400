/*
 * Holds fixed app identifiers, storage paths and the supported language codes. It also builds the
 * language and client-info strings from stored preferences and device data.
 */
package com.live.base.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.live.base.base.BaseApp;
import com.live.base.utils.Utils;
import com.live.base.utils.ChannelRegistry;
import com.live.library_utils.SharedPreferencesTools;

public class SystemConfig {
    public static final String PACKAGE_NAME = "com.live.andu";
    public static final String FILE_PROVIDER = "com.live.andu.fileprovider";
    /**
     * Computed when SystemConfig is first initialized, from ChannelRegistry's storage directory.
     */
    public static final String ROOT_PATH = ChannelRegistry.getStorageDir().getPath() + "/memechat";
    public static final String CACHE_AVATAR = ROOT_PATH + "/avatar";
    public static final String ENG = "en";
    public static final String VI = "vi";
    public static final String ID_ID = "id-id";
    public static final String AR_SA = "ar-sa";
    /**
     * 语言
     */
    public static final String[] LANGUAGES = {ENG,ID_ID,AR_SA,VI};
    /**
     * 获取语言
     */
    public static String getLanguage(){
        // The stored int is an index into LANGUAGES, so it must be 0 to 3: 0 gives en, 1 id-id, 2
        // ar-sa and 3 vi.
        int language = SharedPreferencesTools.INSTANCE.getInt("language");
        String s = LANGUAGES[language];
        if (TextUtils.isEmpty(s)){
            s = ENG;
        }
        return s;
    }

    /**
     * andu,version,android+model,os version,channel
     */
    public static String getApplicationInfo(){
        Context context = BaseApp.INSTANCE;
        String version = Utils.getVersionName(context);
        String sysVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String channel = SharedPreferencesTools.INSTANCE.getStringOrDefault("ymchannel","");
        // The model follows "android" with no comma between them, and an unset channel leaves the
        // string ending in a comma.
        String s = "andu," + version.trim() + ",android" + model.trim() + "," + sysVersion.trim() + "," + channel;
        return s;
    }
}
