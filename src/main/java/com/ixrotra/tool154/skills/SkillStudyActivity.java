/*
 * Shows videos from four fixed types in a two-column grid under the "技能学习" title, loaded by one
 * database query when the screen opens. The query runs on an IO thread, and its result refills the
 * shared list on the main thread. Tapping a cell opens VideoShowActivity. bindEvent attaches the
 * item listener to videoAdapter, so initView must have created the adapter first.
 */
package com.ixrotra.tool154.skills;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.VideoAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.ActivitySkillStudyBinding;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.study.VideoShowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkillStudyActivity extends WrapperBaseActivity<ActivitySkillStudyBinding, BasePresenter> {
    /**
     * Created in initView and shared with videoAdapter. showList's subscriber refills it in place.
     */
    private List<VideoEntity> list;
    VideoAdapter videoAdapter;
    private String title;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // object is the tapped cell's VideoEntity.
                VideoShowActivity.start(mContext, (VideoEntity) object);
            }
        });
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("技能学习");
        // The list has to exist before the adapter, because the adapter is constructed with it.
        list = new ArrayList<>();
        videoAdapter = new VideoAdapter(mContext,list,R.layout.item_skillslearning);
        // The second argument, 2, gives the span count, so the grid has two columns and items fill
        // rows left to right.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext,2,RecyclerView.VERTICAL,false));
        // Unlike the other screens, the spacing is passed as a plain 16 and is not converted from
        // dp with DimenUtil.
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        binding.recycler.setAdapter(videoAdapter);
        showList();
        CoreManager.getInstance().fillContainerView(this,binding.container);
    }

    @Override
    public void networkstateChange(boolean isNet) {
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_skill_study);
    }
    public void showList() {
        // All four types are sent in one call, so a single query returns the videos of every type
        // together.
        List<String> titles = Arrays.asList("公务员考试", "马克思主义","思想道德", "语言教学");
        Observable.<List<VideoEntity>>create(emitter -> {
                    List<VideoEntity> data = DatabaseManager.getInstance(mContext).getVideoDao().getVideosByTypes(titles);
                    emitter.onNext(data);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> videos) throws Exception {
                        // A null or empty result returns before touching the list, and since
                        // showList runs only from initView, the grid then stays empty.
                        if (videos == null || videos.isEmpty()){
                            return;
                        }else {
                            list.clear();
                            list.addAll(videos);
                            videoAdapter.addAllAndClear(list);
                        }
                    }
                }, Throwable::printStackTrace);
    }
}
