/*
 * Presenter contract for the launch screen, entered once consent exists.
 */
package com.ixrotra.tool154.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * 描述：启动页面presenter接口层
 */
public interface LauncherPresenter extends BasePresenter {
    void onPermissionsGranted();
}
