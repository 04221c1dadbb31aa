/*
 * Courses-by-major screen: nine icons each open FindMoreActivity with their own index from 0 to 8.
 * At setup, if the local major table is empty, a single JSON request goes to the presenter. Its
 * reply is parsed and inserted in queryJsonSuccess, and nothing is shown on this screen. A native
 * ad fills the container at setup, and an interstitial ad is requested on every resume.
 */
package com.ixrotra.tool154.ui.mime.main.fra;

import android.view.View;

import com.aiguok.lmjnr.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.FraMain02Binding;
import com.ixrotra.tool154.entitys.MajorEntity;
import com.ixrotra.tool154.find.FindMoreActivity;
import com.ixrotra.tool154.ui.mime.main.MainPresenter;
import com.ixrotra.tool154.ui.mime.main.MainPresenterApi;
import com.ixrotra.tool154.ui.mime.main.MainView;

import java.util.List;

/**
 * 专业课程
 */

public class TwoMainFragment extends BaseFragment<FraMain02Binding, MainPresenterApi> implements MainView {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        // Routes the layout's click handlers to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter must exist before the count check, because the fetch below calls it.
        createPresenter(new MainPresenter(this));
        long count = DatabaseManager.getInstance(mContext).getMajorDao().queryCount();
        // The download happens only while the major table has no rows; once data is stored, later
        // setups skip it.
        if (count == 0) {
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=AKWWBTJU1068972621976317952");
        }
        // The native ad is placed whether or not a download started.
        AdManager.getInstance().showNative(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_rwjx:
                // The index passed is the only thing that tells FindMoreActivity which category to
                // show; the icons map to 0 through 8 in the order they appear here.
                FindMoreActivity.startActivity(mContext, 0);
                break;

            case R.id.iv_ys:
                FindMoreActivity.startActivity(mContext, 1);
                break;

            case R.id.iv_mks:
                FindMoreActivity.startActivity(mContext, 2);
                break;

            case R.id.iv_zfjx:
                FindMoreActivity.startActivity(mContext, 3);
                break;

            case R.id.iv_jjgl:
                FindMoreActivity.startActivity(mContext, 4);
                break;

            case R.id.iv_lg:
                FindMoreActivity.startActivity(mContext, 5);
                break;

            case R.id.iv_jyjx:
                FindMoreActivity.startActivity(mContext, 6);
                break;

            case R.id.iv_wyjx:
                FindMoreActivity.startActivity(mContext, 7);
                break;

            case R.id.iv_nl:
                FindMoreActivity.startActivity(mContext, 8);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the second-page interstitial on every resume.
        AdManager.getInstance().showInterstitial(getActivity(), AdPosition.SECOND_PAGE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void queryJsonSuccess(String key, String json) {
        // The key argument is not used. A reply that fails to parse, or an insert that throws, is
        // printed and dropped, leaving the table empty so the next setup fetches again.
        try {
            Gson gson = new Gson();
            List<MajorEntity> majorEntities = gson.fromJson(json, new TypeToken<List<MajorEntity>>() {
            }.getType());
            // A null or empty list inserts nothing.
            if (majorEntities != null && !majorEntities.isEmpty()) {
                DatabaseManager.getInstance(mContext).getMajorDao().insert(majorEntities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
