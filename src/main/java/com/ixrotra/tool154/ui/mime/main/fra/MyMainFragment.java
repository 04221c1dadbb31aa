/*
 * The mine tab: a personalization switch backed by BaseCoreManager, plus rows that open the
 * agreement, privacy, feedback and about pages. initView loads the stored setting into the switch.
 * bindEvent routes layout clicks to onClickCallback, which dispatches on the view id. onResume
 * reports the MINE screen to BaseCoreManager each time the tab resumes.
 */
package com.ixrotra.tool154.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.basecore.ScreenType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacySettingHelper;
import com.ixrotra.tool154.common.App;
import com.ixrotra.tool154.databinding.FraMainMyBinding;

/**
 * 描述:
 * 我的界面
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {

        boolean isOPen = BaseCoreManager.getInstance().isPersonalizedEnabled(getActivity());
        // The state is set before the listener is attached, so loading it does not write the same
        // value back through setPersonalizedEnabled.
        binding.stGxh.setChecked(isOPen);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseCoreManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked);
            }
        });
        // Hides the privacy-settings row, whose click would open PrivacySettingHelper below.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
        // Gives onClickCallback to the binding as its click listener; views that use it are
        // dispatched by id below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_yinsi_setting:
                new PrivacySettingHelper(getActivity()).open();
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // Same extras as the launcher dialog's agreement link: the type name, the display
                // names and App.termsUrl.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "i国开");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The privacy page also gets the channel name, matching the launcher dialog's
                // privacy link.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "i国开");
                intent.putExtra("channelType",App.channelName);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first show, so returning from a page opened here
        // reports the screen again.
        BaseCoreManager.getInstance().onScreenResume(getActivity(), ScreenType.MINE);
    }

}
