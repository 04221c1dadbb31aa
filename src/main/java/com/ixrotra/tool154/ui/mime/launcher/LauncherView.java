/*
 * View contract letting the presenter start SDK init and then the splash.
 */
package com.ixrotra.tool154.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
