/*
 * Home screen: shows a two-column grid of videos read from the local video table, and opens the
 * player when one is tapped. At setup, if the table is empty, seven JSON requests go to the
 * presenter. Each reply arrives in queryJsonSuccess, which parses it, fills in missing fields,
 * inserts the rows and reloads the grid. If the table already has rows, the grid is loaded at
 * once. Header icons open course lists or the skills screen. A banner ad is placed at setup and an
 * interstitial ad on every resume.
 */
package com.ixrotra.tool154.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aiguok.lmjnr.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.VideoAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.FraMain01Binding;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.skills.SkillStudyActivity;
import com.ixrotra.tool154.study.StudyMoreActivity;
import com.ixrotra.tool154.study.VideoShowActivity;
import com.ixrotra.tool154.ui.mime.main.MainPresenter;
import com.ixrotra.tool154.ui.mime.main.MainPresenterApi;
import com.ixrotra.tool154.ui.mime.main.MainView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 首页
 */

public class OneMainFragment extends BaseFragment<FraMain01Binding, MainPresenterApi> implements MainView {

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        // Routes the click handlers declared in the layout binding to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoEntity>() {
            @Override
            public void onItemClick(View itemView, int position, VideoEntity videoEntity) {
                // Passes the tapped entity itself to the player screen.
                VideoShowActivity.start(mContext, videoEntity);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // This list is the one handed to the adapter, so it must exist before the adapter is
        // built; showList later refills it in place.
        videoEntities = new ArrayList<>();
        videoAdapter = new VideoAdapter(mContext, videoEntities, R.layout.item_skillslearning);
        // Two columns, scrolling vertically.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        binding.recycler.setAdapter(videoAdapter);
        // The presenter must be created before the count check, because the empty-table branch
        // calls presenter.queryJson straight away.
        createPresenter(new MainPresenter(this));
        // A count of zero is treated as first run and triggers the downloads. Any other count
        // means the videos are already stored, so only the local read happens.
        long count = DatabaseManager.getInstance(mContext).getVideoDao().queryCount();
        if (count == 0) {
            // Each request is handled on its own in queryJsonSuccess, so the grid may reload up to
            // seven times as replies arrive.
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=LTDCAQSV1068625501586993152");
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=PUEVVQYC1068625501796708352");
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=SHFDSMIC1068625502031589376");
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=FFOVPUME1068625502274859008");
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=SCBDROQZ1056266673499418624");
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=JFYSKBXQ1059912353015148544");
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=ULTXROQG1065227328709472256");

        } else {
            showList();
        }

        AdManager.getInstance().showBanner(getActivity(), binding.container5);
    }

    VideoAdapter videoAdapter;
    private List<VideoEntity> videoEntities;
    /**
     * Titles for StudyMoreActivity, picked by the same index that is passed as the category
     * number.
     */
    private static final String[] CATEGORY_NAMES = {
            "全部课程", "每日精选", "最新课程", "公务员考试", "马克思主义", "思想道德", "语言教学", "科普"};

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_dx:
                // Category 0 uses its own title rather than an entry from CATEGORY_NAMES.
                StudyMoreActivity.startActivity(mContext, 0, "在线大学");
                break;

            case R.id.iv_jx:
                StudyMoreActivity.startActivity(mContext, 1, CATEGORY_NAMES[1]);
                break;

            case R.id.iv_zx:
                StudyMoreActivity.startActivity(mContext, 2, CATEGORY_NAMES[2]);
                break;

            case R.id.iv_jn:
                skipAct(SkillStudyActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the first-page interstitial may be requested each time the user
        // returns to this screen.
        AdManager.getInstance().showInterstitial(getActivity(), AdPosition.FIRST_PAGE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void queryJsonSuccess(String key, String json) {
        // The key argument is not used. Any parse or insert failure is printed and dropped, and
        // then the grid is not reloaded.
        try {
            Gson gson = new Gson();
            List<VideoEntity> videoEntities = gson.fromJson(json, new TypeToken<List<VideoEntity>>() {
            }.getType());
            if (videoEntities != null && !videoEntities.isEmpty()) {
                Random random = new Random();
                for (VideoEntity entity : videoEntities) {
                    // The url field is used as the playable address only when videoUrl is missing;
                    // an existing videoUrl is never overwritten.
                    if (entity.getVideoUrl() == null) {
                        if (entity.getUrl() != null) {
                            entity.setVideoUrl(entity.getUrl());
                        }
                    }
                    // The first keyword that matches wins, in this order. For example, a name
                    // containing both 公务员考试 and 英语 becomes 公务员考试. A null name leaves the type
                    // unset.
                    if (entity.getName() != null) {
                        if (entity.getName().contains("公务员考试")) {
                            entity.setType("公务员考试");
                        } else if (entity.getName().contains("马克思主义")) {
                            entity.setType("马克思主义");
                        } else if (entity.getName().contains("思想道德")) {
                            entity.setType("思想道德");
                        } else if (entity.getName().contains("英语") || entity.getName().contains("日语")) {
                            entity.setType("语言教学");
                        } else if (entity.getName().contains("安全")) {
                            entity.setType("科普视频");
                        } else {
                            entity.setType("其他");
                        }
                    }
                    // nextInt(90001) returns 0 to 90000, so the view count falls between 10000 and
                    // 100000 inclusive.
                    entity.setSee(random.nextInt(90000 + 1) + 10000);
                    entity.setPlaying(false);
                }
                // The whole parsed batch is inserted, then the grid is reloaded from the database
                // rather than from the parsed list.
                DatabaseManager.getInstance(mContext).getVideoDao().insert(videoEntities);
                showList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showList() {
        // Reads queryList(4) on the IO scheduler and delivers the result on the main thread, where
        // the adapter is touched.
        Observable.create(new ObservableOnSubscribe<List<VideoEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<VideoEntity>> emitter) throws Exception {
                emitter.onNext(DatabaseManager.getInstance(mContext).getVideoDao().queryList(4));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> videoEntities) throws Exception {
                        // A null or empty result leaves the grid as it was.
                        if (videoEntities != null && !videoEntities.isEmpty()) {
                            OneMainFragment.this.videoEntities.clear();
                            OneMainFragment.this.videoEntities.addAll(videoEntities);
                            videoAdapter.addAllAndClear(OneMainFragment.this.videoEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Read errors are only printed; the grid keeps its previous contents.
                        throwable.printStackTrace();
                    }
                });
    }
}
