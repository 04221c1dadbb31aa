/*
 * Application class with static settings: a channel name and privacy and terms pages from the
 * app's assets.
 */
package com.ixrotra.tool154.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static String channelName = "official";
    public static String privacyUrl = "file:///android_asset/privacy.html";
    public static String termsUrl = "file:///android_asset/terms.html";
}
