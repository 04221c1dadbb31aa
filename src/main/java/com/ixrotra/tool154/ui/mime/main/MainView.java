package com.ixrotra.tool154.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainView extends BaseView {

    /**
     * The second argument holds the JSON of the second response.
     */
    void queryJsonSuccess(String key, String json);


}
