/*
 * Holds the fully qualified names of the module application classes. moduleApps is public and
 * non-final, so any caller can replace or reorder the list.
 */
package com.live.base.config;

public class AppConfig {
    private static final String Loginpp ="com.live.andu.login.LoginApp";
    private static final String MessageApp = "com.live.module_message.MessageApp";
    private static final String PayApp = "com.live.module_pay.PayApp";
    private static final String VideoApp = "com.live.module_video_chat.VideoApp";
    private static final String mainApp = "com.live.module_main.MainApp";
    public static String[] moduleApps = new String[]{Loginpp,MessageApp,PayApp,VideoApp,mainApp};
}
