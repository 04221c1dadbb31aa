// Stand-in for the maker's ad service (com.viterbi.basecore): shows no ads.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity, AdPosition position) {
    }

    public void showNative(Activity activity, ViewGroup container) {
    }
}
