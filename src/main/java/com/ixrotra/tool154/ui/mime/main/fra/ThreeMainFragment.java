/*
 * Study-progress screen: lists stored videos in one column, split into unfinished and finished by
 * two radio buttons. The list reloads at setup, whenever a button becomes checked, and on every
 * resume. An empty result hides the list. Tapping a row opens the player, and two icons open
 * SkillFinishActivity with different titles. A banner ad is placed at setup and an interstitial ad
 * on every resume.
 */
package com.ixrotra.tool154.ui.mime.main.fra;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.ProgressAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.FraMain03Binding;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.skills.SkillFinishActivity;
import com.ixrotra.tool154.study.VideoShowActivity;
import com.ixrotra.tool154.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习进度
 */

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        progressAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoEntity>() {
            @Override
            public void onItemClick(View itemView, int position, VideoEntity videoEntity) {
                // Opens the player with the tapped row's entity.
                VideoShowActivity.start(mContext, videoEntity);
            }
        });
    }

    @Override
    public void initView() {
        // Created before the adapter, which is built on it; showList refills it in place.
        videoEntities = new ArrayList<>();
        progressAdapter = new ProgressAdapter(mContext, videoEntities, R.layout.item_study_pro);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Spacing of 10dp, converted to pixels for the current screen density.
        binding.recycler.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext, 10)));
        binding.recycler.setAdapter(progressAdapter);
        // Both buttons share one listener, which tells them apart by view id.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        // Starts on the unfinished list, matching the onResume choice while rbTwo is unchecked.
        showList("未完成");
        AdManager.getInstance().showBanner(getActivity(), binding.container5);
    }

    private ProgressAdapter progressAdapter;
    private List<VideoEntity> videoEntities;

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        // Only a button becoming checked triggers a load; the callback for a button losing its
        // check is ignored.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_one:
                    showList("未完成");
                    break;
                case R.id.rb_two:
                    showList("已完成");
                    break;
            }
        }
    };

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_zxkc:
                // Both icons open the same activity, told apart only by the title string.
                SkillFinishActivity.startActivity(mContext, "在学课程");
                break;
            case R.id.iv_ljxxkc:
                SkillFinishActivity.startActivity(mContext, "累积学习课程");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list of the checked button on every resume.
        showList(binding.rbTwo.isChecked() ? "已完成" : "未完成");
        // Requests the third-page interstitial on every resume.
        AdManager.getInstance().showInterstitial(getActivity(), AdPosition.THIRD_PAGE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    /**
     * Only the exact string 未完成 selects unfinished videos; any other value, including a typo,
     * loads finished ones.
     */
    public void showList(String type) {
        Observable.create(new ObservableOnSubscribe<List<VideoEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<VideoEntity>> emitter) throws Exception {
                List<VideoEntity> list = null;
                if (type.equals("未完成")) {
                    // The query runs on the IO scheduler, and the result is handled on the main
                    // thread.
                    list = DatabaseManager.getInstance(mContext).getVideoDao().queryUnfinished();
                } else {
                    list = DatabaseManager.getInstance(mContext).getVideoDao().queryFinished();
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> videoEntities) throws Exception {
                        // Shows the list and replaces its rows with the fresh result.
                        if (videoEntities != null && !videoEntities.isEmpty()) {
                            binding.recycler.setVisibility(View.VISIBLE);
                            ThreeMainFragment.this.videoEntities.clear();
                            ThreeMainFragment.this.videoEntities.addAll(videoEntities);
                            progressAdapter.addAllAndClear(ThreeMainFragment.this.videoEntities);
                        } else {
                            // Hides the list for a null or empty result; the adapter keeps its old
                            // rows until the next non-empty load.
                            binding.recycler.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the list's visibility stays unchanged.
                        throwable.printStackTrace();
                    }
                });
    }
}
