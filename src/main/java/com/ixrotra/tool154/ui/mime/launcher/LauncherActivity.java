/*
 * Launch screen that holds startup until the user has consented, then hands off to the main
 * screen. onCreate shows a consent dialog on first run, as tracked by AgreementUtil. If consent
 * already exists, it goes straight to the presenter's onPermissionsGranted; agreeing in the dialog
 * records consent and calls the same method. The LauncherView callback toMain initializes
 * BaseCoreManager for App.channelName, and when that finishes, start shows the splash in
 * binding.container. When the splash ends, MainActivity opens and this activity finishes. A masker
 * view can swallow touches while BaseCoreManager asks for that.
 */
package com.ixrotra.tool154.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.AgreementUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.ixrotra.tool154.common.App;
import com.ixrotra.tool154.databinding.ActivityLauncherBinding;
import com.ixrotra.tool154.ui.mime.main.MainActivity;

/**
 *描述：闪屏页面
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because the already-agreed branch
        // calls it at once.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        //遮罩层是否拦截触摸事件
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so views under the mask get nothing;
                // returning false lets the touch pass through.
                if (BaseCoreManager.getInstance().shouldBlockTouch()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void permissionsCheck() {
        //尚未同意过的话弹出权限说明弹窗
        if (!AgreementUtil.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            //已经申请过权限，直接初始化操作
            presenter.onPermissionsGranted();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.OnPermissionsListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page gets the channel and privacy URL extras; the agreement page
                // below gets the terms URL instead.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "i国开");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "i国开");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
            }

            @Override
            public void onRefuse() {
                // Nothing else happens here: there is no presenter call, so startup does not go
                // past the dialog in this code.
                VTBApplication.getVtbApplication().onPrivacyRefused();
            }

            @Override
            public void onAgree() {
                VTBApplication.getVtbApplication().onPrivacyAgreed();
                // Consent is stored after the presenter flow starts, so the next launch skips the
                // dialog.
                presenter.onPermissionsGranted();
                AgreementUtil.setAgreed(LauncherActivity.this, true);
            }
        });
        // Skips showing the dialog when the activity is already finishing, since its window is
        // going away.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        //展示开屏，结束后进入主页
        BaseCoreManager.getInstance().showSplash(this, binding.container, new BaseCoreManager.SplashCallback() {
            @Override
            public void onSplashFinished() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from MainActivity
                // does not return to the splash.
                finish();
            }
        });
    }




    @Override
    public void toMain() {
        //按渠道初始化，完成后调用start()
        BaseCoreManager.getInstance().init(LauncherActivity.this, App.channelName,
                new BaseCoreManager.InitCallback() {

                    @Override
                    public void onInitFinished() {
                        start();
                    }
                });
    }


}
