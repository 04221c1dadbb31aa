/*
 * Main screen hosting four fragments in a ViewPager2, switched only through four radio buttons.
 * initView builds the fragment list and a radio-button list in the same order, so index i in one
 * matches index i in the other. Those indexes also match the page numbers in
 * onCheckedChangeListener. Checking a button moves the pager, and a page change checks the
 * matching button with its listener detached, so the two never call back into each other. Once
 * everything is wired, the activity tells BaseCoreManager the main page is ready.
 */
package com.ixrotra.tool154.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.ixrotra.tool154.databinding.ActivityMainBinding;
import com.ixrotra.tool154.ui.mime.main.fra.MyMainFragment;
import com.ixrotra.tool154.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.tool154.ui.mime.main.fra.ThreeMainFragment;
import com.ixrotra.tool154.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 4个主fragment
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenterApi> implements MainView {
    /**
     * Indexed by page position; its order must stay in step with mFragmentList and with the switch
     * in onCheckedChangeListener.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        //条目切换
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this, mFragmentList);
        // With four pages, a limit of 3 keeps every other page in range of the current one, so all
        // four fragments stay alive while switching.
        binding.mainPage.setOffscreenPageLimit(3);//缓存条目设置
        binding.mainPage.setAdapter(mainPager2Adapter);
        // Swiping is off, so pages change only through setCurrentItem calls from the radio
        // buttons.
        binding.mainPage.setUserInputEnabled(false);//禁止滑动
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton rb = radiobuttons.get(position);
                // Detaching first stops setChecked from firing onCheckedChangeListener and calling
                // setCurrentItem again for the page just selected.
                rb.setOnCheckedChangeListener(null);          // 清空监听避免死循环
                rb.setChecked(true);                          // 同步RadioButton
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        //条目切换监听
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        BaseCoreManager.getInstance().onMainPageReady(this);

    }

    /**
     * Declared below initView but set up as a field when the activity is built, so it is non-null
     * by the time initView attaches it. Only the checked event acts; a button being unchecked is
     * ignored. For example, tapping rb_three calls setCurrentItem(2), which triggers
     * onPageSelected(2), which silently re-checks rb_three.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }

        }
    };


    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }



    @Override
    public void networkstateChange(boolean isConnected) {

    }

    @Override
    public void queryJsonSuccess(String key, String json) {


    }
}
