// Stand-in for the maker's base library (com.viterbi.common), written from its callers: the application, reachable
// from anywhere. The privacy answers start no services here: nothing in this stand-in waits for them.
package com.viterbi.common.base;

import android.app.Application;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getVtbApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void onPrivacyAgreed() {
    }

    public void onPrivacyRefused() {
    }
}
