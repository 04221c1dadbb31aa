// Stand-in for the maker's ad and channel services (com.viterbi.basecore): no ads and no splash here. Init and the
// splash report finished at once, nothing blocks touches, and the personalised setting is kept across launches.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class BaseCoreManager {
    private static final BaseCoreManager INSTANCE = new BaseCoreManager();
    private static final String PERSONALIZED = "personalized";

    public interface InitCallback {
        void onInitFinished();
    }

    public interface SplashCallback {
        void onSplashFinished();
    }

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitFinished();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onSplashFinished();
    }

    public boolean shouldBlockTouch() {
        return false;
    }

    public void onMainPageReady(Activity activity) {
    }

    public void onScreenResume(Activity activity, ScreenType screenType) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PERSONALIZED, Context.MODE_PRIVATE).getBoolean(PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PERSONALIZED, Context.MODE_PRIVATE).edit().putBoolean(PERSONALIZED, enabled).apply();
    }
}
