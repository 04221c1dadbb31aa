/*
 * Lists videos for one of two fixed categories, chosen by the "title" extra, which also becomes
 * the toolbar title. "在学课程" loads getStudyingVideos and "累积学习课程" loads getLearnedVideos. The query
 * runs on an IO thread, and the result replaces the shared list on the main thread. Tapping a row
 * opens VideoShowActivity. As in the other screens, bindEvent relies on studyAdapter, which
 * initView creates.
 */
package com.ixrotra.tool154.skills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.StudyItemAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.ActivitySkillFinishBinding;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.study.VideoShowActivity;
import com.ixrotra.tool154.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SkillFinishActivity extends WrapperBaseActivity<ActivitySkillFinishBinding, BasePresenter> {
    private StudyItemAdapter studyAdapter;
    private List<VideoEntity> list = new ArrayList<>();
    private String title;
    private static final String[] CATEGORY_NAMES = {
            "全部课程", "每日精选", "最新课程", "公务员考试",
            "马克思主义", "思想道德", "语言教学", "科普视频"
    };
    private int selectedIndex;
    /**
     * title selects the query as well as the heading, so callers must pass one of the two category
     * strings that showList checks.
     */
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, SkillFinishActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // object is the tapped row's VideoEntity, which is passed on to the video screen.
        studyAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                VideoShowActivity.start(mContext, (VideoEntity) object);
            }
        });
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        initToolBar(title);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext,10)));
        // The adapter is built around list, the same instance showList refills later.
        studyAdapter = new StudyItemAdapter(mContext,list,R.layout.item_study);
        binding.recycler.setAdapter(studyAdapter);
        // The query is started once here; nothing in this class reloads it.
        showList(title);
        // CoreManager is called after the list is set up and the query has started.
        CoreManager.getInstance().showForActivity(this);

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
        setDataBindingLayout(R.layout.activity_skill_finish);
    }
    public void showList(String department) {
            Observable.<List<VideoEntity>>create(emitter -> {
                        List<VideoEntity> data;
                        // The comparisons call equals on the literal, so a null title falls into
                        // the last branch instead of throwing.
                        if ("在学课程".equals(department)) {
                            data = DatabaseManager.getInstance(mContext).getVideoDao().getStudyingVideos();
                        }else if ("累积学习课程".equals(department)){
                            data =  DatabaseManager.getInstance(mContext).getVideoDao().getLearnedVideos();
                        }else {
                            // Returning without onNext or onComplete means the stream never emits
                            // or finishes, so the subscriber is never called and the list stays
                            // empty.
                            return;
                        }
                        emitter.onNext(data);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<VideoEntity>>() {
                        @Override
                        public void accept(List<VideoEntity> videos) throws Exception {
                            // A null or empty result returns early and keeps whatever rows were
                            // already there. On first load that leaves the list empty.
                            if (videos == null || videos.isEmpty()){
                                return;
                            }else {
                                // Clearing before adding replaces the rows instead of appending to
                                // them.
                                list.clear();
                                list.addAll(videos);
                                studyAdapter.addAllAndClear(list);
                            }
                        }
                    }, Throwable::printStackTrace);
    }
}
