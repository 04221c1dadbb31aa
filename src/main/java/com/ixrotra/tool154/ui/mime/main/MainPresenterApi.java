/*
 * Presenter contract for the main screen's keyed JSON lookup.
 */
package com.ixrotra.tool154.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenterApi extends BasePresenter {
    void queryJson(String key);
}
