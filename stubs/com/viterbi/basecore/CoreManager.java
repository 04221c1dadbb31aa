// Stand-in for the maker's ad service (com.viterbi.basecore): fills no containers and shows no ads.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void fillContainerView(Activity activity, ViewGroup container) {
    }

    public void showContainerView(Activity activity, ViewGroup container) {
    }

    public void showForActivity(Activity activity) {
    }
}
