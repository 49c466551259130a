/*
 * Process-wide mutable ad configuration shared through static fields; AdsSplashUtils overwrites
 * the flags and colors it reads with stored and server values, so these initializers apply only
 * until that happens. Color fields hold "#"-prefixed hex strings.
 */
package com.belrivio.autoconnectbluetooth.ads;

public class AdsVariable {
    public static String ads_loading_flg = "0";
    public static String ads_loading_flg_all = "0";
    public static String appOpen = "11";
    public static String appOpen_on_splash = "11";
    public static String fullscreen_preload = "11";
    public static String pubId = "11";
    public static String native_bg_color = "#FBFBFB";
    public static String native_text_color_title = "#000000";
    public static String native_text_color_body = "#000000";
    public static String native_text_color_app_name = "#000000";
    public static String native_text_color_sp_con = "#000000";
    public static String native_button_text_color = "#ffffff";
    public static String native_button_color = "#6B9FCF";
    public static String native_ad_tag_bg = "#E0E0E0";
    public static String native_ad_tag_text = "#000000";
    public static String full_Splash_Activity = "11";
    public static String fullscreen_Home = "11";
    public static AdsPreloadUtils adsPreloadUtilslang;

    public static String banner_home = "11";
    public static String native_lang = "11";
    public static String home_AdFlagOnline = "1";
    public static String displayqr_AdFlagOnline = "1";
    public static String fullscreen_displayqr_back = "11";
    /**
     * Length in seconds of the splash countdown that waits for the app open ad.
     */
    public static long appOpenSplashTime = 30;
}
